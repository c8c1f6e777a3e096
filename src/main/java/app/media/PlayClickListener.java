package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TimelineView;

public class PlayClickListener implements View.OnClickListener {
    public final TimelineView player;

    public PlayClickListener(TimelineView player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The timeline's toggle handles both play and pause.
        player.togglePlay();
    }
}
