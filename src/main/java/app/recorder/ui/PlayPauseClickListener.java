package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class PlayPauseClickListener implements View.OnClickListener {
    public final Recorder_em_AnijtRfnsFhynanyd owner;

    public PlayPauseClickListener(Recorder_em_AnijtRfnsFhynanyd owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        // Each tap flips the editor's player between playing and paused.
        if (Recorder_em_AnijtRfnsFhynanyd.getPlayer(owner).isPlaying()) {
            Recorder_em_AnijtRfnsFhynanyd.getPlayer(owner).pause();
        } else {
            Recorder_em_AnijtRfnsFhynanyd.getPlayer(owner).play();
        }
    }
}
