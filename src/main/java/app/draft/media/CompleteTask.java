/*
 * Runnable that copyAssetFile posts to the main thread after the copy loop; it calls onComplete
 * there and does nothing when callback is null.
 */
package app.draft.media;

public class CompleteTask
        implements Runnable {

    public final Downloader.Callback callback;

    public CompleteTask(Downloader downloader, Downloader.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onComplete();
            Downloader.normalizePath((String)null);
            Downloader.counter = (Downloader.counter + 1.0F);
            Downloader.normalizePath((String)null);
        }
    }
}
