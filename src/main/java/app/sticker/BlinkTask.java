/*
 * Runs as a TimerTask: each run flips the owner CursorView's visibility, then, while it is still
 * blinking and has a text view, posts an InvalidateTask to that view's handler.
 */
package app.sticker;

import java.util.TimerTask;

// toggles the cursor and redraws it while blinking
public class BlinkTask extends TimerTask {

    public final CursorView owner;

    public BlinkTask(CursorView cursorView) {
        this.owner = cursorView;
    }

    @Override
    public void run() {
        // The visibility flips on every run; only the redraw depends on blinking and on a non-null
        // text view.
        CursorView.setVisible(owner, !CursorView.isVisible(owner));
        if (CursorView.isBlinking(owner) && CursorView.getTextView(owner) != null) {
            InvalidateTask task = new InvalidateTask(this);
            CursorView.getTextView(owner).getHandler().post(task);
        }
    }

}
