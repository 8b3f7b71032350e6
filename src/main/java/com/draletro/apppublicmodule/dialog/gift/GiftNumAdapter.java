/*
 * Binds each GiftNumInfo to an item_gift_num row with a title, a description and an effect-level
 * icon.
 */
package com.draletro.apppublicmodule.dialog.gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.apppublicmodule.R;
import com.rabbit.modellib.data.model.gift.GiftNumInfo;

import core.base.app.gift.level.LevelResolver;

public class GiftNumAdapter extends BaseQuickAdapter<GiftNumInfo, BaseViewHolder> {

    public GiftNumAdapter() {
        super(R.layout.item_gift_num);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftNumInfo numInfo) {
        // The icon depends only on num through LevelResolver, so rows with the same count show the
        // same level image.
        helper.setImageResource(R.id.iv_effect_level, LevelResolver.levelDrawable(numInfo.num))
                .setText(R.id.tv_num_title,numInfo.numTitle)
                .setText(R.id.tv_num_desc,numInfo.numDesc)
        ;
    }
}
