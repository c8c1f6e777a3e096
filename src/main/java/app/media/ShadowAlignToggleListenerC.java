/*
 * Each click marks the shadow as changed and then flips the left-bottom shadow alignment. If
 * left-bottom is already active, the alignment returns to NONE and the button is deselected.
 * Otherwise left-bottom is applied and the button is selected. This listener leaves every other
 * alignment button alone.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class ShadowAlignToggleListenerC implements View.OnClickListener {
    public final TextStylePanel owner;

    public ShadowAlignToggleListenerC(TextStylePanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.markShadowChanged(this.owner, "m_Shadows1", true);
        if (TextStylePanel.getTextView(this.owner).getShadowAlign(2203f) == TextDrawer.SHADOWALIGN.LEFT_BOTTOM) {
            TextStylePanel.getTextView(this.owner).setShadowAlign(2215f, TextDrawer.SHADOWALIGN.NONE);
            TextStylePanel.getLeftBottomButton(this.owner).setSelected(false);
            return;
        }
        TextStylePanel.getTextView(this.owner).setShadowAlign(2215f, TextDrawer.SHADOWALIGN.LEFT_BOTTOM);
        TextStylePanel.getLeftBottomButton(this.owner).setSelected(true);
    }
}
