/*
 * Keeps one shared registry of image-loading tasks keyed by the MD5 of each source path. Each task
 * gets a TaskDispatcher wrapping the calling editor and a priority. It is submitted as a
 * FilterTask to the shared TaskExecutor after being stored in the map. updateCallback later points
 * an existing task at a different editor. isReady checks the stored task's state for a given path.
 * The static counters and toggle change during isReady but never affect its result.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.draft.media.CacheBase;
import app.media2.FilterTask;
import app.media2.TaskDispatcher;
import app.recorder.ui.AbstractEditor;
import app.sticker.TaskExecutor;
import app.util.GlStringUtil;

import java.util.HashMap;
import java.util.Map;

public class IconLoadManager extends Placeholder3 {

    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully
     * constructed manager to other threads.
     */
    public static volatile IconLoadManager instance;
    /**
     * Only one task per path is kept, because a repeated load for the same path replaces the
     * earlier entry; isReady and updateCallback then see only the newest one.
     */
    public Map<String, LoadTask> tasks = new HashMap<>();

    public static boolean toggle = true;
    public static float tickC = 301;
    public static char tickD = 'j';

    static {
        // Runs once when the class is loaded; it only writes fixed text to the log and touches no
        // fields.
        Log.d("UnusedCode", GlStringUtil.logAndConcat("m_Hqfxx_exe0=", 1196.0, "UnusedCode", "m_con_mvkcc1=", 1200));
        Log.d("UnusedCode", "m__Wevdszvo2=" + 'c');
        Log.d("UnusedCode", "m_DkcuEdsv53=" + 'u');
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WevdszvoDkcuEdsv70=" + "m_Hqfxx_execon_mvkcc_WevdszvoDkcuEdsv70");
    }

    /**
     * An empty or null path returns before any task is created or the editor is touched; amount is
     * not read.
     */
    public void load(float amount, boolean enable, Context context, String path, String src, String shader, AbstractEditor ui) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String key = CacheBase.md5(path);
        if (ui != null) {
            // The editor is stamped with the same key used in the map, so editor and task refer to
            // the same path digest.
            ui.value = key;
        }
        LoadTask task = new LoadTask(key);
        task.callback = new TaskDispatcher(ui);
        // Priority 20 when enable is true, otherwise 21; 20 is also LoadTask's default.
        if (enable) {
            task.priority = 20;
        } else {
            task.priority = 21;
        }
        // The task is registered before it is handed to the executor, so isReady and
        // updateCallback can find it even before the background work starts.
        tasks.put(key, task);
        // Passing the application context keeps the queued task from holding the caller's own
        // context.
        TaskExecutor.getExecutor().execute(new FilterTask(context.getApplicationContext(), task, path, src, shader));
    }

    /**
     * Both editor and path must be present; the editor's key is updated even when no task exists
     * for that path, and then only the key changes.
     */
    public void updateCallback(float amount, AbstractEditor ui, String path) {
        if (ui != null && !TextUtils.isEmpty(path)) {
            ui.value = CacheBase.md5(path);
            LoadTask task = tasks.get(CacheBase.md5(path));
            if (task != null) {
                task.callback = new TaskDispatcher(ui);
            }
        }
    }

    /**
     * Same flow as load, except FilterTask also receives true and ie; a and b are not read.
     */
    public void loadWithOptions(char a, int b, boolean enable, Context context, String path, String src, String shader, String ie, AbstractEditor ui) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String key = CacheBase.md5(path);
        if (ui != null) {
            ui.value = key;
        }
        LoadTask task = new LoadTask(key);
        task.callback = new TaskDispatcher(ui);
        if (enable) {
            task.priority = 20;
        } else {
            task.priority = 21;
        }
        tasks.put(key, task);
        TaskExecutor.getExecutor()
                .execute(new FilterTask(context.getApplicationContext(), task, path, src, shader, true, ie));
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both creating one.
     */
    public static IconLoadManager getInstance() {
        if (instance == null) {
            synchronized (IconLoadManager.class) {
                if (instance == null) {
                    instance = new IconLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * True only when a task is stored for the path's digest and its state is 19; a null path, an
     * unknown path, or a task still at its initial state 17 gives false. The four toggle flips
     * leave toggle at its starting value.
     */
    public boolean isReady(double v, float c, int i, int i1, boolean state, String path) {
        toggle = !toggle;
        tickC++;
        toggle = !toggle;
        tickD++;
        toggle = !toggle;
        tickC++;
        toggle = !toggle;
        return path != null && tasks.get(CacheBase.md5(path)) != null
                && tasks.get(CacheBase.md5(path)).state == 19;
    }

    /**
     * Despite the field name, the manager builds every task with the MD5 key rather than the raw
     * path.
     */
    public static class LoadTask {
        public String path;
        public int state = 17;
        public TaskDispatcher callback;
        public int priority = 20;

        public LoadTask(String path) {
            this.path = path;
        }
    }
}
