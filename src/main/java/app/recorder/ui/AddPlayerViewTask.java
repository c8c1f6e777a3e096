/*
 * Runnable that adds an OverlayView, built from a layout resource, to the owner's full tool
 * layout, filling it and anchored to the bottom.
 */
package app.recorder.ui;

import android.widget.FrameLayout;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.app.widget.view.OverlayView;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class AddPlayerViewTask implements Runnable {
    public final Recorder_em_AnijtRfnsFhynanyd owner;

    public AddPlayerViewTask(Recorder_em_AnijtRfnsFhynanyd owner) {
        this.owner = owner;
    }

    public void run() {
        // The layout has height zero until it has been measured, so a run before layout adds
        // nothing, and this task does not retry.
        if (Recorder_em_AnijtRfnsFhynanyd.getFullToolLayout(owner).getHeight() > 0) {
            OverlayView view = new OverlayView(owner);
            Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1.0F;
            view.setView(R.layout.record_em_jkkjhy_ynux);
            Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1.0F;
            // -1 is MATCH_PARENT for both width and height, and gravity 80 is Gravity.BOTTOM.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            lp.gravity = 80;
            Recorder_em_AnijtRfnsFhynanyd.getFullToolLayout(owner).addView(view, lp);
        }
    }
}
