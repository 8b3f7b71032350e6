/*
 * Each HobbyTagItem supplies its own text, text colour and background, which convert applies to
 * tv_tag. The adapter chooses no colours itself.
 */
package com.draletro.rc.module.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;

import java.util.List;

import app.core.feature.widget.HobbyTagItem;

/**
 * The hobby chips of a profile, each in the background and text colour of its kind.
 */
public class FriendXQAdapter extends BaseQuickAdapter<HobbyTagItem, BaseViewHolder> {

    public FriendXQAdapter(Context context, List<HobbyTagItem> data) {
        super(R.layout.item_friend_xq, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HobbyTagItem item) {
        TextView tag = helper.getView(R.id.tv_tag);
        tag.setText(item.text);
        // textColor goes to setTextColor as a colour int, not as a resource id.
        tag.setTextColor(item.textColor);
        tag.setBackground(item.background);
    }
}
