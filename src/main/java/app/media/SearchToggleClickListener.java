/*
 * Click handler that opens search once: it logs an event, shows the soft keyboard for the content
 * view, marks search open and selects the search field.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.panel.RecorderPanel;

public class SearchToggleClickListener implements View.OnClickListener {
    public final RecorderPanel recorder;

    public SearchToggleClickListener(RecorderPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        // A selected field means search is already open, so repeat clicks return here without
        // logging or touching the keyboard.
        if (RecorderPanel.getSearchField(recorder).isSelected()) {
            return;
        }
        RecorderPanel.logEvent(recorder, "m_iews2", "m_lidV1", "m_inva0");
        RecorderPanel.getInputMethodManager(recorder).showSoftInput(RecorderPanel.getContentView(recorder), 0);
        RecorderPanel.setSearchOpen(recorder, true);
        RecorderPanel.getSearchField(recorder).setSelected(true);
        // configure runs only when check returns false, and then with true; ShowPanelClickListener
        // uses the opposite test and passes false.
        if (!RecorderPanel.getContentView(recorder).check(1010.0, 's')) {
            RecorderPanel.getContentView(recorder).configure('b', 1068, true);
        }
    }
}
