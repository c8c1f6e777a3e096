package app.media2;

import android.view.View;
import android.widget.Toast;

import com.quanevex.screen.recorder.core.widget.MusicTrimView;

import app.draft.media.MusicClipTrack;

public class MusicTrimConfirmListener implements View.OnClickListener {
    public final MusicTrimView recorder;

    public MusicTrimConfirmListener(MusicTrimView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        final float durationMs = MusicTrimView.getDurationMs(recorder);

        // Selected length in ms: ratios 0.2 to 0.25 over 30000 ms give 1500 and pass, while 0.2 to
        // 0.22 give 600 and are rejected.
        final float selected = (MusicTrimView.getEndRatio(recorder) - MusicTrimView.getStartRatio(recorder)) * durationMs;
        // A rejected range returns before releasePlayer, so the player is left as it was.
        if (selected < 1000) {
            Toast.makeText(recorder.getContext(), "music duration is at lease 1s", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        recorder.releasePlayer();

        //check null first
        if (MusicTrimView.getSelection(recorder) != null
                && MusicTrimView.getSelection(recorder).clipSource != null
                && MusicTrimView.peekListener(recorder) != null){
                    MusicTrimView.getSelection(recorder).clipSource.setProgress(MusicTrimView.getProgressRatio(recorder));
                    // Start and end ms use clipSource's total duration, not getDurationMs; ratio
                    // 0.2 of 60000 gives 12000.
                    MusicTrimView.getSelection(recorder).clipSource.setStartMs((long) (MusicTrimView.getStartRatio(recorder) * MusicTrimView.getSelection(recorder).clipSource.getTotalDurationMs()));
                    MusicTrimView.getSelection(recorder).clipSource.setEndMs((long) (MusicTrimView.getEndRatio(recorder) * MusicTrimView.getSelection(recorder).clipSource.getTotalDurationMs()));
                    final MusicClipTrack selection = MusicTrimView.getSelection(recorder);
                    final long startMs = MusicTrimView.getSelection(recorder).getStartTime("m_artMs1", 'm');
                    // The track's end becomes its start time plus the clip's trimmed duration,
                    // which is read after the new bounds are stored.
                    selection.setEndTime(true, MusicTrimView.getSelection(recorder).clipSource.getTrimmedDuration('l', "m_getCutD0") + startMs);

                    // The listener is told only after every field is updated.
                    MusicTrimView.peekListener(recorder).onTrimChanged();
        }
    }
}
