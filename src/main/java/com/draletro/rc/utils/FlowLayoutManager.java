/*
 * A RecyclerView layout that places every item in one pass, row by row from the top-left padding
 * corner. Each onLayoutChildren call scraps all views and rebuilds the whole layout, and
 * auto-measure lets RecyclerView size itself from the rows laid out.
 */
package com.draletro.rc.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right and starts a new row when the next one does not fit, like
 * words in a paragraph. The list grows to hold every row (it does not scroll).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass starts from nothing, so the items are added again in adapter order.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Measured with margins and decorations, so the widths below include any item spacing.
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // Wraps only when the item overflows and the row already holds something. With 300 px
            // free and items 120 px wide, x goes 0, 120, 240; the third item needs 360 > 300 and
            // moves to the next row. An item wider than the row stays alone at x = left, so no
            // empty row is left above it.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            // A row is as tall as its tallest item, and that height sets where the next row
            // starts.
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
