/*
 * Stand-in for the list-adapter library's adapter (BaseRecyclerViewAdapterHelper 2.x API, not
 * served by the registry): a RecyclerView adapter over a list, one layout per item (or per item
 * type, see BaseMultiItemQuickAdapter), with item clicks and loading more when the last item
 * shows. Only the members the app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;

    protected List<T> mData;

    private int layoutResId;

    private OnItemClickListener onItemClickListener;

    private RequestLoadMoreListener loadMoreListener;

    private boolean loadingMore;

    private boolean loadMoreEnd;

    private static final int HEADER_VIEW = 0x00000111;

    private LinearLayout headerLayout;

    private static final int FOOTER_VIEW = 0x00000555;

    private LinearLayout footerLayout;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        loadingMore = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), data.size());
    }

    /**
     * The listener is asked for more once the last item is shown, until loadMoreEnd().
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * Here it only clears the busy flag, so the next bind of the last item asks again; the library
     * shows a failed row instead and asks again when that row is tapped.
     */
    public void loadMoreFail() {
        loadingMore = false;
    }

    /**
     * Here it only stops further requests; the library also shows an end-of-list row unless asked
     * to hide it.
     */
    public void loadMoreEnd() {
        loadingMore = false;
        loadMoreEnd = true;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * null when position is out of range.
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    /**
     * Adds a view above the items; all headers share the first row.
     */
    public void addHeaderView(View header) {
        boolean first = headerLayout == null;
        if (first) {
            headerLayout = rowLayout(header);
        }
        headerLayout.addView(header);
        if (first) {
            notifyItemInserted(0);
        }
    }

    /**
     * Adds a view below the items; all footers share the last row.
     */
    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = rowLayout(footer);
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    /** The full-width vertical row that holds the headers or the footers. */
    private static LinearLayout rowLayout(View view) {
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // No load-more row is counted here; the library adds one more row at the end while loading
        // more is on and the list is not empty.
        return mData.size() + getHeaderLayoutCount() + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        if (position == getHeaderLayoutCount() + mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return (K) new BaseViewHolder(headerLayout);
        }
        if (viewType == FOOTER_VIEW) {
            return (K) new BaseViewHolder(footerLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW || holder.getItemViewType() == FOOTER_VIEW) {
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
        if (loadMoreListener != null && !loadingMore && !loadMoreEnd && position - getHeaderLayoutCount() == mData.size() - 1) {
            loadingMore = true;
            holder.itemView.post(loadMoreListener::onLoadMoreRequested);
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
