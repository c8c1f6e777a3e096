package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.TextStickerEditor;
import com.quanevex.screen.recorder.editor.model.TextStyles;

public class UnderlineToggleListener2 implements View.OnClickListener {
  public final TextStickerEditor owner;

  public UnderlineToggleListener2(TextStickerEditor owner) {
    this.owner = owner;
  }

  // switches the underline of the current text on or off
  @Override
  public void onClick(View active) {
    // Any style other than UNDERLINE turns underline on, so the button's selected state always
    // ends up matching the style just written.
    if (TextStickerEditor.getTextSettings(owner).getUnderlineStyle(
            true, "m_nderline1", "m_getTextU0") == TextStyles.UNDERLINES_STYLE.UNDERLINE) {
      // Runs in both branches while the old style is still set, before setUnderlineStyle changes
      // it.
      TextStickerEditor.beforeStyleChange(owner, 1004.0, true);

      TextStickerEditor.getTextSettings(owner).setUnderlineStyle(
          true,
          "m_nderline1", "m_setTextU0",
          TextStyles.UNDERLINES_STYLE.NONE);
      TextStickerEditor.getUnderlineButton(owner).setSelected(false);
    } else {
      TextStickerEditor.beforeStyleChange(owner, 1004.0, true);

      TextStickerEditor.getTextSettings(owner).setUnderlineStyle(true,
              "m_nderline1", "m_setTextU0",
              TextStyles.UNDERLINES_STYLE.UNDERLINE);
      TextStickerEditor.getUnderlineButton(owner).setSelected(true);
    }
  }
}
