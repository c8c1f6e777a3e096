package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.screens.activity.EditorActivity;

public class PlayPauseClickListener implements View.OnClickListener {
    public final EditorActivity owner;

    public PlayPauseClickListener(EditorActivity owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        // A media player, when present, takes precedence. The timeline controller is toggled only
        // when there is none. Each tap flips between playing and paused.
        if (EditorActivity.getMediaPlayer(owner) != null) {
            if (EditorActivity.getMediaPlayer(owner).isPlaying()) {
                EditorActivity.getMediaPlayer(owner).pause();
            } else {
                EditorActivity.getMediaPlayer(owner).start();
            }
        } else if (EditorActivity.getTimelineController(owner).isRunning()) {
            EditorActivity.getTimelineController(owner).pause();
        } else {
            EditorActivity.getTimelineController(owner).start();
        }
    }
}
