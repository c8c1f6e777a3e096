package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.core.widget.MusicTrimView;

/**
 * A pause click only releases the trim view's player, the same as stop.
 */
public class PauseClickListener implements View.OnClickListener{
    public final MusicTrimView recorder;
    public PauseClickListener(MusicTrimView recorder) {
        this.recorder = recorder;
    }
    @Override
    public void onClick(View view) {
        recorder.releasePlayer();
    }
}
