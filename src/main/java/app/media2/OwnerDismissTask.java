/*
 * Calls complete on the host state's callback, which must be non-null when the task runs.
 */
package app.media2;

public class OwnerDismissTask implements Runnable {
    public final FilterTask owner;

    public OwnerDismissTask(FilterTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FilterTask.getState(owner).callback.complete(FilterTask.getState(owner));
    }
}
