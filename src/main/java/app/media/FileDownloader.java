package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads online images once into temporary files and remembers each file under its URL in
 * the preferences named prefName. A FileDownloadTask does the download off the main thread and
 * hands the decoded image to its callback's view on the main thread.
 */
public class FileDownloader {
    public static final String prefName = "file_downloader";
    public static FileDownloader instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface DownloadCallback {
        void onError(Exception exception);
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public static Handler getHandler(FileDownloader downloader) {
        return downloader.handler;
    }

    /**
     * Downloaded files are named by this prefix plus a random id, under the temporary directory.
     */
    public static String tempPrefix() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "downloads");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + "/";
    }

    /**
     * Returns the image at once when it was downloaded before, decoded with the given sample
     * size. Otherwise the download starts and null is returned; the callback's view gets the
     * image when it arrives.
     */
    public Bitmap loadImage(boolean flag, int code, Context context, String url, DownloadCallback callback, int sampleSize) {
        String saved = AppPrefs.loadPreference(context, prefName, url);
        if (saved != null && new File(saved).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(saved, options);
        }
        executor.execute(new FileDownloadTask(this, url, context.getApplicationContext(), url, callback, sampleSize));
        return null;
    }

    /**
     * Writes the body of url to path; a failed request or copy throws.
     */
    public void fetch(char mode, double weight, String url, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
