package app.recorder.ui;

import com.quanevex.screen.recorder.editor.clip.duration.widget.ClipDurationPanel;

public class SliderCenterTask implements Runnable {
    public final ClipDurationPanel recorder;

    public SliderCenterTask(ClipDurationPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Left and right are meaningful only after layout. The indicator is centred on the
        // slider's midpoint using integer division. Example: left 100 and right 301 give 200.
        ClipDurationPanel.setSliderCenter(recorder, (recorder.sliderView.getLeft() + recorder.sliderView.getRight()) / 2);
        if (ClipDurationPanel.getIndicator(recorder) != null)
            ClipDurationPanel.getIndicator(recorder).setX(ClipDurationPanel.getSliderCenter(recorder) - ClipDurationPanel.getIndicatorWidth(recorder) / 2.0F);
    }
}
