/*
 * Builds one white title label on a translucent black background in code and adds it to this
 * frame; setVideoTitle changes its text and release clears it.
 */
package cn.draletro.rc.module.dynamic.wxplayer;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bar over a playing video: its title.
 */
public class WxMediaController extends FrameLayout {

    private final TextView titleView;

    public WxMediaController(Activity activity) {
        super(activity);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x66000000);
        // The padding is 8dp converted to pixels by screen density, for example 16px on a
        // density-2 screen; the cast drops any fraction.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView);
    }

    public void setVideoTitle(String title) {
        titleView.setText(title);
    }

    public void release() {
        titleView.setText(null);
    }
}
