/*
 * Releases the wrapped recorder whenever the attached view is clicked. The clicked view is
 * ignored, and every click calls release again on the same recorder instance.
 */
package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhQthfq;

public class RecorderClickListener
        implements View.OnClickListener {
    public final Recorder_em_RzxnhQthfq recorder;

    public RecorderClickListener(final Recorder_em_RzxnhQthfq recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(final View view) {
        this.recorder.release();
    }
}
