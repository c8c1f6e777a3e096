/*
 * Makes a given view visible when run; the screen argument is not stored.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.RecorderAdjustScreen;

public class ShowViewTask implements Runnable {
    public final View view;

    public ShowViewTask(RecorderAdjustScreen screen, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.VISIBLE);
    }
}
