/*
 * Binds each MsgUserInfo to an item_gift_nick row. The nickname goes into tv_nick, and the avatar
 * is loaded into iv_head through the shared ImageLoader instance.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.apppublicmodule.R;
import com.rabbit.modellib.data.model.MsgUserInfo;

import app.core.common.utils.ImageLoader;

/**
 * description ：礼物用户昵称、头像列表
 */
public class GiftNickAdapter extends BaseQuickAdapter<MsgUserInfo, BaseViewHolder> {

    public GiftNickAdapter() {
        super(R.layout.item_gift_nick);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgUserInfo user) {
        helper.setText(R.id.tv_nick, user.nickname);
        ImageView mIvHead = helper.getView(R.id.iv_head);
        // Loading runs on every bind, so a recycled row gets the current user's avatar.
        ImageLoader.getInstance().load(user.avatar, mIvHead);
    }
}
