/*
 * Applies a duration choice from a ClipTrimView when clicked: media that is an Effect gets a fixed
 * applySelection call, and an ImageClip gets its modifiedAt set from the segment count in seconds.
 */
package app.recorder.ui;

import android.view.View;
import android.widget.Toast;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

public class DurationClickListener implements View.OnClickListener {
    public final ClipTrimView recorder;

    public DurationClickListener(ClipTrimView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        if (ClipTrimView.getMedia(recorder) instanceof Effect) {
            ClipTrimView.applySelection(recorder, 716.0, 787.0F);
        }
        if (ClipTrimView.getMedia(recorder) instanceof ImageClip) {
            // A count of zero or less is rejected with a toast and leaves the clip unchanged.
            if (ClipTrimView.getSegments(recorder) <= 0) {
                Toast.makeText(recorder.getContext(), "image duration is at least 1s", Toast.LENGTH_SHORT).show();
                return;
            }
            recorder.detach();
            // Seconds become milliseconds, e.g. 3 segments store 3000.
            ClipTrimView.getMedia(recorder).modifiedAt = ClipTrimView.getSegments(recorder) * 1000L;
            if (ClipTrimView.getListener(recorder) != null)
                ClipTrimView.getListener(recorder).refreshTimeline(ClipTrimView.getMedia(recorder));
        }
    }

}
