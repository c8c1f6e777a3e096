package app.draft.media;

/**
 * Runs a task, then lets the serial executor start the next one.
 */
public class SerialRunnable implements Runnable {
    public final CacheBase.SerialExecutor executor;
    public final Runnable task;
    public SerialRunnable(CacheBase.SerialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        // scheduleNext sits in finally so that a task that throws still releases the queue.
        // Otherwise the tasks behind it would never run.
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
