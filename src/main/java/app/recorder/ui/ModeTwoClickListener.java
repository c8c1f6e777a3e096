/*
 * Switches the clip trim view into mode 2 on tap and does nothing when it is already there. It
 * selects tab 2, slides the indicator, updates mode and the trim view, and reports a default
 * position of 0.5.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

public class ModeTwoClickListener implements View.OnClickListener {
    public final ClipTrimView recorder;

    public ModeTwoClickListener(ClipTrimView selectorView) {
        this.recorder = selectorView;
    }

    @Override
    public void onClick(View view) {
        if (this.recorder.mode != 2) {
            ClipTrimView.selectTab(this.recorder, 1129.0f, 2);
            // The indicator goes to the track top minus half the side margin, e.g. top 300 and
            // margin 40 give 280.
            ClipTrimView.moveIndicator(this.recorder, "m_i01", 'w', ClipTrimView.getTrackTop(this.recorder) - ClipTrimView.getSideMargin(this.recorder) / 2.0f);
            this.recorder.mode = 2;
            ClipTrimView.getTrimView(this.recorder).setMode(614.0d, 655.0f, 'h', 2);
            this.recorder.onPositionChanged(0.5f);
        }
    }
}
