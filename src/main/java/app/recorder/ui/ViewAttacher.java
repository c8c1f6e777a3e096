/*
 * Adds the recorder's crop panel to its full tool layout, anchored to the bottom, once that layout
 * has a height.
 */
package app.recorder.ui;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class ViewAttacher implements Runnable {
    public final Recorder_em_AnijtRfnsFhynanyd recorder;

    public ViewAttacher(Recorder_em_AnijtRfnsFhynanyd rec) {
        this.recorder = rec;
    }

    @Override
    public void run() {
        // Height is 0 until the layout has been measured, so running too early adds nothing and
        // does not retry.
        if (Recorder_em_AnijtRfnsFhynanyd.getFullToolLayout(recorder).getHeight() > 0) {
            // -1 is MATCH_PARENT, so the panel fills both width and height.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            lp.gravity = Gravity.BOTTOM;
            Recorder_em_AnijtRfnsFhynanyd.getFullToolLayout(recorder).addView(Recorder_em_AnijtRfnsFhynanyd.getCropPanel(recorder), lp);
        }
    }
}
