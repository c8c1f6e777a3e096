/*
 * Toggles the right-bottom text shadow on each button click, after first marking the shadow as
 * changed. If right-bottom is already set, it resets the alignment to NONE and deselects the
 * button. Otherwise it applies right-bottom and selects the button. No other alignment button is
 * touched here.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class ShadowAlignToggleListenerA implements View.OnClickListener {
    public final TextStylePanel owner;

    public ShadowAlignToggleListenerA(TextStylePanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.markShadowChanged(this.owner, "m_Shadows1", true);
        if (TextStylePanel.getTextView(this.owner).getShadowAlign(2203f) == TextDrawer.SHADOWALIGN.RIGHT_BOTTOM) {
            TextStylePanel.getTextView(this.owner).setShadowAlign(2215f, TextDrawer.SHADOWALIGN.NONE);
            TextStylePanel.getRightBottomButton(this.owner).setSelected(false);
            return;
        }
        TextStylePanel.getTextView(this.owner).setShadowAlign(2215f, TextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
        TextStylePanel.getRightBottomButton(this.owner).setSelected(true);
    }
}
