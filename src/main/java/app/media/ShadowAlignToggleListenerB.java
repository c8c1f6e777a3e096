/*
 * Each click marks the shadow as changed and then flips the left-top shadow. If left-top is
 * current, the button is deselected and the alignment is reset to NONE. Otherwise left-top is
 * applied and its button selected. Buttons for other alignments are not changed by this listener.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class ShadowAlignToggleListenerB implements View.OnClickListener {
    public final TextStylePanel owner;

    public ShadowAlignToggleListenerB(TextStylePanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.markShadowChanged(this.owner, "m_Shadows1", true);
        if (TextStylePanel.getTextView(this.owner).getShadowAlign(2203f) == TextDrawer.SHADOWALIGN.LEFT_TOP) {
            TextStylePanel.getLeftTopButton(this.owner).setSelected(false);
            TextStylePanel.getTextView(this.owner).setShadowAlign(2215f, TextDrawer.SHADOWALIGN.NONE);
            return;
        }
        TextStylePanel.getTextView(this.owner).setShadowAlign(2215f, TextDrawer.SHADOWALIGN.LEFT_TOP);
        TextStylePanel.getLeftTopButton(this.owner).setSelected(true);
    }
}
