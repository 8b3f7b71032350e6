/*
 * A vertical LinearLayout that inflates its own layout into itself and keeps its five child views
 * in final fields. Callers fill it through setData, which can be called again whenever the head
 * data changes.
 */
package com.draletro.rc.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draletro.rc.R;

import app.core.common.utils.ImageLoader;
import app.data.source.local.entity.RedPacketDetailHead;

/**
 * The head of a red packet's detail: sender, remark, the user's own amount and the progress text.
 */
public class RedPacketDetailHeadView extends LinearLayout {

    private final ImageView ivAvatar;
    private final TextView tvName;
    private final TextView tvRemark;
    private final TextView tvMoney;
    private final TextView tvSummary;

    public RedPacketDetailHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot true makes the inflated views children of this view, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_red_packet_detail_head, this, true);
        ivAvatar = findViewById(R.id.iv_head_avatar);
        tvName = findViewById(R.id.tv_head_name);
        tvRemark = findViewById(R.id.tv_head_remark);
        tvMoney = findViewById(R.id.tv_head_money);
        tvSummary = findViewById(R.id.tv_head_summary);
    }

    public void setData(RedPacketDetailHead head) {
        ImageLoader.load(head.avatar, ivAvatar);
        // The nickname is put into a format string rather than shown alone.
        tvName.setText(getContext().getString(R.string.format_red_packet_name, head.nickname));
        tvRemark.setText(head.description);
        tvMoney.setText(head.money);
        // A null or empty money hides the amount view rather than leaving a blank line in the
        // head.
        tvMoney.setVisibility(TextUtils.isEmpty(head.money) ? GONE : VISIBLE);
        tvSummary.setText(head.summary);
    }
}
