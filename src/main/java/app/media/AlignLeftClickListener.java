/*
 * Click handler that aligns the panel's text view to the left. It then selects only the left
 * alignment button and clears the center and right buttons, so exactly one alignment button stays
 * selected.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class AlignLeftClickListener implements View.OnClickListener {
    public final TextStylePanel recorder;

    public AlignLeftClickListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.getTextView(recorder).setTextAlign(TextDrawer.TEXTALIGN.LEFT);
        TextStylePanel.getAlignLeftButton(recorder).setSelected(true);
        TextStylePanel.getAlignCenterButton(recorder).setSelected(false);
        TextStylePanel.getAlignRightButton(recorder).setSelected(false);
    }
}
