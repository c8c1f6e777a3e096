/*
 * Click handler that aligns the panel's text view to the right. It then selects only the right
 * alignment button and clears the left and center buttons, so the three buttons behave as a
 * single-choice group.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class AlignRightClickListener implements View.OnClickListener {
    public final TextStylePanel recorder;

    public AlignRightClickListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.getTextView(recorder).setTextAlign(TextDrawer.TEXTALIGN.RIGHT);
        TextStylePanel.getAlignLeftButton(recorder).setSelected(false);
        TextStylePanel.getAlignCenterButton(recorder).setSelected(false);
        TextStylePanel.getAlignRightButton(recorder).setSelected(true);
    }
}
