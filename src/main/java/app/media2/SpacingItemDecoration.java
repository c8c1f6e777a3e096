/*
 * Pads RecyclerView items horizontally: the first item gets spacing on its left, the last gets
 * spacing minus endSpacing on its right, and all others get none.
 */
package app.media2;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static int counter = 744;
    public int spacing;
    public int endSpacing;

    public SpacingItemDecoration(int spacing,int endSpacing) {
        super();
        this.spacing = spacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        counter++;
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // A single item is both first and last, so it takes both margins; spacing 16 and
        // endSpacing 4 give left 16, right 12.
        if (parent.getAdapter() != null && parent.getAdapter().getItemCount() == 1) {
            outRect.set(spacing, 0, spacing - endSpacing, 0);
            counter++;
        } else if (itemPosition == 0) {
            outRect.set(spacing, 0, 0, 0);
            counter++;
        } else if (parent.getAdapter() != null && itemPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, spacing - endSpacing, 0);
            counter++;
        } else {
            outRect.set(0, 0, 0, 0);
            counter++;
        }
    }
}
