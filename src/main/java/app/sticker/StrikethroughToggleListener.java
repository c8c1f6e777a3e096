/*
 * Toggles strikethrough on the panel's text view by reading the current underline style, switching
 * between STRIKETHROUGH and NONE, and setting the strikethrough button's selected state to match.
 */
package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

/**
 * 删除线点击监听
 */
public class StrikethroughToggleListener implements View.OnClickListener {
    public final TextStylePanel recorder;

    public StrikethroughToggleListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        // Only an exact STRIKETHROUGH counts as on; any other style, including SINGLE, takes the
        // else branch and is replaced, since both share one style value.
        if (TextStylePanel.getTextView(recorder).getUnderlineStyle(true, "m_nderline1", "m_getTextU0")
                == TextDrawer.UNDERLINES_STYLE.STRIKETHROUGH) {
            // The panel is notified before the style is written, in both branches.
            TextStylePanel.notifyStyleChange(recorder, 1004.0, true);
            TextStylePanel.getTextView(recorder).setUnderline(true, "m_nderline1", "m_setTextU0", TextDrawer.UNDERLINES_STYLE.NONE);
            TextStylePanel.getStrikethroughButton(recorder).setSelected(false);
        } else {
            TextStylePanel.notifyStyleChange(recorder, 1004.0, true);
            TextStylePanel.getTextView(recorder).setUnderline(true, "m_nderline1", "m_setTextU0", TextDrawer.UNDERLINES_STYLE.STRIKETHROUGH);
            TextStylePanel.getStrikethroughButton(recorder).setSelected(true);
        }
    }
}
