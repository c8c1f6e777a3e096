/*
 * Handles a long press on a track view by marking the touch as handled and then telling the track
 * view its offset changed.
 */
package app.draft.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.timeline.track.MultiRowTrackView;

public class LongPressListener implements View.OnLongClickListener {
    public final MultiRowTrackView recorder;

    public LongPressListener(MultiRowTrackView recorder) {
        this.recorder = recorder;
    }

    @Override
    public boolean onLongClick(View view) {
        recorder.touchHandled = true;
        MultiRowTrackView.callCounter += 1.0F;
        recorder.onOffsetChanged(true,770.0);
        MultiRowTrackView.callCounter += 1.0F;
        // Returning false reports the long click to the View framework as not consumed.
        return false;
    }
}
