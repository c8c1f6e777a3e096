/*
 * Click handler that finishes the given MaterialActivity, followed by two static passThrough calls
 * around an eventCount increment.
 */
package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.MaterialActivity;

public class RecorderCloseListener implements View.OnClickListener {

    public final MaterialActivity recorder;

    public RecorderCloseListener(MaterialActivity recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        this.recorder.finish();
        MaterialActivity.passThrough(null);
        MaterialActivity.eventCount++;
        MaterialActivity.passThrough(null);
    }
}
