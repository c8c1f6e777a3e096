/*
 * Toggles single underline on the panel's text view by switching the shared underline style
 * between SINGLE and NONE and setting the underline button's selected state to match.
 */
package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

/**
 * 下划线切换
 */
public class UnderlineToggleListener implements View.OnClickListener {
    public final TextStylePanel recorder;

    public UnderlineToggleListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        // Only SINGLE counts as on; a STRIKETHROUGH style takes the else branch and is overwritten
        // with SINGLE.
        if (TextStylePanel.getTextView(recorder).getUnderlineStyle(true, "m_nderline1", "m_getTextU0")
                == TextDrawer.UNDERLINES_STYLE.SINGLE) {
            // The change notification comes before the style write in both branches.
            TextStylePanel.notifyStyleChange(recorder, 1004.0, true);
            TextStylePanel.getTextView(recorder).setUnderline(true, "m_nderline1", "m_setTextU0", TextDrawer.UNDERLINES_STYLE.NONE);
            TextStylePanel.getUnderlineButton(recorder).setSelected(false);
        } else {
            TextStylePanel.notifyStyleChange(recorder, 1004.0, true);
            TextStylePanel.getTextView(recorder).setUnderline(true, "m_nderline1", "m_setTextU0", TextDrawer.UNDERLINES_STYLE.SINGLE);
            TextStylePanel.getUnderlineButton(recorder).setSelected(true);
        }
    }
}
