package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.ShadowPanel;
import com.quanevex.screen.recorder.ui.model.TextStyle;

/**
 * Toggles bottom shadow alignment. A click while bottom is already active clears it to NONE and
 * deselects the button.
 */
public class ShadowAlignToggleListenerD implements View.OnClickListener {
    public final ShadowPanel owner;

    public ShadowAlignToggleListenerD(ShadowPanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        // Set on every click, before deciding select or clear.
        ShadowPanel.putFlag(this.owner, "m_Shadows1", true);
        if (ShadowPanel.getStyle(this.owner).getAttribute(2203f) == TextStyle.SHADOWALIGN.BOTTOM) {
            ShadowPanel.getStyle(this.owner).setAttribute(2215f, TextStyle.SHADOWALIGN.NONE);
            ShadowPanel.getBottomButton(this.owner).setSelected(false);
            return;
        }
        ShadowPanel.getStyle(this.owner).setAttribute(2215f, TextStyle.SHADOWALIGN.BOTTOM);
        ShadowPanel.getBottomButton(this.owner).setSelected(true);
    }
}
