/*
 * Shows the details of one red packet whose id arrives in the "data" intent extra. init hands the
 * id to a presenter, which reports back through the RedPacketDetailView callbacks. showDetail
 * fills a RecyclerView adapter with an optional header view and the records list, and
 * onTipMsg(String) shows a toast. The screen draws its own back button in place of the base title
 * bar and detaches the presenter when destroyed.
 */
package com.draletro.rc.module.login;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.draletro.rc.adapter.RedPacketDetailAdapter;
import com.draletro.rc.module.RedPacketDetailHeadView;

import app.common.base.util.StatusBarUtil;
import app.common.base.util.ToastUtil2;
import app.common.feature.mvp.view.RedPacketDetailView;
import app.common.feature.mvp.presenter.RedPacketDetailPresenter;
import app.data.source.local.entity.RedPacketDetail;
import app.data.source.local.entity.RedPacketDetailHead;

public class RedPacketDetailActivity extends BaseActivity implements RedPacketDetailView {
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    private RedPacketDetailAdapter adapter;
    private RedPacketDetailPresenter presenter;

    @Override
    public int getContentViewId() {
        // Set here, before the layout id is returned, together with clearing the base class's
        // black status bar text flag.
        StatusBarUtil.setTranslucent(this);
        this.isStatusBarTextBlack = false;
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        String red_packet_id = this.getIntent().getStringExtra("data");
        // With no id, only the toast appears: presenter and adapter stay null and the list stays
        // empty.
        if (TextUtils.isEmpty(red_packet_id)) {
            ToastUtil2.showText("获取红包信息失败");
        } else {
            this.presenter = new RedPacketDetailPresenter(this);
            this.presenter.loadDetail(red_packet_id);
            this.adapter = new RedPacketDetailAdapter();
            this.rv_list.setLayoutManager(new LinearLayoutManager(this));
            this.rv_list.setAdapter(this.adapter);
        }
    }

    @OnClick({R.id.iv_back})
    public void back() {
        this.finish();
    }

    @Override
    public void showDetail(RedPacketDetail info) {
        // A null info is ignored. The header view is added only when head is present, and records
        // replace the adapter's data.
        if (info != null) {
            RedPacketDetailHead head = info.head;
            if (head != null) {
                RedPacketDetailHeadView headView = new RedPacketDetailHeadView(this);
                headView.setData(head);
                this.adapter.addHeaderView(headView);
            }

            this.adapter.setNewData(info.records);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when init returned early on a missing id.
        if (this.presenter != null) {
            this.presenter.detachView();
        }

    }

    @Override
    public void onTipMsg(int strResId) {
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.showText(msg);
    }
}
