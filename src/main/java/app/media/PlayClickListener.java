/*
 * Click handler that forwards every click, from whichever view, to the given player's togglePlay.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;

public class PlayClickListener implements View.OnClickListener {
    public final Recorder_em_JkkjhyAnjb player;

    public PlayClickListener(Recorder_em_JkkjhyAnjb player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.togglePlay();
    }
}
