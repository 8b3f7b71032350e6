/*
 * Stand-in for the camera/record library's focus mark (a device library): shown where focus was
 * asked for, hidden again once focus succeeds or fails.
 */
package com.draletro.record.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class FocusImageView extends AppCompatImageView {

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void startFocus(Point point) {
        setX(point.x - getWidth() / 2f);
        setY(point.y - getHeight() / 2f);
        setVisibility(View.VISIBLE);
    }

    public void onFocusSuccess() {
        postDelayed(() -> setVisibility(View.GONE), 500);
    }

    public void onFocusFailed() {
        postDelayed(() -> setVisibility(View.GONE), 500);
    }
}
