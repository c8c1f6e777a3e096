/*
 * Runs one fetch of a named resource from sourcePath and reports progress through the shared
 * LoadTask. Each status change is posted to the main thread through the MainThreadExecutor
 * handler. run checks its three strings and marks the task with state 19. It then downloads,
 * copies an asset or posts an update, as the task's priority picks. The fetch reports back through
 * callback, a FolderEventListener bound to this task, and the static accessors let helper tasks
 * read its fields.
 */
package app.media2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.draft.media.Downloader;
import app.media.IconLoadManager;
import app.sticker.TaskExecutor;

public class FilterTask implements Runnable {

    public Context context;
    /**
     * Shared with the caller; run writes its state field and reads its priority and callback.
     */
    public IconLoadManager.LoadTask state;
    public String name;
    public String sourcePath;
    public String outputPath;
    public boolean autoPlay = false;

    public String tag;
    /**
     * Created before the constructor body runs, so it holds this task while the other fields are
     * still unset.
     */
    public Downloader.Callback callback = new FolderEventListener(this);

    static {
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406.0);
        Log.d("UnusedCode", "m_n_mvkcc_Nyg1=" + 1387.0F);
        Log.d("UnusedCode", "m_xvyknDkcu502=" + 1322.0);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Nygxv2=" + 1087.0F);
        Log.d("UnusedCode", "m_yknDkcu63=" + 1038);
    }

    public FilterTask(Context c, IconLoadManager.LoadTask task, String name, String sourcePath, String outputPath) {
        this.state = task;
        this.outputPath = outputPath;
        this.name = name;
        this.sourcePath = sourcePath;
        this.context = c;
    }

    /**
     * Same as the five-argument form, plus autoPlay and tag, which otherwise stay false and null.
     */
    public FilterTask(Context c, IconLoadManager.LoadTask task, String name, String sourcePath, String outputPath, boolean autoPlay, String tag) {
        this.state = task;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.name = name;
        this.context = c;
        this.autoPlay = autoPlay;
        this.tag = tag;
    }

    public static IconLoadManager.LoadTask getState(FilterTask task) {
        return task.state;
    }

    public static String getSourcePath(FilterTask task) {
        return task.sourcePath;
    }

    public static String getOutputPath(FilterTask task) {
        return task.outputPath;
    }

    public static boolean isAutoPlay(FilterTask task) {
        return task.autoPlay;
    }

    public static String getTag(FilterTask task) {
        return task.tag;
    }

    @Override
    public void run() {
        // If any of the three strings is null or empty, nothing is fetched. OwnerDismissTask is
        // posted only when state and its callback are both set; otherwise the task just ends.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(outputPath)) {
            if (state != null && state.callback != null) {
                TaskExecutor.MainThreadExecutor e = TaskExecutor.MainThreadExecutor.getInstance();
                e.handler.post(new OwnerDismissTask(this));
            }
        } else {
            try {
                state.state = 19;
                TaskExecutor.MainThreadExecutor e = TaskExecutor.MainThreadExecutor.getInstance();
                e.handler.post(new OwnerRefreshTask(this));
                // The refresh is posted before the fetch starts.
                Downloader loader = new Downloader();
                // the task's priority picks how the file is fetched
                if (state.priority == 20) {
                    loader.downloadFile('p', 1166.0, name, sourcePath, callback);
                } else if (state.priority == 21) {
                    loader.copyAssetFile(true, context, name, sourcePath, callback);
                } else {
                    TaskExecutor.MainThreadExecutor customEse = TaskExecutor.MainThreadExecutor.getInstance();
                    customEse.handler.post(new OwnerUpdateTask(this));
                }
            } catch (Exception e) {
                // An exception while setting up the fetch posts OwnerNotifyTask and leaves state
                // at 17.
                e.printStackTrace();
                TaskExecutor.MainThreadExecutor se = TaskExecutor.MainThreadExecutor.getInstance();
                se.handler.post(new OwnerNotifyTask(this));
                state.state = 17;
            }
        }
    }

}
