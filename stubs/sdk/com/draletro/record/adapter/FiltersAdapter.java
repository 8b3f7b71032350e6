/*
 * Stand-in for the camera/record library's filter list (a device library): one row per filter
 * kind, the selected one marked.
 */
package com.draletro.record.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.draletro.rc.R;
import shared.app.record.entity.FilterItem;

public class FiltersAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    private int selectPosition;

    public FiltersAdapter(List<FilterItem> items) {
        super(R.layout.record_item_filter, items);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_filter_name, String.valueOf(item.filterType));
        TextView name = helper.getView(R.id.tv_filter_name);
        name.setTextColor(getData().indexOf(item) == selectPosition ? Color.YELLOW : Color.WHITE);
    }
}
