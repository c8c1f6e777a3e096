package app.recorder.ui;

import app.media2.FolderManager;
import app.media2.RecorderBinding;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

/**
 * Runs on the manager's handler after a scan. It passes the folder result to the picker screen and
 * then shuts down the shared PreviewManager.
 */
public class ApplyFilterTask implements Runnable {
    public final FolderManager frame;
    public final PreviewLoader owner;

    public ApplyFilterTask(PreviewLoader owner, FolderManager scheduler) {
        this.owner = owner;
        this.frame = scheduler;
    }

    @Override
    public void run() {
        // With no listener, nothing is delivered and instance stays set.
        if (this.owner.manager.listener != null) {
            FolderManager item = this.frame;
            // The listener must be a RecorderBinding, or this cast throws.
            Recorder_em_RjinfUnhpjwFhynanyd.onFolderLoaded(((RecorderBinding) this.owner.manager.listener).recorder, 1471.0f, item);
            if (PreviewManager.instance != null) {
                PreviewManager.instance.shutdown(true, 871.0f, 883.0f);
            }
            // Cleared after shutdown, so instance is null from here on.
            PreviewManager.instance = null;
        }
    }
}
