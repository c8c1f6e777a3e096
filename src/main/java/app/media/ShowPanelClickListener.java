/*
 * Click handler that reveals the search panel, marks the search toggle view selected and logs one
 * event.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.panel.RecorderPanel;

public class ShowPanelClickListener implements View.OnClickListener {
    public final RecorderPanel recorder;

    public ShowPanelClickListener(RecorderPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        // Once the toggle is selected, further clicks return here without logging or changing any
        // view.
        if (RecorderPanel.getSearchToggleView(recorder).isSelected()) {
            return;
        }
        RecorderPanel.logEvent(recorder, "m_iews2", "m_lidV1", "m_inva0");
        RecorderPanel.getSearchPanel(recorder).setVisibility(View.VISIBLE);
        RecorderPanel.getSearchToggleView(recorder).setSelected(true);
        if (RecorderPanel.getContentView(recorder).check(1010.0, 's')) {
            RecorderPanel.getContentView(recorder).configure('b', 1068, false);
        }
    }
}
