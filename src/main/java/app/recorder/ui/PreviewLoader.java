/*
 * Task that scans media with the manager's MediaScanner and posts the result to the manager's
 * handler, wrapped in an ApplyFilterTask.
 */
package app.recorder.ui;

import app.media2.FolderManager;

public class PreviewLoader implements Runnable {
    public final PreviewManager manager;

    public PreviewLoader(PreviewManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        FolderManager manager = this.manager.renderer.scanMedia(this.manager.context);
        PreviewManager.getHandler(this.manager).post(new ApplyFilterTask(this, manager));
    }
}
