package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.Recorder;
import com.quanevex.screen.recorder.editor.text.TextStyle;

/**
 * 下划线切换
 */
public class UnderlineToggleListener implements View.OnClickListener {
    public final Recorder recorder;

    public UnderlineToggleListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        // Underline and strikethrough share one style value, so turning underline on replaces any
        // strikethrough.
        if (Recorder.getTextView(recorder).getUnderlineStyle(true, "m_nderline1", "m_getTextU0")
                == TextStyle.UNDERLINES_STYLE.UNDERLINE) {
            // Both branches notify before changing the style; only the underline button's state is
            // updated here.
            Recorder.notifyStyleChange(recorder, 1004.0, true);
            Recorder.getTextView(recorder).setUnderlineStyle(true, "m_nderline1", "m_setTextU0", TextStyle.UNDERLINES_STYLE.NONE);
            Recorder.getUnderlineButton(recorder).setSelected(false);
        } else {
            Recorder.notifyStyleChange(recorder, 1004.0, true);
            Recorder.getTextView(recorder).setUnderlineStyle(true, "m_nderline1", "m_setTextU0", TextStyle.UNDERLINES_STYLE.UNDERLINE);
            Recorder.getUnderlineButton(recorder).setSelected(true);
        }
    }
}
