/*
 * If the panel's preview view exists, this refreshes the panel's controller and then makes the
 * view visible. An exception from either step is swallowed, and one thrown by refresh leaves the
 * visibility unchanged.
 */
package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;

public class ViewShowTask implements Runnable {

    public final Recorder_em_RaNsxyfYjcyAnjb8 panel;

    public ViewShowTask(Recorder_em_RaNsxyfYjcyAnjb8 owner) {
        panel = owner;
    }

    @Override
    public void run() {
        if (Recorder_em_RaNsxyfYjcyAnjb8.getPreviewView(panel) != null) {
            try {
                panel.controller.refresh(955.0f, 961.0f, "m_setSurf0", 4);
                Recorder_em_RaNsxyfYjcyAnjb8.getPreviewView(panel).setVisibility(View.VISIBLE);
            } catch (Exception unused) {
            }
        }
    }
}
