package com.draletro.dmlib2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The barrage surface: each added item crosses it from right to left in the next lane, at
 * SPEED dp per second, and leaves when it is out of sight.
 */
public class DMSurfaceView extends FrameLayout {

    public static final int LANES = 3;

    public static final int SPEED = 120;

    private final Controller controller = new Controller();

    private final List<Animator> running = new ArrayList<>();

    private int nextLane;

    public DMSurfaceView(Context context) {
        this(context, null);
    }

    public DMSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Controller getController() {
        return controller;
    }

    public void release() {
        for (Animator animator : new ArrayList<>(running)) {
            animator.cancel();
        }
        running.clear();
        removeAllViews();
    }

    public class Controller {

        public void addItem(final View item) {
            float density = getResources().getDisplayMetrics().density;
            item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = nextLane * Math.max(item.getMeasuredHeight(), (int) (40 * density));
            nextLane = (nextLane + 1) % LANES;
            addView(item, params);
            float from = getWidth();
            float to = -item.getMeasuredWidth();
            ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", from, to);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration((long) ((from - to) / density / SPEED * 1000));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    running.remove(animation);
                    removeView(item);
                }
            });
            running.add(animator);
            animator.start();
        }
    }
}
