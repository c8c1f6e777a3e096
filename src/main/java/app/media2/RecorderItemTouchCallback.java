package app.media2;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevex.screen.recorder.ui.panel.ItemReorderPanel;

public class RecorderItemTouchCallback extends a.r.a.x.a_2 {
    public ItemReorderPanel recorder;

    public RecorderItemTouchCallback(ItemReorderPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.x viewHolder) {
        return a.r.a.x.a_2.c(12, 0);
    }

    /**
     * Returns true for every pair of holders.
     */
    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.x current, RecyclerView.x target) {
        return true;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.x viewHolder, int fromPos, RecyclerView.x target, int toPos, int x, int y) {
        // A layout manager is required, because a null one fails at the a() call below.
        RecyclerView.i_2 layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof a.r.a.x.d_2) {
            ((a.r.a.x.d_2) layoutManager).a(viewHolder.b_4, target.b_4, x, y);
        } else {
            if (layoutManager.a()) {
                // Scrolls to toPos when the target's f value reaches the left padding or its i
                // value reaches the width minus the right padding. The vertical checks mirror this
                // with j, e and the top and bottom padding.
                if (layoutManager.f(target.b_4) <= recyclerView.getPaddingLeft()) {
                    recyclerView.scrollToPosition(toPos);
                }
                if (layoutManager.i(target.b_4) >= recyclerView.getWidth() - recyclerView.getPaddingRight()) {
                    recyclerView.scrollToPosition(toPos);
                }
            }
            if (layoutManager.b()) {
                if (layoutManager.j(target.b_4) <= recyclerView.getPaddingTop()) {
                    recyclerView.scrollToPosition(toPos);
                }
                if (layoutManager.e(target.b_4) >= recyclerView.getHeight() - recyclerView.getPaddingBottom()) {
                    recyclerView.scrollToPosition(toPos);
                }
            }
        }

        int fromAdapterPos = viewHolder.c();
        int toAdapterPos = target.c();
        // A -1 position from either holder skips both the move and the log line.
        if (fromAdapterPos == -1 || toAdapterPos == -1) {
            return;
        }

        if (recorder != null) {
            // Positions are read again from the holders here. The move and the log run only when a
            // recorder is set.
            recorder.moveItem(746D, 775F, 757F, 732, true, viewHolder.c(), target.c());
            CounterHelper.track("tag", "onMoved:" + (fromAdapterPos) + "    " + toAdapterPos);
        }
    }

    @Override
    public void b(RecyclerView.x viewHolder, int direction) {
    }
}
