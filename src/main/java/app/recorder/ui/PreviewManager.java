/*
 * Holds what a media scan needs: a context, a MediaScanner, an optional listener and an executor,
 * plus a handler for posting results. ApplyFilterTask reads and then clears the static instance
 * field once a scan result has been delivered. shutdown stops the executor if one is set and drops
 * the context. createdCount is seeded when the class loads, and the constructor and setListener
 * raise it.
 */
package app.recorder.ui;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.media.MediaScanner;

import java.util.concurrent.ExecutorService;

public class PreviewManager extends ReservedB2 {
    public static PreviewManager instance;
    public static int createdCount;
    public ExecutorService executor;
    public PreviewListener listener;
    /**
     * new Handler() binds to the looper of the thread that builds the manager, so a manager must
     * be built on a thread that has one.
     */
    public final Handler mainHandler = new Handler();
    public Context context;
    public MediaScanner renderer;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_m0=").append("m_Hqfxx_execon_m0").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_vkcc_KcixmCmkx1=").append(1682.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_WonskOhomedyb52=").append("m_WonskOhomedyb52").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execo0=").append(1406.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_n_mvkcc_Kci1=").append(1364.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_xmCmkxWonsk2=").append(1416).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Ohomedyb6013=").append(true).toString());
        createdCount = 510;
    }

    public interface PreviewListener {
    }

    public static Handler getHandler(PreviewManager source) {
        return source.mainHandler;
    }

    public PreviewManager(Context context, MediaScanner decoder) {
        // Each construction adds 3 to createdCount and each setListener call adds 2; starting from
        // 510, one manager plus one listener gives 515.
        createdCount++;
        this.context = context;
        createdCount++;
        this.renderer = decoder;
        createdCount++;
    }

    public void setListener(boolean recording, PreviewListener listener) {
        createdCount++;
        this.listener = listener;
        createdCount++;
    }

    /**
     * ExecutorService.shutdown lets queued tasks finish and does nothing more when called again.
     * Afterwards, context is null for any code that still reads it.
     */
    public void shutdown(boolean recording, float seconds, float feather) {
        if (this.executor != null) {
            this.executor.shutdown();
        }
        this.context = null;
    }
}
