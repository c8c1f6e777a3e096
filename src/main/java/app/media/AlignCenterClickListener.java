/*
 * Click handler that centers the text in the panel's text view. It then selects only the center
 * alignment button and clears the left and right buttons, so the three buttons behave as a
 * single-choice group.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class AlignCenterClickListener implements View.OnClickListener {
    public final TextStylePanel recorder;

    public AlignCenterClickListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        TextStylePanel.getTextView(recorder).setTextAlign(TextDrawer.TEXTALIGN.CENTER);
        TextStylePanel.getAlignLeftButton(recorder).setSelected(false);
        TextStylePanel.getAlignCenterButton(recorder).setSelected(true);
        TextStylePanel.getAlignRightButton(recorder).setSelected(false);
    }
}
