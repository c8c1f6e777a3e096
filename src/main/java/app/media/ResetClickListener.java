package app.media;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

/**
 * Clears both the track and the item pool, then passes the pool to the listener again and turns
 * selection mode on, the same way undo does. callCount rises by 8 per click.
 */
public class ResetClickListener implements View.OnClickListener {
    public final Recorder_em_JkkjhyAnjb owner;

    public ResetClickListener(Recorder_em_JkkjhyAnjb owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (Recorder_em_JkkjhyAnjb.getTrackView(this.owner) != null) {
            Recorder_em_JkkjhyAnjb.getTrackView(this.owner).clear();
        }
        Recorder_em_JkkjhyAnjb.callCount++;
        Recorder_em_JkkjhyAnjb.trace((String) null);
        Recorder_em_JkkjhyAnjb.callCount++;
        if (Recorder_em_JkkjhyAnjb.getItemPool(this.owner) != null) {
            Recorder_em_JkkjhyAnjb.getItemPool(this.owner).clear(883.0F, 984);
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
