/*
 * Shows one gift category as swipeable pages. showGifts splits the list into pages of eight and
 * builds a GiftPagerItemRecyclerView for each page, with this view as its listener. It puts the
 * pages in a ViewPager with a circle indicator. A pick on any page reaches onGiftSelected, which
 * passes it to the PageItemSelectListener with this view's category and the pager's current page
 * index. clearSelectionAt lets the owner clear the highlight on one page. initView must create
 * pagerAdapter before showGifts runs.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.draletro.apppublicmodule.R;
import com.draletro.baselibs.base.BaseFrameView;
import com.draletro.baselibs.base.ViewPagerAdapter;
import com.rabbit.modellib.data.model.gift.Gift;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：礼物ViewPager数据项
 */
public class GiftPageItemView extends BaseFrameView implements GiftPagerItemRecyclerView.ItemSelectListener {

    @BindView(R.id.pager_item)
    public ViewPager pager_item;

    @BindView(R.id.indicator)
    public CirclePageIndicator indicator;

    /**
     * Created in initView. Its page views are replaced on each showGifts call.
     */
    private ViewPagerAdapter pagerAdapter;

    /**
     * Sent back with every pick so the listener can tell which category's pager it came from.
     */
    private int category;

    public interface PageItemSelectListener {
        /**
         * selectedPosition is the page index within this category, not the gift's index on the
         * page.
         */
        void onPageGiftPicked(Gift gift, int category, int selectedPosition);
    }

    private PageItemSelectListener selectListener;

    public GiftPageItemView(@NonNull Context context) {
        super(context);
    }

    public GiftPageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        pagerAdapter = new ViewPagerAdapter();
    }

    public void clearSelectionAt(int position){
        // Does nothing until pages exist, and ignores positions past the last page. With 3 pages,
        // position 3 returns early.
        if (null == pagerAdapter || pagerAdapter.getViews() == null || pagerAdapter.getViews().size() <= position){
            return;
        }
        ((GiftPagerItemRecyclerView)pagerAdapter.getViews().get(position)).clearSelection();
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_gift_shop_pager_item;
    }

    public void setSelectListener(PageItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public GiftPageItemView showGifts(List<Gift> gifts, int category) {
        this.category = category;
        // The category is stored even for a null list. In that case the pages from the previous
        // call stay as they were.
        if (gifts == null) return this;
        int pageSize = 8;
        List<List<Gift>> allPages = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i += pageSize) {
            // Each page ends at the smaller of the next multiple of 8 and the list size. For 19
            // gifts this gives [0,8), [8,16) and [16,19): three pages, the last holding 3.
            int endIndex = i + pageSize >= gifts.size() ? gifts.size() : i + pageSize;
            // subList returns a view backed by the caller's list, not a copy.
            List<Gift> subList = gifts.subList(i, endIndex);
            allPages.add(subList);
        }
        List<View> pagerViews = new ArrayList<>();
        for (int i = 0; i < allPages.size(); i++) {
            GiftPagerItemRecyclerView itemView = new GiftPagerItemRecyclerView(getContext());
            itemView.setData(allPages.get(i));
            itemView.setItemSelectListener(this);
            pagerViews.add(itemView);
        }
        pagerAdapter.setViews(pagerViews, null);
        pager_item.setAdapter(pagerAdapter);
        // Attached after setAdapter, because the indicator takes its page count from the pager's
        // adapter.
        indicator.setViewPager(pager_item);
        return this;
    }

    @Override
    public void onGiftSelected(Gift gift) {
        if (selectListener != null) {
            // Reports the page currently shown, which is the page the tap came from while the user
            // is looking at it.
            selectListener.onPageGiftPicked(gift, category, pager_item.getCurrentItem());
        }
    }
}
