/*
 * Click handler that opens MaterialDownloadedActivity from the given MaterialActivity with an
 * explicit Intent. It then calls the static passThrough twice around an eventCount increment. The
 * MaterialActivity is not finished here.
 */
package app.sticker;

import android.content.Intent;
import android.view.View;

import com.quanevex.screen.recorder.MaterialActivity;
import com.quanevex.screen.recorder.MaterialDownloadedActivity;

public class StartActivityClickListener implements View.OnClickListener {

    public final MaterialActivity recorder;

    public StartActivityClickListener(MaterialActivity recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        MaterialActivity recorder = this.recorder;
        recorder.startActivity(new Intent(
                recorder, MaterialDownloadedActivity.class));

        MaterialActivity.passThrough(null);
        MaterialActivity.eventCount++;
        MaterialActivity.passThrough(null);
    }
}
