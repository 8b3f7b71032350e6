/*
 * One page of gifts in a four-column grid over a GiftListAdapter, with a hint line showing the
 * picked gift's tips. Tapping a new item updates the hint, tells the ItemSelectListener and moves
 * the adapter's highlight. Tapping the item that is already highlighted does nothing.
 * selectedPosition keeps the highlight that was in place before the latest pick, and
 * clearSelection compares it with the current one to decide whether to reset. setData only takes
 * effect once initView has created the adapter.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draletro.apppublicmodule.R;
import com.draletro.baselibs.base.BaseFrameView;
import com.rabbit.modellib.data.model.gift.Gift;

import java.util.List;

/**
 * description ：礼物分页数据
 */
public class GiftPagerItemRecyclerView extends BaseFrameView implements BaseQuickAdapter.OnItemClickListener {


    public interface ItemSelectListener {
        void onGiftSelected(Gift gift);
    }

    @BindView(R.id.tv_gift_hint)
    public TextView tv_gift_hint;

    @BindView(R.id.rv_list)
    public RecyclerView rv_list;

    /**
     * Created in initView. It holds the current page's gifts and the highlighted position.
     */
    private GiftListAdapter adapter;

    private ItemSelectListener itemSelectListener;

    /**
     * The adapter's selection just before the latest pick, -1 at first. It is compared with the
     * current selection in clearSelection.
     */
    private int selectedPosition = -1;

    public GiftPagerItemRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPagerItemRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_gift_pager_item_list;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new GiftListAdapter();
        // Four columns, so a page of eight gifts from GiftPageItemView fills two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void clearSelection(){
        // Trace: picking item 2 first stores -1 and highlights 2. clearSelection then sees -1 ≠ 2,
        // so it wipes the hint and sets the highlight to -1. A second call sees -1 = -1 and does
        // nothing.
        if (selectedPosition != adapter.getSelectedPosition()) {
            tv_gift_hint.setText("");
            adapter.setSelectedPosition(-1);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GiftListAdapter gifAdapter = (GiftListAdapter) adapter;
        // A repeated tap on the highlighted item returns early, so the listener hears of each pick
        // only once.
        if (gifAdapter.getSelectedPosition() == position) return;
        // Captured before the highlight moves, so it holds the previous position.
        selectedPosition = gifAdapter.getSelectedPosition();
        if (gifAdapter.getItem(position) != null) {
            // The hint changes only when the tapped position has an item.
            tv_gift_hint.setText(gifAdapter.getItem(position).tips);
        }
        if (itemSelectListener != null) {
            itemSelectListener.onGiftSelected(gifAdapter.getItem(position));
        }
        // The highlight moves only after the listener has been notified.
        gifAdapter.setSelectedPosition(position);
    }

    public void setData(List<Gift> giftList) {
        if (this.adapter != null) {
            // If the adapter has not been created yet, the list is dropped rather than stored.
            this.adapter.setNewData(giftList);
        }
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
