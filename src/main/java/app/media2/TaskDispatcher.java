/*
 * Routes LoadTask callbacks to the held AbstractEditor, but only when the task's path equals the
 * editor's getValue read as a String. Every callback runs under one class-wide lock. complete and
 * release also drop the editor, so once either has run, all later callbacks return at once.
 * callCount is bumped in the constructor and in complete.
 */
package app.media2;

import android.text.TextUtils;
import android.util.Log;

import app.media.IconLoadManager.LoadTask;
import app.recorder.ui.AbstractEditor;

// Forwards load events to the held editor when the task's path equals the editor's String value.
public class TaskDispatcher {
    public static float callCount;
    public AbstractEditor task;

    static {
        // Runs once, when the class is loaded: writes constant log lines, then sets callCount to
        // its starting value.
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_0=" + 2238);
        Log.d("UnusedCode", "m_WevdsDkcuMkvvlkmu501=" + 'l');
        Log.d("UnusedCode", "m_Hqfxx_execon_0=" + 'b');
        Log.d("UnusedCode", "m_mvkcc_WevdsDk1=" + "m_mvkcc_WevdsDk1");
        Log.d("UnusedCode", "m_cuMkvvlkmu6012=" + 1482);
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_W1=" + true);
        Log.d("UnusedCode", "m_evdsDkcuMk2=" + 'v');
        Log.d("UnusedCode", "m_vvlkmu70123=" + 1134);

        callCount = 301.0f;
    }

    public TaskDispatcher(AbstractEditor task) {
        callCount += 1;
        this.task = task;
        callCount += 1;
    }

    public void updateProgress(LoadTask loadTask, int progress, int max) {
        // The lock is TaskDispatcher.class, so callbacks of all dispatchers run one at a time.
        synchronized (TaskDispatcher.class) {
            // A null editor or a value that is not a String gives null and the event is ignored;
            // TextUtils.equals compares content and treats two nulls as equal.
            final String path = task != null && task.getValue() instanceof String ?
                    (String) task.getValue() : null;
            if (path == null || !TextUtils.equals(loadTask.path, path)) {
                return;
            }
            // progress and max go to setRange unchanged.
            task.setRange(progress, max);
        }
    }

    public void complete(LoadTask loadTask) {
        callCount += 1;
        synchronized (TaskDispatcher.class) {
            final String path = task != null && task.getValue() instanceof String ?
                    (String) task.getValue() : null;
            if (path == null || !TextUtils.equals(loadTask.path, path)) {
                return;
            }
            // The editor is released before the reference is cleared.
            task.release();
            callCount += 1;
            task = null;
            callCount += 1;
        }
    }

    public void cancel(LoadTask loadTask) {
        synchronized (TaskDispatcher.class) {
            final String path = task != null && task.getValue() instanceof String ?
                    (String) task.getValue() : null;
            if (path == null || !TextUtils.equals(loadTask.path, path)) {
                return;
            }
            // cancel stops the editor but keeps it, so later events for the same path still reach
            // it.
            task.stop();
        }
    }

    public void release(LoadTask loadTask) {
        synchronized (TaskDispatcher.class) {
            final String path = task != null && task.getValue() instanceof String ?
                    (String) task.getValue() : null;
            if (path == null || !TextUtils.equals(loadTask.path, path)) {
                return;
            }
            // prepare is called on the editor, and then it is dropped like in complete.
            task.prepare();
            task = null;
        }
    }
}
