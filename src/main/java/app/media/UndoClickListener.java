package app.media;

import android.view.View;

import app.recorder.ui.ItemPool;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

import java.util.List;

/**
 * Undo steps the track back, moves the newest pool item to pendingItems, passes the pool to the
 * listener again (onEffectAdded(null)) and turns selection mode on.
 */
public class UndoClickListener implements View.OnClickListener {
    public final Recorder_em_JkkjhyAnjb owner;

    public UndoClickListener(Recorder_em_JkkjhyAnjb owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (Recorder_em_JkkjhyAnjb.getTrackView(this.owner) != null) {
            Recorder_em_JkkjhyAnjb.getTrackView(this.owner).undo(true);
        }
        // Each click adds 8 to callCount, two around every trace call.
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        if (Recorder_em_JkkjhyAnjb.getItemPool(this.owner) != null) {
            ItemPool pool = Recorder_em_JkkjhyAnjb.getItemPool(this.owner);
            List<FilterParams> items = pool.items;
            if (items != null) {
                int size = items.size();
                // A null or empty list is left alone.
                if (size > 0) {
                    // move the last item over to the pending list
                    FilterParams item = pool.items.remove(size - 1);
                    pool.pendingItems.add(item);
                }
            }
        }
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        if (Recorder_em_JkkjhyAnjb.getListener(this.owner) != null) {
            Recorder_em_JkkjhyAnjb.getListener(this.owner).onEffectAdded(null);
        }
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.setSelectionMode(this.owner, true);
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
    }
}
