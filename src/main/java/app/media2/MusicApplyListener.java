/*
 * On click, releases the recorder's player and, if the recorder has a listener, passes the current
 * music selection to it for deletion.
 */
package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhAnjb;

public class MusicApplyListener implements View.OnClickListener {
    public final Recorder_em_RzxnhAnjb recorder;

    public MusicApplyListener(Recorder_em_RzxnhAnjb recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        recorder.releasePlayer();
        if (Recorder_em_RzxnhAnjb.listenerOf(recorder) != null) {
            Recorder_em_RzxnhAnjb.listenerOf(recorder).deleteMusic(Recorder_em_RzxnhAnjb.selectionOf(recorder));
        }

    }
}
