/*
 * Each click marks the shadow as changed and then flips the bottom shadow. If the current
 * alignment is BOTTOM, it goes back to NONE and the bottom button is deselected. Any other
 * alignment, NONE included, is replaced by BOTTOM with the button selected. Other buttons are not
 * touched.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class ShadowAlignToggleListenerD implements View.OnClickListener {
    public final TextStylePanel owner;

    public ShadowAlignToggleListenerD(TextStylePanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.markShadowChanged(this.owner, "m_Shadows1", true);
        if (TextStylePanel.getTextView(this.owner).getShadowAlign(2203f) == TextDrawer.SHADOWALIGN.BOTTOM) {
            TextStylePanel.getTextView(this.owner).setShadowAlign(2215f, TextDrawer.SHADOWALIGN.NONE);
            TextStylePanel.getBottomButton(this.owner).setSelected(false);
            return;
        }
        TextStylePanel.getTextView(this.owner).setShadowAlign(2215f, TextDrawer.SHADOWALIGN.BOTTOM);
        TextStylePanel.getBottomButton(this.owner).setSelected(true);
    }
}
