package app.media;

import com.quanevex.screen.recorder.editor.EditorView;

/**
 * Playback tick that reposts itself every 100 ms through the owner's ticker.
 */
public class ProgressTicker implements Runnable {

    public final EditorView owner;

    public ProgressTicker(EditorView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (EditorView.getPlayback(this.owner) != null) {
            float position = Timing.pixelsToMillis(EditorView.getClock(this.owner).getPosition()) + EditorView.getOffset(this.owner);
            // The position is written only once it reaches the playback limit. The canvas is
            // redrawn on every tick either way.
            if (EditorView.getPlayback(this.owner).limit <= position) {
                EditorView.getPlayback(this.owner).position = position;
            }
        }

        EditorView.getCanvas(this.owner).invalidate();
        EditorView view = this.owner;
        view.postDelayed(EditorView.getTicker(view), 100L);
    }
}
