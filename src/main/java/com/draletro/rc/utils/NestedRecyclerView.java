/*
 * Overrides measuring so the list asks for as much height as its items need.
 */
package com.draletro.rc.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a scrolling page: it takes the full height of its items, so the page scrolls
 * instead of the list.
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height limit is replaced by AT_MOST with Integer.MAX_VALUE >> 2, the
        // largest size a MeasureSpec can hold beside its two mode bits, so every item gets
        // measured; the width spec passes through unchanged.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
