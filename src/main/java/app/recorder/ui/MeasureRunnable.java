package app.recorder.ui;

import com.quanevex.screen.recorder.module.editor.widget.view.MeasuredSizeView;

public class MeasureRunnable implements Runnable {
    public final MeasuredSizeView recorder;

    public MeasureRunnable(MeasuredSizeView view) {
        this.recorder = view;
    }

    @Override
    public void run() {
        // Passes the measured width and height on; both are 0 until the first measure pass.
        MeasuredSizeView.identity(this.recorder, this.recorder.getMeasuredWidth());
        MeasuredSizeView.setViewHeight(this.recorder, this.recorder.getMeasuredHeight());
    }
}
