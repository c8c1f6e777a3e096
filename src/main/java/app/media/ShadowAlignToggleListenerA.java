package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.ShadowPanel;
import com.quanevex.screen.recorder.ui.model.TextStyle;

/**
 * Toggles the right-bottom shadow alignment. Clicking while it is already active resets it to NONE
 * and deselects the button.
 */
public class ShadowAlignToggleListenerA implements View.OnClickListener {
    public final ShadowPanel owner;

    public ShadowAlignToggleListenerA(ShadowPanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        // Set on every click, whether the alignment is being selected or cleared.
        ShadowPanel.putFlag(this.owner, "m_Shadows1", true);
        if (ShadowPanel.getStyle(this.owner).getAttribute(2203f) == TextStyle.SHADOWALIGN.RIGHT_BOTTOM) {
            ShadowPanel.getStyle(this.owner).setAttribute(2215f, TextStyle.SHADOWALIGN.NONE);
            ShadowPanel.getRightBottomButton(this.owner).setSelected(false);
            return;
        }
        ShadowPanel.getStyle(this.owner).setAttribute(2215f, TextStyle.SHADOWALIGN.RIGHT_BOTTOM);
        ShadowPanel.getRightBottomButton(this.owner).setSelected(true);
    }
}
