/*
 * Copies the view's measured width and height into it through passThrough and setViewHeight. It
 * must run after the view has been measured, or both values are zero.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView;

public class MeasureRunnable implements Runnable {
    public final SegmentTrackView recorder;

    public MeasureRunnable(SegmentTrackView view) {
        this.recorder = view;
    }

    @Override
    public void run() {
        SegmentTrackView.passThrough(this.recorder, this.recorder.getMeasuredWidth());
        SegmentTrackView.setViewHeight(this.recorder, this.recorder.getMeasuredHeight());
    }
}
