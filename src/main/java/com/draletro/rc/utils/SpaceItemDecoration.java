/*
 * RecyclerView adds these offsets around every item.
 */
package com.draletro.rc.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps horizontalSpace pixels on the left and right of each item and verticalSpace above and
 * below it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;

    private final int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All items get the same offsets, so neighbours are separated by twice the space: with
        // horizontalSpace 8, items side by side sit 16 px apart, and edge items keep 8 px from the
        // list edge.
        outRect.set(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace);
    }
}
