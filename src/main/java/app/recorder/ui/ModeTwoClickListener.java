package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.module.editor.widget.view.ModeSelectorView;

public class ModeTwoClickListener implements View.OnClickListener {
    public final ModeSelectorView recorder;

    public ModeTwoClickListener(ModeSelectorView selectorView) {
        this.recorder = selectorView;
    }

    @Override
    public void onClick(View view) {
        // Clicking the already active mode does nothing, so the listener only hears real changes.
        if (this.recorder.mode != 2) {
            ModeSelectorView.applyMode(this.recorder, 1129.0f, 2);
            // Indicator left edge = second tab centre minus half its width, e.g. centre 500, width
            // 60 gives 470.
            ModeSelectorView.moveIndicator(this.recorder, "m_i01", 'w', ModeSelectorView.getSecondTabCenter(this.recorder) - ModeSelectorView.getIndicatorWidth(this.recorder) / 2.0f);
            this.recorder.mode = 2;
            ModeSelectorView.getModeListener(this.recorder).onModeChanged(614.0d, 655.0f, 'h', 2);
            this.recorder.setCenter(0.5f);
        }
    }
}
