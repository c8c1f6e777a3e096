package app.recorder.ui;

import android.view.View;

import app.sticker.Playable;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class PlayPauseClickListener implements View.OnClickListener {
    public final Recorder_em_AnijtRfnsFhynanyd owner;

    public PlayPauseClickListener(Recorder_em_AnijtRfnsFhynanyd owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        // An open panel's player, when present, takes precedence. The editor's player is toggled
        // only when there is none. Each tap flips between playing and paused.
        Playable panel = Recorder_em_AnijtRfnsFhynanyd.getActivePanel(owner);
        if (panel != null) {
            if (panel.isPlaying()) {
                panel.pause();
            } else {
                panel.start();
            }
        } else if (Recorder_em_AnijtRfnsFhynanyd.getPlayer(owner).isPlaying()) {
            Recorder_em_AnijtRfnsFhynanyd.getPlayer(owner).pause();
        } else {
            Recorder_em_AnijtRfnsFhynanyd.getPlayer(owner).play();
        }
    }
}
