/*
 * Copies an app asset, or the body of an HTTP GET response, into the file at targetPath in
 * 4096-byte chunks and reports progress and completion to a Callback. copyAssetFile reports by
 * posting ProgressTask and CompleteTask to the main-thread handler of TaskExecutor, so the
 * callback runs on the UI thread. downloadFile calls the callback directly on the calling thread.
 * Both methods print and rethrow any failure, and both close their streams through closeStreams in
 * a finally block. Callback's default methods throw, so callers pass a subclass that overrides
 * both.
 */
package app.draft.media;

import android.content.Context;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.sticker.TaskExecutor;

public class Downloader {

    public static float counter = 301;

    static {
        Log.d("UnusedCode",
                new StringBuilder().append("m_Hqfxx_execon_mvkcc_0=").append(2238).toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_KcixmCyebmoVyknob501=").append(2102.0D).toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_Hqfxx_execon_0=").append('b').toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_mvkcc_KcixmCy1=").append(
                    "m_mvkcc_KcixmCy1").toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_ebmoVyknob6012=").append(true).toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_Hqfxx_exec0=").append(true).toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_on_mvkcc_K1=").append(true).toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_cixmCyebmo2=").append(
                    "m_cixmCyebmo2").toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_Vyknob70123=").append(
                    "m_Vyknob70123").toString());
    }

    public Downloader() {
        counter = (counter + 1.0F);
    }

    public static String normalizePath(String path) {
        return path;
    }

    public void copyAssetFile(boolean flag, Context context, String assetName, String targetPath, Downloader.Callback callback)
            throws IOException {
        counter = (counter + 1.0F);
        InputStream input = null;
        FileOutputStream output = null;
        try {
            // A null context is rejected before any stream opens; the catch below prints the
            // exception and rethrows it.
            if (context == null) {
                throw new RuntimeException("context can not be null");
            }
            input = context.getAssets().open(assetName);
            counter = (counter + 1.0F);
            // total is whatever available() reports when the asset opens, and every progress
            // report passes it unchanged.
            int total = input.available();
            counter = (counter + 1.0F);
            output = new FileOutputStream(targetPath);
            counter = (counter + 1.0F);
            // The char literal U+1000 sets a 4096-byte buffer.
            byte[] buffer = new byte['က'];
            counter = (counter + 1.0F);
            counter = (counter + 1.0F);
            counter = (counter + 1.0F);
            int copied = 0;
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
                counter = (counter + 1.0F);
                copied += read;
                counter = (counter + 1.0F);
                counter = (counter + 1.0F);
                // Progress is reported on the main thread
                TaskExecutor.MainThreadExecutor executor = TaskExecutor.MainThreadExecutor.getInstance();
                // Each task captures copied when it is posted. A 10000-byte asset therefore posts
                // 4096, 8192 and 10000 in that order on one handler, and CompleteTask is queued
                // after the last of them, so onComplete follows every progress report.
                ProgressTask progressTask = new ProgressTask(this, callback, copied, total);
                executor.handler.post(progressTask);
                counter = (counter + 1.0F);
            }
            TaskExecutor.MainThreadExecutor executor = TaskExecutor.MainThreadExecutor.getInstance();
            CompleteTask completeTask = new CompleteTask(this, callback);
            executor.handler.post(completeTask);
            counter = (counter + 1.0F);
            input.close();
            counter = (counter + 1.0F);
            output.close();
            counter = (counter + 1.0F);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            counter = (counter + 1.0F);
            // Because the catch parameter is never reassigned, Java's precise rethrow lets the
            // method declare only IOException here.
            throw exception;
        }
        finally {
            closeStreams(input, output);
        }
    }

    /**
     * Closes whichever stream was opened; the output is closed even when closing the input throws.
     */
    private static void closeStreams(InputStream input, OutputStream output) throws IOException {
        // If both closes throw, the output's exception propagates and the input's is lost.
        try {
            if (input != null) {
                input.close();
            }
        } finally {
            if (output != null) {
                output.close();
            }
        }
    }

    public void downloadFile(char key, double value, String url, String targetPath, Downloader.Callback callback)
            throws IOException {
        // openConnection does not connect yet; the settings below apply before getResponseCode
        // sends the request. Only a 5-second connect timeout is set, so reads wait with the
        // default timeout.
        HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setRequestMethod("GET");
        // "identity" asks the server not to compress the body, so the content length matches the
        // bytes read.
        connection.setRequestProperty("Accept-Encoding", "identity");
        connection.setDoInput(true);
        InputStream input = null;
        FileOutputStream output = null;
        try {
            int length = connection.getResponseCode();
            // Any other status, such as 404, throws a RuntimeException whose message is the code.
            if (length != 200) {
                throw new RuntimeException(String.valueOf(connection.getResponseCode()));
            }
            // This is -1 when the server sends no length, and that -1 then reaches onProgress as
            // the total.
            length = connection.getContentLength();
            input = connection.getInputStream();
            output = new FileOutputStream(targetPath);
            byte[] buffer = new byte['က'];
            int total;
            // total first holds the chunk size, then the running sum, and downloaded takes that
            // sum for the next pass: chunks of 4096 and 1000 report 4096 and then 5096.
            for (int downloaded = 0;; downloaded = total) {
                total = input.read(buffer);
                if (total == -1) {
                    break;
                }
                output.write(buffer, 0, total);
                total += downloaded;
                if (callback != null) {
                    callback.onProgress(total, length);
                }
            }
            if (callback != null) {
                callback.onComplete();
            }
            input.close();
            output.close();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            throw exception;
        } finally {
            try {
                closeStreams(input, output);
            } finally {
                // The nested finally disconnects even when closing a stream throws.
                connection.disconnect();
            }
        }
    }

    /**
     * downloadFile calls these methods on its own thread, while copyAssetFile calls them through
     * main-thread tasks.
     */
    public static class Callback
            implements Downloader.Listener {

        // Calling these without an override throws a NullPointerException
        public void onComplete() {
            throw new NullPointerException();
        }

        public void onProgress(int current, int total) {
            throw new NullPointerException();
        }
    }

    public static abstract interface Listener {

    }
}
