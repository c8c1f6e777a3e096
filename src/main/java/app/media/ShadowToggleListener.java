/*
 * Click handler that toggles the text view's shadow between TOP and NONE. It first marks the
 * panel's shadow as changed, then matches the shadow button's selection to the result. Any other
 * alignment, such as RIGHT_TOP, becomes TOP, while the right-shadow button is left untouched.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class ShadowToggleListener implements View.OnClickListener {
    public final TextStylePanel recorder;

    public ShadowToggleListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.markShadowChanged(recorder, "m_Shadows1", true);
        if (TextStylePanel.getTextView(recorder).getShadowAlign(2203.0F) == TextDrawer.SHADOWALIGN.TOP) {
            TextStylePanel.getTextView(recorder).setShadowAlign(2215.0F, TextDrawer.SHADOWALIGN.NONE);
            TextStylePanel.getShadowButton(recorder).setSelected(false);
        } else {
            TextStylePanel.getTextView(recorder).setShadowAlign(2215.0F, TextDrawer.SHADOWALIGN.TOP);
            TextStylePanel.getShadowButton(recorder).setSelected(true);
        }
    }
}
