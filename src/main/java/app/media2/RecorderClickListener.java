package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.core.widget.RecorderController;

/**
 * Any click on the attached view releases the recorder; the view argument is not used.
 */
public class RecorderClickListener
        implements View.OnClickListener {
    public final RecorderController recorder;

    public RecorderClickListener(final RecorderController recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(final View view) {
        this.recorder.release();
    }
}
