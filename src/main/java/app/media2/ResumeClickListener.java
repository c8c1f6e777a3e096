/*
 * A click on this view calls releasePlayer on the recorder and does nothing else.
 */
package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhAnjb;

public class ResumeClickListener implements View.OnClickListener {
    public final Recorder_em_RzxnhAnjb recorder;

    public ResumeClickListener(Recorder_em_RzxnhAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        recorder.releasePlayer();
    }
}
