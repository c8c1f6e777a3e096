package app.recorder.ui;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.quanevex.screen.recorder.app.ui.edit.widget.OverlayPanel;

/**
 * Meant to be posted.
 */
public class ViewAttacher implements Runnable {
    public final OverlayPanel recorder;

    public ViewAttacher(OverlayPanel rec) {
        this.recorder = rec;
    }

    @Override
    public void run() {
        // Attaches only once the container has a height. Otherwise it does nothing and does not
        // retry.
        if (OverlayPanel.getContainer(recorder).getHeight() > 0) {
            // -1 is MATCH_PARENT, so the panel fills the container.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            lp.gravity = Gravity.BOTTOM;
            OverlayPanel.getContainer(recorder).addView(OverlayPanel.getPanelView(recorder), lp);
        }
    }
}
