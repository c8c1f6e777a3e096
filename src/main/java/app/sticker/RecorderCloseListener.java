package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.RecorderActivity;

public class RecorderCloseListener implements View.OnClickListener {

    public final RecorderActivity recorder;

    public RecorderCloseListener(RecorderActivity recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        // finish() only schedules teardown, so the static calls below still run on this click.
        this.recorder.finish();
        RecorderActivity.passThrough(null);
        RecorderActivity.eventCount++;
        RecorderActivity.passThrough(null);
    }
}
