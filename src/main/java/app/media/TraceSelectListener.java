/*
 * Callback that finds the selected index among TraceTable's values. On a match at position i0, it
 * applies the index as char spacing, sets the model's left margin to i0 and redraws.
 */
package app.media;

import com.quanevex.screen.recorder.editor.TextStylePanel;

public class TraceSelectListener implements IndexCallback {
    public final TextStylePanel recorder;

    public TraceSelectListener(TextStylePanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onIndexSelected(int index) {
        // The loop runs only while the model is non-null and colorInitialized is set, and it stops
        // at the first match. For example, index 5 stored at table position 2 gives spacing 5 and
        // margin 2.
        for (int i0 = 0; TextStylePanel.getTextView(recorder).getModel(914.0, 'e') != null
                && recorder.colorInitialized && i0 < TraceTable.count; i0++) {
            if (index == TraceTable.valueAt(i0)) {
                TextStylePanel.getTextView(recorder).setCharSpacing(1176, 1171.0F, index);
                TextStylePanel.getTextView(recorder).getModel(914.0, 'e')
                        .setLeftMargin('f', "m_setSideTrace0", i0);
                TextStylePanel.getTextView(recorder).invalidate();
                break;
            }
        }
        // The first callback only marks the panel as initialized
        if (!recorder.colorInitialized) {
            recorder.colorInitialized = true;
        }
    }
}
