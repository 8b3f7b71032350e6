/*
 * Makes a ViewPager's height follow the natural height of the child registered for the current
 * position. onMeasure measures that child with an unconstrained height and passes the result to
 * the pager as an exact height. setCurrentPosition applies the last measured height to the layout
 * params.
 */
package com.draletro.rc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 自定义viewpager以适配高度可变的childView，以适应高度变化的场景。
 * 需要手动调用putChildView方法和setCurrentPosition方法
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * Used as a key into childViews, and compared with the number of registered children, so keys
     * are expected to run from 0 to count minus 1.
     */
    private int currentPosition;
    /**
     * Height of the current child from the latest onMeasure; setCurrentPosition reuses this stored
     * value instead of measuring again.
     */
    private int measuredHeight;
    /**
     * A LinkedHashMap keyed by position; putting a second view at the same position replaces the
     * first.
     */
    private HashMap<Integer, View> childViews = new LinkedHashMap<>();

    public AutoHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * currentPosition下childView的高度
     *
     * @param currentPosition 当前childview的position位置
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        if (childViews.size() > currentPosition) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null)
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight);
            else
                layoutParams.height = measuredHeight;
            // Setting the params requests a new layout, which runs onMeasure for the new position.
            setLayoutParams(layoutParams);
        }
    }

    public void putChildView(View childView, int currentPosition) {
        this.childViews.put(currentPosition, childView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (childViews.size() > currentPosition) {
            View child = childViews.get(currentPosition);
            // An UNSPECIFIED height spec lets the child report its full content height instead of
            // being limited by the pager's own constraints.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            measuredHeight = child.getMeasuredHeight();
        }
        // With no children registered, the parent's height spec is passed through unchanged;
        // otherwise the pager is forced to exactly the child's height.
        int height = childViews.size() == 0 ? heightMeasureSpec : View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }

}
