/*
 * Runnable that asks the GL surface view of the host, reached through the given ViewFitRunnable,
 * to render once, then adds one to the host class's static tickCounter.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class RenderRunnable implements Runnable {
    public final ViewFitRunnable target;

    public RenderRunnable(ViewFitRunnable viewFitRunnable) {
        this.target=viewFitRunnable;
    }

    @Override
    public void run() {
        // Requests a render of the host's surface view.
        Recorder_em_AnijtRfnsFhynanyd.getGlSurfaceView(target.host).requestRender();
        Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1.0F;
    }
}
