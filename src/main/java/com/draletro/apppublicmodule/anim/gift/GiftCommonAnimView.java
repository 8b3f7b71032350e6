package com.draletro.apppublicmodule.anim.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import app.core.common.utils.ImageLoader;
import app.live.module.core.model.gift.GiftModel;

/**
 * Shows plain gifts one at a time, each for SHOW_MILLIS: sender, receiver, gift and count.
 */
public class GiftCommonAnimView extends LinearLayout {

    public static final long SHOW_MILLIS = 3000;

    private final Deque<GiftModel> waiting = new ArrayDeque<>();

    private final ImageView avatarView;

    private final TextView textView;

    private final ImageView giftView;

    private boolean showing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showing = false;
            if (waiting.isEmpty()) {
                setVisibility(GONE);
            } else {
                show(waiting.poll());
            }
        }
    };

    public GiftCommonAnimView(Context context) {
        this(context, null);
    }

    public GiftCommonAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        textView = new TextView(context);
        addView(textView);
        giftView = new ImageView(context);
        addView(giftView, new LayoutParams(size, size));
    }

    public void showGift(GiftModel gift) {
        if (gift == null) {
            return;
        }
        if (showing) {
            waiting.add(gift);
        } else {
            show(gift);
        }
    }

    private void show(GiftModel gift) {
        showing = true;
        setVisibility(VISIBLE);
        textView.setText(gift.nickname + " 送给 " + gift.toNickname + " " + gift.name + " x" + Math.max(gift.number, 1));
        avatarView.setImageDrawable(null);
        giftView.setImageDrawable(null);
        ImageLoader.loadAvatar(gift.avatar, avatarView);
        ImageLoader.loadImage(gift.src, giftView);
        postDelayed(next, SHOW_MILLIS);
    }
}
