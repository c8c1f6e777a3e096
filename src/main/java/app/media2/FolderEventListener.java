/*
 * Downloader callback that posts each event to the main-thread handler: progress positions in a
 * MoveItemTask and completion in a RenameFileTask, both holding this listener to reach host.
 */
package app.media2;

import app.draft.media.Downloader;
import app.sticker.TaskExecutor;

public class FolderEventListener extends Downloader.Callback {
    public final FilterTask host;

    public FolderEventListener(FilterTask host) {
        this.host = host;
    }

    @Override
    public void onProgress(int fromPosition, int toPosition) {
        TaskExecutor.MainThreadExecutor.getInstance().handler.post(new MoveItemTask(this, fromPosition, toPosition));
    }

    @Override
    public void onComplete() {
        TaskExecutor.MainThreadExecutor.getInstance().handler.post(new RenameFileTask(this));
    }
}
