/*
 * Hosts the room-wide overlay animations in bound child views: a marquee, an effect gift player, a
 * barrage surface, combo and common gift views, and a join-banner queue. Callers either hand
 * custom messages to dispatchCustomMsg, which routes barrage and prize commands, or call the show
 * methods directly. Gift chat messages go to the effect player when they carry zip assets, and
 * otherwise to the combo or common view by gift type. release frees the barrage, effect and combo
 * views. updateWindowPosition publishes the usable size, parent and on-screen location to
 * WindowPositionManager.
 */
package com.draletro.apppublicmodule.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.draletro.apppublicmodule.R;
import com.draletro.apppublicmodule.anim.gift.EffectGiftAnimView;
import com.draletro.apppublicmodule.anim.gift.GiftComboLayout;
import com.draletro.apppublicmodule.anim.gift.GiftCommonAnimView;
import com.draletro.apppublicmodule.msg.custommsg.BarrageMsg;
import com.draletro.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.draletro.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.draletro.apppublicmodule.msg.custommsg.GiftPrizeMsg;
import com.draletro.apppublicmodule.msg.custommsg.LiveWarnMsg;
import com.draletro.apppublicmodule.msg.custommsg.TeamJoinMsg;
import com.draletro.baselibs.base.BaseFrameView;
import com.draletro.baselibs.widget.MarqueeView;
import com.draletro.dmlib2.widget.DMSurfaceView;
import com.rabbit.modellib.data.model.BarrageInfo;
import com.rabbit.modellib.data.model.MsgUserInfo;

import lib.base.common.utils.ScreenUtil;
import app.core.module.effect.manager.GiftPrizeManager;
import app.core.module.effect.manager.WindowPositionManager;
import app.live.module.core.model.gift.GiftModel;

import java.util.List;

public class GlobalAnimView extends BaseFrameView {
    @BindView(R.id.marquee)
    public MarqueeView marquee;
    @BindView(R.id.rl_gift_parent)
    public RelativeLayout parent;
    @BindView(R.id.v_svga)
    public EffectGiftAnimView effectGiftAnimView;
    @BindView(R.id.barrage)
    public DMSurfaceView barrageView;
    @BindView(R.id.v_combo)
    public GiftComboLayout v_combo;
    @BindView(R.id.v_common)
    public GiftCommonAnimView v_common;
    @BindView(R.id.joinAnimView)
    public JoinRoomAnimView joinRoomAnimView;

    public GlobalAnimView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * 显示弹幕
     */
    public void showBarrage(BarrageInfo barrage) {
        // If the surface or its controller is not ready, the barrage is dropped without any
        // notice.
        if (barrage != null && barrageView != null && barrageView.getController() != null) {
            BarrageItem item = new BarrageItem(getContext());
            item.setData(barrage);
            barrageView.getController().addItem(item);
        }
    }

    public void showGiftPrize(GiftPrizeMsg msg) {
        if (msg != null) {
            // The prize is converted to a model and queued in the GiftPrizeManager singleton, and
            // this view is not touched.
            GiftPrizeManager.getInstance().addPrize(GiftPrizeMsg.toPrizeModel(msg));
        }
    }

    /**
     * 跑马灯消息
     */
    public void showLiveWarn(LiveWarnMsg liveWarnMsg) {
        if (marquee != null && liveWarnMsg != null) {
            // Color.parseColor throws on a null or malformed bgcolor or color.
            int color = Color.parseColor(liveWarnMsg.bgcolor);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // The radius of 50 is in raw pixels, not dp, unlike the barrage background.
            drawable.setCornerRadius(50);

            // This uses the same opacity rule as the barrage, so 0.2 gives alpha 0.8 and
            // out-of-range values give full opacity.
            float alpha = liveWarnMsg.opacity;
            if (!(alpha >= 0 && alpha <= 1)) {
                alpha = 0;
            }
            marquee.setAlpha(1 - alpha);
            marquee.setBackground(drawable);
            marquee.setTextColor(Color.parseColor(liveWarnMsg.color));
            marquee.setContent(liveWarnMsg.msg);
        }
    }

    /**
     * 分发自定义消息
     */
    public void dispatchCustomMsg(BaseCustomMsg baseCustomMsg) {
        if (baseCustomMsg == null) return;
        // A "gift" command takes no action here. Each cast relies on the command string matching
        // the message subclass, and a mismatch throws ClassCastException.
        if (!"gift".equals(baseCustomMsg.cmd)) {
            if ("DANMU_GIFT".equals(baseCustomMsg.cmd) || "DANMU_GENERAL".equals(baseCustomMsg.cmd)) {
                BarrageMsg barrageMsg = (BarrageMsg) baseCustomMsg;
                showBarrage(barrageMsg.barrage);
            } else if ("GIFT_WINNING".equals(baseCustomMsg.cmd)) {
                GiftPrizeMsg giftPrizeMsg = (GiftPrizeMsg) baseCustomMsg;
                showGiftPrize(giftPrizeMsg);
            }
        }
    }

    public void release() {
        if (barrageView != null) {
            barrageView.release();
        }
        if (effectGiftAnimView != null) {
            effectGiftAnimView.release();
        }
        if (v_combo != null) {
            v_combo.release();
        }
    }

    public void updateWindowPosition() {
        // The published width is the screen width minus 30dp, and the height is the full screen
        // height.
        WindowPositionManager.getInstance().setWindowSize(new int[]{
                ScreenUtil.screenWidth - ScreenUtil.dp2px(30f),
                ScreenUtil.screenHeight
        });

        if (getRootView() != null && getParent() instanceof ViewGroup) {
            WindowPositionManager.getInstance().setParentView((ViewGroup) getParent());
        }

        // getLocationOnScreen writes x and y into the array the manager returns, so that array
        // must have at least two slots and be the one the manager keeps.
        getLocationOnScreen(WindowPositionManager.getInstance().getLocation());
    }

    public void showTeamJoin(TeamJoinMsg msg) {
        if (msg != null) {
            joinRoomAnimView.enqueue(msg);
        }
    }

    public void showGiftChat(GiftChatMsg msg) {
        if (msg == null) {
            return;
        }

        MsgUserInfo from = msg.msgUserInfo;
        MsgUserInfo to = msg.toUserInfo;

        // A message is dropped only when both users are missing. If just one is missing, it still
        // plays.
        if (from == null && to == null) {
            return;
        }

        // Either zip asset sends the message to the effect player. Without one, the gift type
        // "multi" goes to the combo view and every other type to the common view.
        if (!TextUtils.isEmpty(msg.gift.special_zip) || !TextUtils.isEmpty(msg.gift.frame_zip)) {
            // 特效
            effectGiftAnimView.playGift(msg);
        } else {
            // 普通
            GiftModel giftModel = GiftChatMsg.toGiftModel(msg);
            if ("multi".equals(giftModel.giftType)) {
                v_combo.addGift(giftModel);
            } else {
                v_common.showGift(giftModel);
            }
        }
    }

    public void showGiftChatList(List<GiftChatMsg> msgList) {
        if (effectGiftAnimView != null && msgList != null) {
            // The whole list goes straight to the effect player, with none of the per-message
            // routing in showGiftChat.
            effectGiftAnimView.playGiftList(msgList);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.include_gift_anim_layout;
    }

    public GlobalAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
