/*
 * Each string in the list becomes one item_edit_xq chip with the text in tv_tag. The list passed
 * in is the adapter's data.
 */
package com.draletro.rc.module.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;

import java.util.List;

/**
 * The personality tags on the profile editor, one chip each.
 */
public class EditXQAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EditXQAdapter(Context context, List<String> data) {
        super(R.layout.item_edit_xq, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }
}
