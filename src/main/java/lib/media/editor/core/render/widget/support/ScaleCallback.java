package lib.media.editor.core.render.widget.support;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.GlImageProcessor;

/**
 * Queued by GlImageProcessor on its screen renderer: at the first frame the renderer takes the
 * processor's scale type, which captureFrame copies onto its off-screen renderer too.
 */
public class ScaleCallback implements Runnable {
    public final GlImageProcessor processor;

    public ScaleCallback(GlImageProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        this.processor.renderer.setScaleType(this.processor.scaleType);
    }
}
