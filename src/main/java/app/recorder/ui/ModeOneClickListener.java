package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.module.editor.widget.view.ModeSelectorView;

public class ModeOneClickListener implements View.OnClickListener {
    public final ModeSelectorView recorder;

    public ModeOneClickListener(ModeSelectorView selectorView) {
        this.recorder = selectorView;
    }

    @Override
    public void onClick(View view) {
        // Clicking the already active mode does nothing, so the listener only hears real changes.
        if (this.recorder.mode != 1) {
            ModeSelectorView.applyMode(this.recorder, 1129.0f, 1);
            // Indicator left edge = first tab centre minus half its width, e.g. centre 200, width
            // 60 gives 170.
            ModeSelectorView.moveIndicator(this.recorder, "m_i01", 'w', ModeSelectorView.getFirstTabCenter(this.recorder) - ModeSelectorView.getIndicatorWidth(this.recorder) / 2.0f);
            this.recorder.mode = 1;
            ModeSelectorView.getModeListener(this.recorder).onModeChanged(614.0d, 655.0f, 'h', 1);
            this.recorder.setRange(0.25f, 0.75f);
        }
    }
}
