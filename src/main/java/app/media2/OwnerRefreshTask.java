package app.media2;

public class OwnerRefreshTask implements Runnable {
    public final FilterTask owner;

    public OwnerRefreshTask(FilterTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Calls cancel (the load has started) only when a callback is set when the task runs.
        if (FilterTask.getState(owner).callback != null) {
            FilterTask.getState(owner).callback.cancel(FilterTask.getState(owner));
        }
    }
}
