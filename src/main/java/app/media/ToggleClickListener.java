/*
 * Click handler that flips the text view's italic flag and then redraws the view. The highlight
 * button's selected state and the highlight control's focusability follow the new value.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.TextStylePanel;

public class ToggleClickListener implements View.OnClickListener {
    public final TextStylePanel recorder;

    public ToggleClickListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        // Turning italic on makes the highlight control focusable, and turning it off makes it
        // unfocusable, so the control can only receive focus while italic is set.
        if (TextStylePanel.getTextView(recorder).isItalic(1064.0, 't')) {
            TextStylePanel.getTextView(recorder).setItalic(1112.0, 1189.0F, false);
            TextStylePanel.getHighlightButton(recorder).setSelected(false);
            TextStylePanel.getHighlightControl(recorder).setFocusable(false);
        } else {
            TextStylePanel.getTextView(recorder).setItalic(1112.0, 1189.0F, true);
            TextStylePanel.getHighlightButton(recorder).setSelected(true);
            TextStylePanel.getHighlightControl(recorder).setFocusable(true);
        }
        if (TextStylePanel.getTextView(recorder) != null) {
            TextStylePanel.getTextView(recorder).invalidate();
        }
    }
}
