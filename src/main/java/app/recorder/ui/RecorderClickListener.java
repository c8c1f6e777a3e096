/*
 * Click handler that calls release() on the recorder it was given, then calls
 * Recorder_em_AtqzrjAnjb.passThrough with null.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AtqzrjAnjb;

public class RecorderClickListener implements View.OnClickListener {

    public final Recorder_em_AtqzrjAnjb recorder;

    public RecorderClickListener(Recorder_em_AtqzrjAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        recorder.release();
        Recorder_em_AtqzrjAnjb.passThrough((String) null);
    }
}
