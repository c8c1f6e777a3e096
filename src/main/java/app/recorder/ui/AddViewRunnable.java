package app.recorder.ui;

import android.widget.FrameLayout;

import com.quanevex.screen.recorder.module.editor.widget.view.OverlayPanelHost;

public class AddViewRunnable implements Runnable {
    public final OverlayPanelHost recorder;

    public AddViewRunnable(OverlayPanelHost host) {
        this.recorder = host;
    }

    @Override
    public void run() {
        // The panel is added only after the container has a non-zero height. -1, -1 is
        // MATCH_PARENT both ways and gravity 80 is Gravity.BOTTOM.
        if (OverlayPanelHost.getContainer(this.recorder).getHeight() > 0) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 80;
            OverlayPanelHost.getContainer(this.recorder).addView(OverlayPanelHost.getPanelView(this.recorder), layoutParams);
        }
    }
}
