/*
 * ItemTouchHelper callback for a ClipAdapter list that allows long-press dragging and no swiping.
 * When a drag starts it asks the adapter to enlarge the held item. Each move swaps the two
 * positions in the adapter, and on release the item's scale is reset.
 */
package app.recorder.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.media2.ClipAdapter;

public class SwipeCallback extends ItemTouchHelper.Callback {

    public ClipAdapter adapter;

    public SwipeCallback(ClipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * actionState 0 is the idle state, so enlargeHolder runs only while an item is being dragged
     * or swiped.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(viewHolder.itemView);
        }
        if (actionState != 0) {
            adapter.enlargeHolder(viewHolder);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the item at
        // its new position.
        adapter.swapItems(1279.0f, viewHolder, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8) as drag directions; 0 allows no swipe direction.
        return makeMovementFlags(15, 0);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        getDefaultUIUtil().clearView(viewHolder.itemView);
        // If the RecyclerView is computing a layout at this moment, resetScale is skipped and the
        // item keeps its enlarged scale.
        if (!recyclerView.isComputingLayout()) {
            adapter.resetScale(614.0d, 638.0d, 662.0d, viewHolder);
        }
    }
}
