/*
 * Switches the clip trim view into mode 1 on tap and does nothing when it is already there. It
 * selects tab 1, slides the indicator, updates mode and the trim view, and reports a default range
 * of 0.25 to 0.75.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

public class ModeOneClickListener implements View.OnClickListener {
    public final ClipTrimView recorder;

    public ModeOneClickListener(ClipTrimView selectorView) {
        this.recorder = selectorView;
    }

    @Override
    public void onClick(View view) {
        if (this.recorder.mode != 1) {
            ClipTrimView.selectTab(this.recorder, 1129.0f, 1);
            // The indicator goes to the track end minus half the side margin, e.g. end 800 and
            // margin 40 give 780.
            ClipTrimView.moveIndicator(this.recorder, "m_i01", 'w', ClipTrimView.getTrackEnd(this.recorder) - ClipTrimView.getSideMargin(this.recorder) / 2.0f);
            this.recorder.mode = 1;
            ClipTrimView.getTrimView(this.recorder).setMode(614.0d, 655.0f, 'h', 1);
            this.recorder.onRangeDragged(0.25f, 0.75f);
        }
    }
}
