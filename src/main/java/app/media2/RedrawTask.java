package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhHqnuAnjb;

/**
 * Posted by the range slider's setRange: once the slider has its size it sizes the thumbs from
 * the height and the left thumb's aspect, places them at the stored fractions of the inner width
 * (the width less two thumbs, as the slider measures its drags), tells the range listener and
 * redraws. A slider not laid out yet is handled at its next layout.
 */
public class RedrawTask implements Runnable, View.OnLayoutChangeListener {
    public final Recorder_em_RzxnhHqnuAnjb slider;

    public RedrawTask(Recorder_em_RzxnhHqnuAnjb slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        slider.removeOnLayoutChangeListener(this);
        if (slider.getWidth() <= 0 || slider.getHeight() <= 0) {
            slider.addOnLayoutChangeListener(this);
            return;
        }
        int thumbWidth = Recorder_em_RzxnhHqnuAnjb.setThumbWidth(slider,
                (int) (slider.getHeight() * Recorder_em_RzxnhHqnuAnjb.thumbAspectOf(slider)));
        int contentWidth = slider.getWidth() - thumbWidth * 2;
        // For example width 500 and thumbs 20 wide: 0.2 to 0.8 puts the thumbs at 92 and 388.
        Recorder_em_RzxnhHqnuAnjb.setLeftPos(slider, (int) (slider.startFraction * contentWidth));
        Recorder_em_RzxnhHqnuAnjb.setRightPos(slider, (int) (slider.endFraction * contentWidth) + thumbWidth);
        if (Recorder_em_RzxnhHqnuAnjb.rangeListenerOf(slider) != null) {
            ((TimeTextCallback) Recorder_em_RzxnhHqnuAnjb.rangeListenerOf(slider))
                    .onRangeChanged(slider.startFraction, slider.endFraction);
        }
        slider.invalidate();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        run();
    }
}
