/*
 * Click listener that closes the owner it was given at construction, whatever view was clicked.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

public class CloseClickListener implements View.OnClickListener {
    public final Recorder_em_JkkjhyAnjb owner;

    public CloseClickListener(Recorder_em_JkkjhyAnjb owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ignores the clicked view and closes the owner.
        this.owner.close();
    }
}
