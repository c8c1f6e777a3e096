package app.recorder.ui;

import com.quanevex.screen.recorder.app.ui.page.screen.TimelineEditor;

public class RenderRunnable implements Runnable {
    public final ViewFitRunnable target;

    public RenderRunnable(ViewFitRunnable viewFitRunnable) {
        this.target=viewFitRunnable;
    }

    @Override
    public void run() {
        // Requests a render of the host's surface view, and clears the host's render-pending flag
        // only after that request.
        TimelineEditor.getSurfaceView(target.host).requestRender();
        TimelineEditor.tickCounter += 1.0F;
        TimelineEditor.setRenderPending(target.host, false);
        TimelineEditor.tickCounter += 1.0F;
    }
}
