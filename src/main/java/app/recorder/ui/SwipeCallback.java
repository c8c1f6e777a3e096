package app.recorder.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.ClipAdapter;

/**
 * Reorder callback for the clip list; moves are forwarded to the adapter.
 */
public class SwipeCallback extends a.r.a.x.a_2 {

    public ClipAdapter adapter;

    public SwipeCallback(ClipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public void a(RecyclerView.x viewHolder, int actionState) {
        if (viewHolder != null) {
            ((a.r.a.A) a.r.a.A.a_5).b(viewHolder.b_4);
        }
        // Only a nonzero action state enlarges the holder.
        if (actionState != 0) {
            adapter.enlargeHolder(viewHolder);
        }
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.x viewHolder, RecyclerView.x target) {
        // Always reports the move as accepted.
        adapter.swapItems(1279.0f, viewHolder, target);
        return true;
    }

    @Override
    public void b(RecyclerView.x viewHolder, int direction) {}

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.x viewHolder) {
        return a.r.a.x.a_2.c(15, 0);
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.x viewHolder) {
        ((a.r.a.A) a.r.a.A.a_5).a(viewHolder.b_4);
        // The scale reset is skipped while the RecyclerView is computing layout.
        if (!recyclerView.isComputingLayout()) {
            adapter.resetScale(614.0d, 638.0d, 662.0d, viewHolder);
        }
    }
}
