package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.core.widget.MusicTrimView;

/**
 * A stop click only releases the trim view's player.
 */
public class StopClickListener implements View.OnClickListener{
    public final MusicTrimView recorder;

    public StopClickListener(MusicTrimView recorder) {
        this.recorder = recorder;
    }
    @Override
    public void onClick(View view) {
        recorder.releasePlayer();
    }
}
