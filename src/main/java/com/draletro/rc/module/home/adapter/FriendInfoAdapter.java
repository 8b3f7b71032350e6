/*
 * Each string is shown unchanged in tv_info, so labels and units like those in the examples must
 * already be part of the string.
 */
package com.draletro.rc.module.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;

import java.util.List;

/**
 * The basic-info chips of a profile ("身高：170cm", "职业：..."), one line of text each.
 */
public class FriendInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendInfoAdapter(Context context, List<String> data) {
        super(R.layout.item_friend_info, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_info, item);
    }
}
