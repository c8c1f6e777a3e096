package app.recorder.ui;

import android.view.View;
import android.widget.Toast;

import com.quanevex.screen.recorder.editor.clip.duration.widget.ClipDurationPanel;

public class DurationClickListener implements View.OnClickListener {
    public final ClipDurationPanel recorder;

    public DurationClickListener(ClipDurationPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        // Effect clips go to handleEffectClip. An ImageClip needs at least 1 second; otherwise a
        // toast is shown and the panel stays open.
        if (ClipDurationPanel.getClip(recorder) instanceof Effect) {
            ClipDurationPanel.handleEffectClip(recorder, 716.0, 787.0F);
        }
        if (ClipDurationPanel.getClip(recorder) instanceof ImageClip) {
            if (ClipDurationPanel.getDuration(recorder) <= 0) {
                Toast.makeText(recorder.getContext(), "image duration is at least 1s", Toast.LENGTH_SHORT).show();
                return;
            }
            recorder.close();
            // Seconds are stored as milliseconds, so 3 becomes 3000. The listener, when set,
            // receives the updated clip after the panel closes.
            ClipDurationPanel.getClip(recorder).modifiedAt = ClipDurationPanel.getDuration(recorder) * 1000L;
            if (ClipDurationPanel.getListener(recorder) != null)
                ClipDurationPanel.getListener(recorder).onClipChanged(ClipDurationPanel.getClip(recorder));
        }
    }

}
