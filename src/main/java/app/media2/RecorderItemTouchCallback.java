/*
 * ItemTouchHelper callback that lets list items be dragged and reorders the recorder's data to
 * match. Dragging is allowed only left and right, swiping is off, and every proposed move is
 * accepted. onMoved first keeps the dragged row in view, then passes the adapter positions of both
 * holders to the recorder's moveItem.
 */
package app.media2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;

public class RecorderItemTouchCallback extends ItemTouchHelper.Callback {
    public Recorder_em_XnslqjAnjb recorder;

    public RecorderItemTouchCallback(Recorder_em_XnslqjAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 12 is ItemTouchHelper.LEFT (4) plus RIGHT (8), so items drag horizontally only. The
        // swipe flags of 0 disable swiping.
        return makeMovementFlags(12, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Returning true lets ItemTouchHelper go on to call onMoved for each position the dragged
        // item crosses.
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // A layout manager is required, because a null one fails at the canScrollHorizontally()
        // call below.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Layout managers that implement ViewDropHandler, such as LinearLayoutManager, position
        // the dropped view themselves. Only other managers fall through to the manual edge
        // scrolling.
        if (layoutManager instanceof ItemTouchHelper.ViewDropHandler) {
            ((ItemTouchHelper.ViewDropHandler) layoutManager).prepareForDrop(viewHolder.itemView, target.itemView, x, y);
        } else {
            if (layoutManager.canScrollHorizontally()) {
                // Scrolls to toPos when the target's decorated left reaches the left padding or its
                // decorated right reaches the width minus the right padding. The vertical checks
                // mirror this with the decorated top and bottom and the top and bottom padding.
                if (layoutManager.getDecoratedLeft(target.itemView) <= recyclerView.getPaddingLeft()) {
                    recyclerView.scrollToPosition(toPos);
                }
                if (layoutManager.getDecoratedRight(target.itemView) >= recyclerView.getWidth() - recyclerView.getPaddingRight()) {
                    recyclerView.scrollToPosition(toPos);
                }
            }
            if (layoutManager.canScrollVertically()) {
                if (layoutManager.getDecoratedTop(target.itemView) <= recyclerView.getPaddingTop()) {
                    recyclerView.scrollToPosition(toPos);
                }
                if (layoutManager.getDecoratedBottom(target.itemView) >= recyclerView.getHeight() - recyclerView.getPaddingBottom()) {
                    recyclerView.scrollToPosition(toPos);
                }
            }
        }

        int fromAdapterPos = viewHolder.getAdapterPosition();
        int toAdapterPos = target.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, reported for a holder whose adapter position is unknown,
        // for example while it is being removed. The data is then left unmoved.
        if (fromAdapterPos == -1 || toAdapterPos == -1) {
            return;
        }

        // With no recorder attached, the callback only scrolls and the data order stays unchanged.
        if (recorder != null) {
            recorder.moveItem(746D, 775F, 757F, 732, true, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            DebugLog.track("tag", "onMoved:" + (fromAdapterPos) + "    " + toAdapterPos);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
