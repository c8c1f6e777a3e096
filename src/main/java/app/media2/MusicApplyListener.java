package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.core.widget.MusicTrimView;

public class MusicApplyListener implements View.OnClickListener {
    public final MusicTrimView recorder;

    public MusicApplyListener(MusicTrimView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        // The player is released before the listener gets the selection, which may be null.
        // Without a listener only the release happens.
        recorder.releasePlayer();
        if (MusicTrimView.peekListener(recorder) != null) {
            MusicTrimView.peekListener(recorder).applyMusic(MusicTrimView.getSelection(recorder));
        }

    }
}
