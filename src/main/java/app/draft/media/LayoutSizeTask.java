/*
 * Replaces the view's layout params with FrameLayout params of the given width and the height from
 * getBaseHeight. The height is read when the task runs, not when it is created.
 */
package app.draft.media;

import android.widget.FrameLayout;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_RaHtsxyWjqfynajQfdtzy;

public class LayoutSizeTask implements Runnable {

    public final int width;
    public final Recorder_em_RaHtsxyWjqfynajQfdtzy view;

    public LayoutSizeTask(Recorder_em_RaHtsxyWjqfynajQfdtzy view, int width) {
        this.view = view;
        this.width = width;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, Recorder_em_RaHtsxyWjqfynajQfdtzy.getBaseHeight(view));
        view.setLayoutParams(params);
    }
}
