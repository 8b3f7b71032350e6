package com.draletro.rc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;

import app.core.common.utils.ImageLoader;
import app.data.source.local.entity.RedPacketRecord;

/**
 * The takers of a red packet: avatar, name, time and amount.
 */
public class RedPacketDetailAdapter extends BaseQuickAdapter<RedPacketRecord, BaseViewHolder> {

    public RedPacketDetailAdapter() {
        super(R.layout.item_red_packet_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketRecord item) {
        ImageLoader.load(item.avatar, helper.getView(R.id.iv_record_avatar));
        helper.setText(R.id.tv_record_name, item.nickname)
                .setText(R.id.tv_record_time, item.time)
                .setText(R.id.tv_record_money, item.money);
    }
}
