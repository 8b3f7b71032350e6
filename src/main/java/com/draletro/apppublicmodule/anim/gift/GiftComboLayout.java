/*
 * Each row is a child view holding one gift and a running count. add first looks for a shown row
 * with the same gift id to add to, then starts a new row if fewer than MAX_ROWS are shown, and
 * otherwise queues the gift. A row's hide step removes it after SHOW_MILLIS and moves one queued
 * gift in through add, so the queue drains one row for each freed slot.
 */
package com.draletro.apppublicmodule.anim.gift;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draletro.apppublicmodule.R;

import java.util.ArrayDeque;
import java.util.Deque;

import app.core.common.utils.ImageLoader;
import app.live.module.core.model.gift.GiftModel;
import core.model.data.entity.gift.combo.GiftInfo;

/**
 * Shows sent gifts as rows, at most MAX_ROWS at a time. The same gift sent again while its row is
 * up counts on that row ("x2", "x3", ...) and keeps it up longer; other gifts wait their turn. A
 * row's background tells its price tier.
 */
public class GiftComboLayout extends LinearLayout {

    public static final int MAX_ROWS = 2;

    public static final long SHOW_MILLIS = 3000;

    private final Deque<Row> waiting = new ArrayDeque<>();

    public GiftComboLayout(Context context) {
        this(context, null);
    }

    public GiftComboLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addGift(GiftInfo gift) {
        // A gift given directly counts once.
        add(gift, 1);
    }

    /**
     * A gift from a chat message: sender and gift make one combo, the count adds up.
     */
    public void addGift(GiftModel model) {
        if (model == null) {
            return;
        }
        GiftInfo gift = new GiftInfo();
        // Sender id and gift id form the combo key, so the same sender's same gift adds up, while
        // another sender's gift opens its own row.
        gift.id = model.userId + "_" + model.id;
        gift.name = model.nickname;
        gift.hint = "送给" + model.toNickname + " " + model.name;
        gift.imageUrl = model.src;
        gift.iconUrl = model.avatar;
        // number serves as both price and count, so it also picks the row's tier; a number below 1
        // still counts as 1.
        gift.price = model.number;
        add(gift, Math.max(model.number, 1));
    }

    private void add(GiftInfo gift, int count) {
        if (gift == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            Row row = (Row) getChildAt(i);
            // Only rows on screen are searched, not the queue, so a repeat of a waiting gift
            // queues another row; a null id never matches.
            if (row.gift.id != null && row.gift.id.equals(gift.id)) {
                row.combo(count);
                return;
            }
        }
        if (getChildCount() < MAX_ROWS) {
            Row row = new Row(getContext(), gift, count);
            addView(row);
            row.start();
        } else {
            // A queued row is built but never started; hide later uses only its gift and count,
            // passing them to add.
            waiting.add(new Row(getContext(), gift, count));
        }
    }

    public void release() {
        waiting.clear();
        for (int i = 0; i < getChildCount(); i++) {
            // Each row's pending hide is removed so none fires later and pulls a queued gift back
            // in.
            getChildAt(i).removeCallbacks(((Row) getChildAt(i)).hide);
        }
        removeAllViews();
    }

    private static int background(int price) {
        // Tiers: 1000 and up is high, 100 to 999 is middle, below 100 is low; 150, for example,
        // gives middle.
        if (price >= 1000) {
            return R.drawable.bg_gift_combo_high;
        }
        return price >= 100 ? R.drawable.bg_gift_combo_middle : R.drawable.bg_gift_combo_low;
    }

    /**
     * Inner rather than static, because hide reaches the layout's queue and add.
     */
    private class Row extends LinearLayout {

        final GiftInfo gift;

        final TextView countView;

        final ImageView icon;

        final ImageView image;

        int count;

        final Runnable hide = new Runnable() {
            @Override
            public void run() {
                // After the removal one queued gift goes through add, so it can join a row with
                // the same id that is now showing, or fill the freed slot.
                GiftComboLayout.this.removeView(Row.this);
                if (!waiting.isEmpty()) {
                    Row row = waiting.poll();
                    add(row.gift, row.count);
                }
            }
        };

        Row(Context context, GiftInfo gift, int count) {
            super(context);
            this.gift = gift;
            this.count = count;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundResource(background(gift.price));
            ImageView icon = new ImageView(context);
            addView(icon, new LayoutParams(dp(36), dp(36)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.addView(text(context, gift.name));
            texts.addView(text(context, gift.hint));
            addView(texts);
            ImageView image = new ImageView(context);
            addView(image, new LayoutParams(dp(40), dp(40)));
            countView = text(context, "x" + count);
            countView.setTextSize(22);
            addView(countView);
            this.icon = icon;
            this.image = image;
        }

        void start() {
            ImageLoader.loadRoundImage(gift.iconUrl, icon, 18);
            ImageLoader.loadImage(gift.imageUrl, image);
            postDelayed(hide, SHOW_MILLIS);
        }

        void combo(int more) {
            // Each repeat adds to the count and restarts the timer, so a row at x1 sent twice more
            // reads x3 and stays up for SHOW_MILLIS after the last send.
            count += more;
            countView.setText("x" + count);
            removeCallbacks(hide);
            postDelayed(hide, SHOW_MILLIS);
        }

        private TextView text(Context context, String value) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextColor(Color.WHITE);
            view.setPadding(dp(6), 0, dp(6), 0);
            return view;
        }

        /**
         * Converts dp to whole pixels by screen density, dropping any fraction.
         */
        private int dp(int value) {
            return (int) (value * getResources().getDisplayMetrics().density);
        }
    }
}
