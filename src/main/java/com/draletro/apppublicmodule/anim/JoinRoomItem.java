/*
 * Builds one "user joined" banner. It inflates the layout, loads a level label image, sets the
 * nickname and a scene-specific phrase, picks a background by level, and measures itself. This way
 * getViewWidth gives the natural width before the banner is attached, which JoinRoomAnimView uses
 * as its slide distance.
 */
package com.draletro.apppublicmodule.anim;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.draletro.apppublicmodule.R;

import app.core.common.utils.ImageLoader;
import app.model.data.api.bean.ResourceInfo;
import app.model.data.api.bean.user.JoinUserInfo;
import app.model.data.manager.ResourceManager;

public class JoinRoomItem extends FrameLayout {
    private final View rootView;
    private RelativeLayout itemLayout;
    private ImageView labelView;
    private TextView nickView;
    private TextView contentView;
    private final JoinUserInfo userInfo;
    private final int sceneType;

    public JoinRoomItem(@NonNull Context context, JoinUserInfo userInfo, int sceneType) {
        super(context);

        this.sceneType = sceneType;
        this.userInfo = userInfo;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.item_join_room, this);
        initViews();
    }

    /**
     * Levels above 25 get the top background and 11 to 25 the middle one. Everything else,
     * including 0 and negatives, gets the lowest. For example, level 12 maps to
     * bg_join_anim_11_25.
     */
    private int getLevelBackground(int level) {
        if (level > 25) {
            return R.drawable.bg_join_anim_26;
        } else if (level <= 25 && level > 10) {
            return R.drawable.bg_join_anim_11_25;
        }
        return R.drawable.bg_join_anim_6_10;
    }

    private void bindData() {
        String key;
        // Type 1 uses the wealth level and any other type uses the charm level. The same id forms
        // both the resource key, such as "wealth_12", and the numeric level.
        if (userInfo.type == 1) {
            key = String.format("wealth_%s", userInfo.wealthId);
        } else {
            key = String.format("charm_%s", userInfo.charmId);
        }
        int level = 0;
        if (userInfo.type == 1) {
            if (!TextUtils.isEmpty(userInfo.wealthId)) {
                // Integer.parseInt throws NumberFormatException if the id is not a plain integer.
                level = Integer.parseInt(userInfo.wealthId);
            }
        } else {
            if (!TextUtils.isEmpty(userInfo.charmId)) {
                level = Integer.parseInt(userInfo.charmId);
            }
        }
        ResourceInfo resourceInfo = ResourceManager.getInstance().getResource(key);
        // When no resource exists for the key, the label image is left empty.
        if (resourceInfo != null) {
            ImageLoader.getInstance().loadImage(resourceInfo.url, labelView);
        }
        nickView.setText(userInfo.nickname);
        // Scene 0 shows "entered the hall" and scene 2 "entered the club". Any other value,
        // including 1, shows "entered the live room".
        contentView.setText(sceneType == JoinRoomAnimView.TYPE_HALL ? "进入大厅" :
                sceneType == JoinRoomAnimView.TYPE_CLUB ? "进入俱乐部" : "进入直播间");
        itemLayout.setBackgroundResource(getLevelBackground(level));
        // 调用measure来测试布局的宽高
        itemLayout.setPadding(0, 0, 0, 0);
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemLayout.measure(widthSpec, heightSpec);
    }

    private void initViews() {
        labelView = rootView.findViewById(R.id.iv_label);
        nickView = rootView.findViewById(R.id.tv_nick);
        contentView = rootView.findViewById(R.id.tv_content);
        itemLayout = rootView.findViewById(R.id.rl_join_item);
        // With a null userInfo, bindData never runs, so itemLayout is never measured and
        // getViewWidth returns 0.
        if (userInfo != null) {
            bindData();
        }
    }

    /**
     * This is only meaningful after bindData's measure pass, since it is read before the item has
     * been laid out.
     */
    public int getViewWidth() {
        return itemLayout.getMeasuredWidth();
    }
}
