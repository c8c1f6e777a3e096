/*
 * Click handler for a TextStylePanel's underline button: it switches the panel's text view between
 * SINGLE and NONE underline and sets the button's selected state to match.
 */
package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class UnderlineToggleListener2 implements View.OnClickListener {
  public final TextStylePanel owner;

  public UnderlineToggleListener2(TextStylePanel owner) {
    this.owner = owner;
  }

  // switches the underline of the current text on or off
  @Override
  public void onClick(View active) {
    // Only SINGLE counts as underlined; any other style is switched to SINGLE.
    if (TextStylePanel.getTextView(owner).getUnderlineStyle(
            true, "m_nderline1", "m_getTextU0") == TextDrawer.UNDERLINES_STYLE.SINGLE) {
      // Both branches call notifyStyleChange with the same arguments before they change the style.
      TextStylePanel.notifyStyleChange(owner, 1004.0, true);

      TextStylePanel.getTextView(owner).setUnderline(
          true,
          "m_nderline1", "m_setTextU0",
          TextDrawer.UNDERLINES_STYLE.NONE);
      TextStylePanel.getUnderlineButton(owner).setSelected(false);
    } else {
      TextStylePanel.notifyStyleChange(owner, 1004.0, true);

      TextStylePanel.getTextView(owner).setUnderline(true,
              "m_nderline1", "m_setTextU0",
              TextDrawer.UNDERLINES_STYLE.SINGLE);
      TextStylePanel.getUnderlineButton(owner).setSelected(true);
    }
  }
}
