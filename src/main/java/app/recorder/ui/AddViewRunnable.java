/*
 * Adds the host's local music panel to its full tool layout, but only once that layout has a
 * positive height, so nothing is added before it is laid out.
 */
package app.recorder.ui;

import android.widget.FrameLayout;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class AddViewRunnable implements Runnable {
    public final Recorder_em_AnijtRfnsFhynanyd recorder;

    public AddViewRunnable(Recorder_em_AnijtRfnsFhynanyd host) {
        this.recorder = host;
    }

    @Override
    public void run() {
        if (Recorder_em_AnijtRfnsFhynanyd.getFullToolLayout(this.recorder).getHeight() > 0) {
            // -1 is MATCH_PARENT for both sides and gravity 80 is Gravity.BOTTOM, so the panel
            // fills the layout anchored to its bottom edge.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 80;
            Recorder_em_AnijtRfnsFhynanyd.getFullToolLayout(this.recorder).addView(Recorder_em_AnijtRfnsFhynanyd.getLocalMusicPanel(this.recorder), layoutParams);
        }
    }
}
