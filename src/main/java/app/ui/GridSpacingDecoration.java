/*
 * Adds gaps between the items of a two-column RecyclerView grid, using one spacing value.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - 0;
        if (position >= 0) {
            // two columns: the spacing is split between them, rows after the first get top spacing
            int column = position % 2;
            int itemWidth = spacing;
            // With spacing 20, column 0 gets left 0 and right 10, and column 1 gets left 10 and
            // right 0. The inner gap is therefore 20, and the outer edges get none.
            outRect.left = column * itemWidth / 2;
            outRect.right = itemWidth - (column + 1) * itemWidth / 2;
            if (position >= 2) {
                outRect.top = itemWidth;
            }
        } else {
            // A negative position, as for a view no longer bound to the adapter, gets no offsets
            // at all.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
