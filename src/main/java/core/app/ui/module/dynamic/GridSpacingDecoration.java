/*
 * Sets each cell's offsets from its adapter position and the grid's span count, so every column
 * gives up the same total width and only the first row has no top gap.
 */
package core.app.ui.module.dynamic;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horizontal between columns, vertical between rows.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;

    private final int vertical;

    public GridSpacingDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Every item is taken to span one column; a manager that is not a GridLayoutManager counts
        // as one column, so every cell is column 0.
        int column = position % spanCount;
        // e.g. horizontal 30 with 3 columns: column 0 gets left 0 and right 20, column 1 left 10
        // and right 10, column 2 left 20 and right 0; each cell loses 20 and neighbouring insets
        // add up to 30.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.top = position >= spanCount ? vertical : 0;
    }
}
