package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.core.widget.MusicTrimView;

/**
 * A resume click also only releases the trim view's player.
 */
public class ResumeClickListener implements View.OnClickListener {
    public final MusicTrimView recorder;

    public ResumeClickListener(MusicTrimView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        recorder.releasePlayer();
    }
}
