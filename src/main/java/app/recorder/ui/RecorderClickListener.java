package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.module.editor.view.widget.RecorderControl;

public class RecorderClickListener implements View.OnClickListener {

    public final RecorderControl recorder;

    public RecorderClickListener(RecorderControl recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        // Releases the recorder, then calls passThrough with null.
        recorder.release();
        RecorderControl.passThrough((String) null);
    }
}
