/*
 * Shows one category of dynamic posts as a grid with pull-to-refresh and paged load-more, and
 * opens a detail screen when an item is tapped. The constructor inflates the layout and binds the
 * views, then initView wires the adapter and listeners and starts the first load. Both refresh and
 * load-more go through loadData, which pages by offset: offset 0 replaces the adapter data, any
 * other offset appends to it, and each completed request advances offset by the number of items it
 * returned. A tapped item is fetched again by id, swapped into the adapter, and the whole list is
 * passed as JSON to DynamicDetailActivity.
 */
package cn.draletro.rc.module.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.draletro.rc.R;
import com.draletro.rc.base.BaseMainFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.lib.utils.ScreenUtils;
import com.common.lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.model.lib.data.model.dynamic.DynamicDetailResult;
import com.model.lib.data.model.dynamic.DynamicListResult;
import com.model.lib.net.ErrorUtils;
import app.model.lib.net.observer.BaseRespObserver;
import com.model.lib.net.observer.BaseRespSubscriber;
import com.model.lib.repository.DynamicRepository;
import com.rabbit.modellib.data.model.dynamic.DynamicModel;

import core.app.ui.helper.ListHelper;
import core.app.ui.module.dynamic.GridSpacingDecoration;
import core.app.ui.module.dynamic.adapter.DynamicListAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class DynamicListView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    public static final String TAB_NAME_KEY = "tabName";
    public static final String SPAN_COUNT_KEY = "spanCount";
    public static final int DEFAULT_SPAN_COUNT = 2;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Read only once, in initView, to build the GridLayoutManager; changing it afterwards does not
     * change the column count.
     */
    public int columnCount = DEFAULT_SPAN_COUNT;
    public boolean enabled;
    public Activity activity;
    public BaseMainFragment fragment;
    public String category;
    /**
     * Start index of the next page to request; a value of 0 makes the next loadData a replacing
     * refresh.
     */
    public int offset;
    public List<DynamicModel> dynamicList;
    public DynamicListAdapter adapter;
    public ListHelper helper;
    /**
     * Set by every refresh and load-more but not by the initial load, so it stays 0 until the user
     * refreshes or scrolls.
     */
    public long lastRefreshTime;

    /**
     * The fragment must be attached, since its activity is used as the context. Binding has to
     * come before initView, which dereferences the bound views.
     */
    public DynamicListView(@NonNull BaseMainFragment fragment, String category) {
        super(fragment.getActivity());
        activity = fragment.getActivity();
        this.fragment = fragment;
        this.category = category;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dynamic_list, this);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, columnCount, GridLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(ScreenUtils.dp2px(2.0F), ScreenUtils.dp2px(2.0F)));
        adapter = new DynamicListAdapter();
        // The adapter calls onLoadMoreRequested when the list is scrolled near its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(this);

        //刷新状态
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.blue_57aef5));
        mRefreshLayout.setOnRefreshListener(this);
        // The list is created before the first load, so the append path always has a list to add
        // to.
        dynamicList = new ArrayList<>();
        // offset is still 0 here, so this first load runs as a refresh and shows the spinner.
        loadData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // While a refresh is running, offset is already 0, so starting another load here would
        // begin a second replacing load.
        if (!mRefreshLayout.isRefreshing()) {
            lastRefreshTime = System.currentTimeMillis();
            loadData(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting offset makes loadData treat this call as a refresh. The new offset is then
        // rebuilt from the size of the response.
        offset = 0;
        lastRefreshTime = System.currentTimeMillis();
        loadData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicModel dynamicModel = (DynamicModel) adapter.getItem(position);
        if (dynamicModel != null) {
            openDetail(dynamicModel, position);
        }
    }

    private void loadData(final boolean first) {
        // Captured once per request, so a reset of offset while the request is in flight does not
        // change how this response is applied.
        boolean isRefresh = offset == 0;
        if (isRefresh) {
            mRefreshLayout.setRefreshing(true);
        }
        // Requests a page of 20 items starting at offset. The first flag is passed to the
        // repository unchanged.
        DynamicRepository.getDynamicList(category, offset, 20, first)
                .onErrorResumeNext(new Function<Throwable, Publisher<DynamicListResult>>() {
                    @Override
                    public Publisher<DynamicListResult> apply(Throwable throwable) throws Exception {
                        // A refresh that fails resumes as empty, so onComplete still runs, stops
                        // the spinner and adds 0 to offset.
                        ToastUtils.show(ErrorUtils.parseError(throwable));
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                        // A failed load-more does not complete, so no loadMoreEnd overrides loadMoreFail.
                        return isRefresh ? Flowable.empty() : Flowable.never();
                    }
                })
                .subscribeWith(new BaseRespSubscriber<DynamicListResult>() {
                    // Items in the last page this request received. It stays 0 when no page
                    // arrives or the result is null, and on a load-more that 0 ends paging.
                    int count;

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (isRefresh) {
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            if (count == 0)
                                adapter.loadMoreEnd();
                            else
                                adapter.loadMoreComplete();
                        }
                        // Example: offset 20 and a full page of 20 give 40 for the next request. A
                        // refresh from 0 that returns 20 items also leaves offset at 20.
                        offset += count;
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.show(message);
                        if (isRefresh) {
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSafeNext(DynamicListResult dynamicInfo) {
                        if (null == dynamicInfo) return;
                        count = dynamicInfo.getList().size();
                        if (isRefresh) {
                            // getList() hands out a new list per call, so the two are not shared here.
                            dynamicList = dynamicInfo.getList();
                            adapter.setNewData(dynamicInfo.getList());
                        } else {
                            // After removeItem or setDynamicData, dynamicList can be the adapter's
                            // own list. The identity check keeps the page from being added to that
                            // list twice.
                            if (dynamicList != adapter.getData()) dynamicList.addAll(dynamicInfo.getList());
                            adapter.addData(dynamicInfo.getList());
                        }
                    }
                });
    }

    /**
     * Works on the adapter's live list, so the removal changes what is displayed. Negative or
     * out-of-range positions are ignored.
     */
    public void removeItem(int position) {
        if (adapter != null && position >= 0) {
            dynamicList = adapter.getData();
            if (position < dynamicList.size()) {
                dynamicList.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the shown items with the caller's list and ignores null. offset is left unchanged,
     * so a later load-more continues from the old paging position.
     */
    public void setDynamicData(List<DynamicModel> dynamicList) {
        if (adapter != null && dynamicList != null) {
            adapter.setNewData(dynamicList);
            this.dynamicList = dynamicList;
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshIfExpired() {
        // The window is 60,000 ms. Because lastRefreshTime starts at 0, the first call always
        // refreshes unless the user has already refreshed or loaded more.
        boolean expired = System.currentTimeMillis() - lastRefreshTime > 60 * 1000;
        if (expired) {
            onRefresh();
        }
    }

    private void openDetail(DynamicModel model, int position) {
        DynamicRepository.getDynamicDetail(model.getDynamicId())
                .subscribe(new BaseRespObserver<DynamicDetailResult>() {
                    @Override
                    public void onSuccess(DynamicDetailResult dynamicInfo) {
                        super.onSuccess(dynamicInfo);
                        // The clicked item's index now: the list may have changed meanwhile.
                        int index = adapter == null ? -1 : adapter.getData().indexOf(model);
                        // A failed fetch, or a result without a dynamic, leaves the list unchanged
                        // and opens nothing.
                        if (dynamicInfo != null && dynamicInfo.dynamic != null && index >= 0) {
                            DynamicModel newInfo = dynamicInfo.dynamic;
                            // Replaces the tapped item with the freshly fetched one, so both the
                            // grid and the data sent to the detail screen use it.
                            adapter.getData().set(index, newInfo);
                            adapter.notifyItemChanged(index);

                            Intent intent = new Intent(activity, DynamicDetailActivity.class);
                            // The whole current list is serialized, and position indexes into it.
                            intent.putExtra("data", new Gson().toJson(adapter.getData()));
                            intent.putExtra("position", index);
                            // Started through the fragment, so the result with request code 101
                            // comes back to the fragment and not to the activity.
                            fragment.startActivityForResult(intent, 101);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // If the error has no message, a fixed text asks the user to refresh the
                        // list.
                        ToastUtils.show(TextUtils.isEmpty(message) ? "查看该详情失败，请刷新列表" : message);
                    }
                });
    }
}
