package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.ShadowPanel;
import com.quanevex.screen.recorder.ui.model.TextStyle;

/**
 * Toggles the left-top shadow alignment. A second click on an active left-top clears it to NONE.
 */
public class ShadowAlignToggleListenerB implements View.OnClickListener {
    public final ShadowPanel owner;

    public ShadowAlignToggleListenerB(ShadowPanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        // Set on every click, whether the alignment is turned on or off.
        ShadowPanel.putFlag(this.owner, "m_Shadows1", true);
        if (ShadowPanel.getStyle(this.owner).getAttribute(2203f) == TextStyle.SHADOWALIGN.LEFT_TOP) {
            ShadowPanel.getLeftTopButton(this.owner).setSelected(false);
            ShadowPanel.getStyle(this.owner).setAttribute(2215f, TextStyle.SHADOWALIGN.NONE);
            return;
        }
        ShadowPanel.getStyle(this.owner).setAttribute(2215f, TextStyle.SHADOWALIGN.LEFT_TOP);
        ShadowPanel.getLeftTopButton(this.owner).setSelected(true);
    }
}
