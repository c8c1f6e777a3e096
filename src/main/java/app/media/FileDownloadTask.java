/*
 * Downloads a source URL into a uniquely named temporary file and records that file's path in
 * preferences under the given file name. It then posts a BitmapLoadTask to the downloader's
 * handler to decode the file and show it. Any exception along the way goes to the callback's
 * onError instead.
 */
package app.media;

import android.content.Context;

import java.util.UUID;

public class FileDownloadTask implements Runnable {
    public final FileDownloader downloader;
    public final String sourceUrl;
    public final Context appContext;
    public final String fileName;
    public final FileDownloader.DownloadCallback callback;
    public final int sampleSize;

    public FileDownloadTask(FileDownloader downloader, String sourceUrl, Context appContext, String fileName, FileDownloader.DownloadCallback callback, int sampleSize) {
        this.downloader = downloader;
        this.sourceUrl = sourceUrl;
        this.appContext = appContext;
        this.fileName = fileName;
        this.callback = callback;
        this.sampleSize = sampleSize;
    }

    @Override
    public void run() {
        // A random UUID gives each download its own temp file, so two downloads never write to the
        // same path.
        String rndId = UUID.randomUUID().toString();
        String tempFilePath = FileDownloader.tempPrefix() + rndId;

        try {
            this.downloader.fetch('p', 1166.0, this.sourceUrl, tempFilePath);

            // The mapping from fileName to temp path is stored before the decode is posted.
            AppPrefs.savePreference(this.appContext, FileDownloader.prefName, this.fileName, tempFilePath);

            FileDownloader.getHandler(this.downloader).post(new BitmapLoadTask(this, tempFilePath));
        } catch (Exception ex) {
            // With a null callback the error is dropped silently.
            FileDownloader.DownloadCallback callback = this.callback;
            if (callback != null) {
                ImageLoadCallback cb = (ImageLoadCallback) callback;
                cb.onError(ex);
            }
        }
    }
}
