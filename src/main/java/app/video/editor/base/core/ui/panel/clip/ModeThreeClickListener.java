package app.video.editor.base.core.ui.panel.clip;

import android.view.View;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

/**
 * The tab back to trim mode (mode 0), the counterpart of ModeOneClickListener and
 * ModeTwoClickListener: the slider returns to the range the panel was opened with.
 */
public class ModeThreeClickListener implements View.OnClickListener {
    public final ClipTrimView recorder;

    public ModeThreeClickListener(ClipTrimView selectorView) {
        this.recorder = selectorView;
    }

    @Override
    public void onClick(View view) {
        if (this.recorder.mode != ClipTrimView.MODE_TRIM) {
            ClipTrimView.selectTab(this.recorder, 1129.0f, ClipTrimView.MODE_TRIM);
            ClipTrimView.moveIndicator(this.recorder, "m_i01", 'w', ClipTrimView.getTrackStart(this.recorder) - ClipTrimView.getSideMargin(this.recorder) / 2.0f);
            this.recorder.mode = ClipTrimView.MODE_TRIM;
            // setMode puts the slider back on the saved range, so the kept range follows it.
            ClipTrimView.getTrimView(this.recorder).setMode(614.0d, 655.0f, 'h', ClipTrimView.MODE_TRIM);
            this.recorder.onRangeChanged(ClipTrimView.getSavedStart(this.recorder), ClipTrimView.getSavedEnd(this.recorder));
        }
    }
}
