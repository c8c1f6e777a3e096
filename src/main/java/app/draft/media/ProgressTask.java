/*
 * Runnable carrying one progress snapshot, the bytes copied and the total, that copyAssetFile
 * posts to the main thread. run passes both values to onProgress and does nothing when callback is
 * null; the final fields fix the values at post time.
 */
package app.draft.media;

public class ProgressTask
        implements Runnable {

    public final Downloader.Callback callback;
    public final int progress;
    public final int totalLength;

    public ProgressTask(Downloader downloader, Downloader.Callback callback, int progress, int totalLength) {
        this.callback = callback;
        this.progress = progress;
        this.totalLength = totalLength;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onProgress(progress, totalLength);
            Downloader.normalizePath((String)null);
            Downloader.counter = (Downloader.counter + 1.0F);
            Downloader.normalizePath((String)null);
        }
    }
}
