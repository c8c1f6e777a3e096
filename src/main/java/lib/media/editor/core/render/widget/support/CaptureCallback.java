package lib.media.editor.core.render.widget.support;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.GlImageProcessor;

import java.util.concurrent.Semaphore;

/**
 * Queued by GlImageProcessor.captureFrame on the screen renderer: on the GL thread it destroys the
 * shared filter engine, so the off-screen capture can set it up in its own context, then wakes
 * the waiting caller.
 */
public class CaptureCallback implements Runnable {
    public final GlImageProcessor processor;
    public final Semaphore semaphore;

    public CaptureCallback(GlImageProcessor processor, Semaphore semaphore) {
        this.processor = processor;
        this.semaphore = semaphore;
    }

    @Override
    public void run() {
        GlImageProcessor.getEngine(this.processor).destroy();
        this.semaphore.release();
    }
}
