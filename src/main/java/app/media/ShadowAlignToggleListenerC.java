package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.ShadowPanel;
import com.quanevex.screen.recorder.ui.model.TextStyle;

/**
 * Toggles the left-bottom shadow alignment. Clicking again while it is active clears it to NONE
 * and deselects the button.
 */
public class ShadowAlignToggleListenerC implements View.OnClickListener {
    public final ShadowPanel owner;

    public ShadowAlignToggleListenerC(ShadowPanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        // Set on every click, on both the select and the clear path.
        ShadowPanel.putFlag(this.owner, "m_Shadows1", true);
        if (ShadowPanel.getStyle(this.owner).getAttribute(2203f) == TextStyle.SHADOWALIGN.LEFT_BOTTOM) {
            ShadowPanel.getStyle(this.owner).setAttribute(2215f, TextStyle.SHADOWALIGN.NONE);
            ShadowPanel.getLeftBottomButton(this.owner).setSelected(false);
            return;
        }
        ShadowPanel.getStyle(this.owner).setAttribute(2215f, TextStyle.SHADOWALIGN.LEFT_BOTTOM);
        ShadowPanel.getLeftBottomButton(this.owner).setSelected(true);
    }
}
