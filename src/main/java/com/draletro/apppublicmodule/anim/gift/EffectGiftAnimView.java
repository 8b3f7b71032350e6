/*
 * Gifts that arrive while one is showing wait in a queue; play shows a gift and schedules next
 * after EFFECT_MILLIS, and next either plays the oldest waiting gift or hides the view. The
 * playing flag keeps a new gift from cutting into the current one.
 */
package com.draletro.apppublicmodule.anim.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draletro.apppublicmodule.msg.custommsg.GiftChatMsg;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import app.core.common.utils.ImageLoader;

/**
 * Plays the big gifts one after another, each for EFFECT_MILLIS. The full-screen effect files
 * (special_zip / frame_zip) need an animation engine that this build does not have, so a gift
 * is shown by its image, large, with who sent it.
 */
public class EffectGiftAnimView extends LinearLayout {

    public static final long EFFECT_MILLIS = 4000;

    private final Deque<GiftChatMsg> waiting = new ArrayDeque<>();

    private final ImageView giftView;

    private final TextView textView;

    private boolean playing;

    /**
     * With three gifts arriving together, the first shows from 0 to 4s, the second from 4 to 8s
     * and the third from 8 to 12s, and the view hides at 12s.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            playing = false;
            if (waiting.isEmpty()) {
                setVisibility(GONE);
            } else {
                play(waiting.poll());
            }
        }
    };

    public EffectGiftAnimView(Context context) {
        this(context, null);
    }

    public EffectGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        giftView = new ImageView(context);
        addView(giftView, new LayoutParams(size, size));
        textView = new TextView(context);
        addView(textView);
    }

    public void playGift(GiftChatMsg msg) {
        // Messages without a gift are dropped before they can be queued.
        if (msg == null || msg.gift == null) {
            return;
        }
        if (playing) {
            waiting.add(msg);
        } else {
            play(msg);
        }
    }

    public void playGiftList(List<GiftChatMsg> list) {
        for (GiftChatMsg msg : list) {
            playGift(msg);
        }
    }

    public void release() {
        // The pending step is removed first, so it cannot fire after release and show a gift
        // again.
        removeCallbacks(next);
        waiting.clear();
        playing = false;
        setVisibility(GONE);
    }

    private void play(GiftChatMsg msg) {
        playing = true;
        setVisibility(VISIBLE);
        // A missing sender leaves the name empty; the line reads sender, a fixed joining word,
        // then the gift's name.
        String from = msg.msgUserInfo == null ? "" : msg.msgUserInfo.nickname;
        textView.setText(from + " 送出 " + msg.gift.name);
        // The old image is cleared so the previous gift does not show while the new one loads.
        giftView.setImageDrawable(null);
        ImageLoader.loadImage(msg.gift.src, giftView);
        postDelayed(next, EFFECT_MILLIS);
    }
}
