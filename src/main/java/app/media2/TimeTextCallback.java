package app.media2;

import android.widget.TextView;

import com.quanevex.screen.recorder.core.widget.MusicTrimView;
import com.quanevex.screen.recorder.core.widget.MusicRangeSlider.RangeSliderListener;

import app.media.MusicPlayerManager;
import app.sticker.MediaInfoReader;

public class TimeTextCallback implements RangeSliderListener {
    public final MusicTrimView recorder;
    public final TextView textView;

    public TimeTextCallback(MusicTrimView recorder, TextView textView) {
        this.recorder = recorder;
        this.textView = textView;
    }

    /**
     * The ratios are stored first so that the seek and the label below use the new range. For 0.1
     * to 0.4 over 20000 ms, playback seeks to 2000 ms and the label shows 6000 ms.
     */
    public void onRangeChanged(float startPos, float endPos) {
        MusicTrimView.setStartRatio(recorder, startPos);
        MusicTrimView.setEndRatio(recorder, endPos);

        // With no player, only the label is updated.
        if (MusicTrimView.getPlayer(recorder) != null) {
            final MusicPlayerManager musicPlayerManager = MusicTrimView.getPlayer(recorder);
            final float durationMs = MusicTrimView.getDurationMs(recorder);

            musicPlayerManager.setCurrentMs((long) (MusicTrimView.getStartRatio(recorder) * durationMs));
        }

        final TextView textView = this.textView;
        if (textView != null) {
            final float durationMs = MusicTrimView.getDurationMs(recorder);
            final long pickDuration = (long) ((MusicTrimView.getEndRatio(recorder) - MusicTrimView.getStartRatio(recorder)) * durationMs);
            final String pickTimeText = MediaInfoReader.formatDuration(pickDuration);
            textView.setText(pickTimeText);
        }
    }
}
