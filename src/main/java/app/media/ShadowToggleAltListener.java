/*
 * Click handler that toggles the text view's shadow between RIGHT_TOP and NONE. It first marks the
 * panel's shadow as changed, then matches the right-shadow button's selection to the result. Any
 * other alignment, such as TOP, becomes RIGHT_TOP, while the other shadow button is left as it
 * was.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class ShadowToggleAltListener implements View.OnClickListener {
    public final TextStylePanel recorder;

    public ShadowToggleAltListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.markShadowChanged(recorder, "m_Shadows1", true);
        if (TextStylePanel.getTextView(recorder).getShadowAlign(2203.0F) ==
           TextDrawer.SHADOWALIGN.RIGHT_TOP)
        {
            TextStylePanel.getTextView(recorder).setShadowAlign(2215.0F, TextDrawer.SHADOWALIGN.NONE);
            TextStylePanel.getRightShadowButton(recorder).setSelected(false);
        }
        else
        {
            TextStylePanel.getTextView(recorder).setShadowAlign(2215.0F, TextDrawer.SHADOWALIGN.RIGHT_TOP);
            TextStylePanel.getRightShadowButton(recorder).setSelected(true);
        }
    }
}
