/*
 * Dialog fragment presenting one red packet, supplied through either the bundle keys below or the
 * chainable setters. init picks one of three states. A packet with no money shows an error
 * message, a set opened flag shows the opened state, and otherwise the layout's unopened state
 * with its open button stays. Tapping open calls the server and, on success, switches to the
 * opened state with the returned amount; the detail tip routes by the packet button's tag and
 * closes the dialog.
 */
package com.draletro.rc.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.UserUpdateResp;

import app.core.common.utils.ImageLoader;
import lib.base.common.utils.ScreenUtil;
import app.common.base.util.ToastUtil2;
import app.common.feature.router.TagRouter;
import app.data.source.repository.UserRepository;
import app.data.source.local.entity.OpenRedPacketResult;
import app.data.source.net.observer.ResultObserver;

public class RedPacketDialog extends BaseDialogFragment {
    /**
     * Bundle keys for the packet and its opened flag, read in parseBundle.
     */
    public static final String RED_PACKET_KEY = "red_packet";
    public static final String RED_OPENED_KEY = "red_opened";
    public static final String RED_ERROR_KEY = "red_error";
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.btn_open)
    public Button btnOpen;
    @BindView(R.id.tv_opened)
    public TextView tvOpened;
    @BindView(R.id.btn_close)
    public ImageButton btnClose;
    @BindView(R.id.layout_opened)
    public View layoutOpened;
    @BindView(R.id.tv_detail_tips)
    public TextView tv_detail_tips;
    private UserUpdateResp.Redpacket redPacket;
    /**
     * False by default, so a packet with money and no flag starts unopened.
     */
    private boolean opened = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_red_packet;
    }

    @Override
    public int getDiaLogHeight() {
        // Fixed height of 350dp converted to pixels.
        return ScreenUtil.dp2px(350.0F);
    }

    @Override
    public int getDialogWidth() {
        // Example: a 1080px-wide screen at density 3 gives 1080 - 450 = 630px.
        return ScreenUtil.screenWidth - ScreenUtil.dp2px(150.0F);
    }

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        if (bundle != null) {
            // The packet is read back as Serializable and cast, so it must have been stored under
            // RED_PACKET_KEY as a UserUpdateResp.Redpacket; the opened flag defaults to false.
            this.redPacket = (UserUpdateResp.Redpacket) bundle.getSerializable(RED_PACKET_KEY);
            this.opened = bundle.getBoolean(RED_OPENED_KEY, false);
        }

    }

    @Override
    public void init() {
        // With no packet, init leaves the layout as inflated.
        if (this.redPacket != null) {
            // An empty or null money marks the packet as unavailable. The open button and opened
            // layout are hidden and content is shown as the error text, and this takes precedence
            // over the opened flag.
            if (TextUtils.isEmpty(this.redPacket.money)) {
                this.btnOpen.setVisibility(View.GONE);
                this.layoutOpened.setVisibility(View.GONE);
                this.tvError.setVisibility(View.VISIBLE);
                this.tvError.setText(this.redPacket.content);
            } else if (this.opened) {
                this.updateOpendView(this.redPacket.money);
            }
            // The tip text is set only when the packet carries a button.
            if(this.redPacket.button != null) {
                this.tv_detail_tips.setText(this.redPacket.button.realmGet$text());
            }
            ImageLoader.load(this.redPacket.avatar, this.ivHeader);
            this.tvName.setText(this.getString(R.string.format_red_packet_name, this.redPacket.nickname));
            this.tv_remark.setText(this.redPacket.description);
        }

    }

    /**
     * Shared by init for an already-opened packet and by the open request's success callback.
     */
    private void updateOpendView(String money) {
        this.btnOpen.setVisibility(View.GONE);
        this.layoutOpened.setVisibility(View.VISIBLE);
        this.tvError.setVisibility(View.GONE);
        this.tvOpened.setText(money);
    }

    public RedPacketDialog setRedPacket(UserUpdateResp.Redpacket redPacket) {
        this.redPacket = redPacket;
        return this;
    }

    public RedPacketDialog setOpened(boolean opened) {
        this.opened = opened;
        return this;
    }

    @OnClick({R.id.btn_open, R.id.btn_close, R.id.tv_detail_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                this.dismiss();
                break;
            case R.id.tv_detail_tips:
                // Nothing happens without a button, so the dialog stays open.
                if (this.redPacket == null || this.redPacket.button == null) return;
                TagRouter.route(this.getActivity(), this.redPacket.button.realmGet$tag());
                this.dismiss();
                break;
            case R.id.btn_open:
                if (this.redPacket == null) {
                    return;
                }

                // The dialog stays open either way, and on failure the open button remains for
                // another try.
                UserRepository.openRedPacket(this.redPacket.redpacketId).subscribe(new ResultObserver<OpenRedPacketResult>() {
                    @Override
                    public void onSuccess(OpenRedPacketResult result) {
                        RedPacketDialog.this.updateOpendView(result.money);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showText(msg);
                    }
                });
        }

    }
}
