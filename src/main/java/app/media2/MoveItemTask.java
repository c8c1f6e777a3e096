package app.media2;

public class MoveItemTask implements Runnable {
    public final FolderEventListener owner;
    public final int fromPosition;
    public final int toPosition;

    public MoveItemTask(FolderEventListener owner, int fromPosition, int toPosition) {
        this.owner = owner;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public void run() {
        // Forwards both positions to updateProgress, and only when a callback is set at run time.
        if (FilterTask.getState(owner.host).callback != null) {
            FilterTask.getState(owner.host).callback.updateProgress(FilterTask.getState(owner.host), fromPosition, toPosition);
        }
    }
}
