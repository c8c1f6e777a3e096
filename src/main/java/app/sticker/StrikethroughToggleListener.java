package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.Recorder;
import com.quanevex.screen.recorder.editor.text.TextStyle;

/**
 * 删除线点击监听
 */
public class StrikethroughToggleListener implements View.OnClickListener {
    public final Recorder recorder;

    public StrikethroughToggleListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        // Same shared style value as underline: enabling strikethrough replaces underline, and
        // turning it off clears both.
        if (Recorder.getTextView(recorder).getUnderlineStyle(true, "m_nderline1", "m_getTextU0")
                == TextStyle.UNDERLINES_STYLE.STRIKETHROUGH) {
            // The change is notified before the style is set, in both branches; only this button's
            // selection is updated.
            Recorder.notifyStyleChange(recorder, 1004.0, true);
            Recorder.getTextView(recorder).setUnderlineStyle(true, "m_nderline1", "m_setTextU0", TextStyle.UNDERLINES_STYLE.NONE);
            Recorder.getStrikethroughButton(recorder).setSelected(false);
        } else {
            Recorder.notifyStyleChange(recorder, 1004.0, true);
            Recorder.getTextView(recorder).setUnderlineStyle(true, "m_nderline1", "m_setTextU0", TextStyle.UNDERLINES_STYLE.STRIKETHROUGH);
            Recorder.getStrikethroughButton(recorder).setSelected(true);
        }
    }
}
