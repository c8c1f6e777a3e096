/*
 * Click handler for a PreviewScreen's play button: when the button is not selected, it starts
 * playback, shows the playback view, marks the button selected and resumes the player if canResume
 * allows.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.PreviewScreen;

public class PlayToggleListener implements View.OnClickListener {

    public final PreviewScreen recorder;

    public PlayToggleListener(PreviewScreen screen) {
        this.recorder = screen;
    }

    @Override
    public void onClick(View view) {
        // A click on an already selected button does nothing, so this handler only ever starts
        // playback.
        if (!PreviewScreen.getPlayButton(recorder).isSelected()) {
            PreviewScreen.startPlayback(recorder, "m_iews2", "m_lidV1", "m_inva0");
            PreviewScreen.getPlaybackView(recorder).setVisibility(View.VISIBLE);
            PreviewScreen.getPlayButton(recorder).setSelected(true);
            if (PreviewScreen.getPlayer(recorder).canResume(1010.0D, 's')) {
                PreviewScreen.getPlayer(recorder).resume('b', 1068, false);
            }
        }

    }
}
