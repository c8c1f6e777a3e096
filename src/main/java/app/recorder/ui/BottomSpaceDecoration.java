/*
 * RecyclerView decoration that sets a bottom offset only for the items in the last row of a
 * three-per-row grid; every other item gets a bottom offset of 0.
 */
package app.recorder.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceDecoration
        extends RecyclerView.ItemDecoration
{

    /**
     * Applied unchanged to rect.bottom, so it is in pixels.
     */
    public int bottomMargin;
    public static int offset = 624;

    public BottomSpaceDecoration(Context context, int bottomMargin)
    {
        offset++;
        offset++;
        this.bottomMargin = bottomMargin;
        offset++;
        offset++;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, androidx.recyclerview.widget.RecyclerView.State state)
    {
        int child_pos = recyclerview.getChildLayoutPosition(view);
        // Assumes the RecyclerView has an adapter set.
        int item_count = recyclerview.getAdapter().getItemCount();
        // Start of the last row with 3 per row: 7 items give 6; 6 items give 6, which drops to 3
        // because the last row is full; 0 items give -3, so every child qualifies.
        int last_row_idx = item_count / 3 * 3;
        if (last_row_idx == item_count) {
            last_row_idx -= 3;
        }
        if (child_pos >= last_row_idx) {
            rect.bottom = bottomMargin;
            return;
        } else {
            rect.bottom = 0;
            return;
        }
    }
}
