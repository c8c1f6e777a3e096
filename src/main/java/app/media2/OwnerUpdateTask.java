package app.media2;

public class OwnerUpdateTask implements Runnable {
    public final FilterTask owner;

    public OwnerUpdateTask(FilterTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reports complete (a failed load) when a callback is set. Without one, the task does
        // nothing.
        if (FilterTask.getState(owner).callback != null) {
            FilterTask.getState(owner).callback.complete(FilterTask.getState(owner));
        }
    }
}
