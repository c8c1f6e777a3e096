/*
 * Supplies two lazily created shared executors: a fixed thread pool for background work, and
 * MainThreadExecutor, which hands runnables to the main looper. Both are built on first request
 * under double-checked locking, so callers need no setup order.
 */
package app.sticker;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行器
 */
public class TaskExecutor {
    /**
     * This field is volatile so a thread that skips the lock sees a fully built pool; once set, it
     * is never replaced.
     */
    public static volatile ExecutorService executor;

    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    // The pool gets one thread per reported processor, or 2 if that count is not
                    // positive; for example, 8 processors give 8 threads, and extra tasks wait in
                    // the queue.
                    executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() > 0 ? Runtime.getRuntime().availableProcessors() : 2);
                }
            }
        }
        return executor;
    }

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_KzzOhomedyb50=" + 3433f);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + 1945f);
        Log.d("UnusedCode", "m_cc_KzzOhomedyb601=" + 1790d);
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406d);
        Log.d("UnusedCode", "m_n_mvkcc_Kzz1=" + 1404);
        Log.d("UnusedCode", "m_Ohomedyb7012=" + true);
    }

    public static class MainThreadExecutor implements Executor {
        /**
         * 实例
         */
        public static MainThreadExecutor instance;
        /**
         * 主线程处理器
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * 获取单例
         */
        public static MainThreadExecutor getInstance() {
            if (instance == null) {
                synchronized (MainThreadExecutor.class) {
                    if (instance == null) {
                        instance = new MainThreadExecutor();
                    }
                }
            }
            return instance;
        }

        @Override
        public void execute(Runnable runnable) {
            // Posting always defers, so even a call from the main thread runs later, after already
            // queued messages, in posting order.
            handler.post(runnable);
        }
    }
}
