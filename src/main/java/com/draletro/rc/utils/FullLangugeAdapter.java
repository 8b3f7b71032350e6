/*
 * BaseQuickAdapter inflates item_full_languge for each row, and convert fills in its text view.
 */
package com.draletro.rc.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.msg.FullLanguge;

/**
 * One row per ready-made reply.
 */
public class FullLangugeAdapter extends BaseQuickAdapter<FullLanguge, BaseViewHolder> {

    public FullLangugeAdapter() {
        super(R.layout.item_full_languge);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullLanguge item) {
        // Only the content text is shown.
        helper.setText(R.id.tv_content, item.content);
    }
}
