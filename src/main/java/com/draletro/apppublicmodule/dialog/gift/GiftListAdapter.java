/*
 * Grid adapter that binds each Gift to a row with its name, price, picture and an optional tag
 * badge. It highlights the one row whose adapter position equals selectedPosition.
 * setSelectedPosition rebinds every row, so the old highlight clears and the new one appears in a
 * single pass. The badge is looked up in TagCache by the gift's tag key. It is hidden when the key
 * is empty or not cached.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.apppublicmodule.R;
import com.rabbit.modellib.data.model.gift.Gift;

import core.base.common.utils.ImageHelper;
import lib.base.common.utils.ScreenUtil;
import core.model.data.entity.gift.TagInfo;
import core.model.data.manager.TagCache;

/**
 * description ：礼物列表适配器
 */
public class GiftListAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {


    /**
     * -1 matches no adapter position, so no row is highlighted.
     */
    private int selectedPosition = -1;

    public GiftListAdapter() {
        super(R.layout.list_item_gift);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Gift gift) {
        baseViewHolder.setText(R.id.tv_name, gift.name).setText(R.id.tv_price, String.valueOf(gift.price));
        ImageView iv_item_icon = baseViewHolder.getView(R.id.iv_gift);
        ImageHelper.load(gift.image, iv_item_icon);

        // Both branches set the background because view holders are recycled. Without the else
        // branch, a reused row would keep an old highlight.
        if (selectedPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.itemView.setBackgroundResource(R.drawable.bg_gift_checked);
        } else {
            baseViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        ImageView mIvTag = baseViewHolder.getView(R.id.iv_tag);
        if (!TextUtils.isEmpty(gift.tag)) {
            TagInfo info = TagCache.getInstance().findTag(gift.tag);
            // An unknown tag key hides the badge, so a stale badge from a recycled row never
            // shows.
            if (info == null) {
                mIvTag.setVisibility(View.GONE);
                return;
            }
            // Tag width and height are in dp and are converted to pixels for the load. For
            // example, w = 20 becomes 20 times the screen density.
            ImageHelper.loadSized(info.url, mIvTag, ScreenUtil.dp2px(info.w), ScreenUtil.dp2px(info.h));
            mIvTag.setVisibility(View.VISIBLE);
        } else {
            mIvTag.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because two rows change at once: the one losing the highlight
        // and the one gaining it.
        notifyDataSetChanged();
    }
}
