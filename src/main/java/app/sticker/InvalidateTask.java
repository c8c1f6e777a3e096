/*
 * Posted by BlinkTask to the text view's handler, where it invalidates that view.
 */
package app.sticker;

public class InvalidateTask implements Runnable {
    public final BlinkTask task;

    public InvalidateTask(BlinkTask blinkTask) {
        this.task = blinkTask;
    }

    @Override
    public void run() {
        CursorView.getTextView(task.owner).invalidate();
    }
}
