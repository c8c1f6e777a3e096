package app.draft.media;

import android.view.View;

import com.quanevex.screen.recorder.base.ui.widget.LayerTimeline;

public class LongPressListener implements View.OnLongClickListener {
    public final LayerTimeline recorder;

    public LongPressListener(LayerTimeline recorder) {
        this.recorder = recorder;
    }

    @Override
    public boolean onLongClick(View view) {
        recorder.touchHandled = true;
        LayerTimeline.progressCounter += 1.0F;
        recorder.onOffsetChanged(true,770.0);
        LayerTimeline.progressCounter += 1.0F;
        // Returning false reports the long press to the View as not consumed.
        return false;
    }
}
