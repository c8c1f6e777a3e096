package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.ControlPanel;

public class ShowPanelListener implements View.OnClickListener {
    public final ControlPanel panel;

    public ShowPanelListener(ControlPanel controlPanel) {
        panel = controlPanel;
    }

    /**
     * Unlike the tab listeners, there is no selected-state check. Every tap resets the labels and
     * reapplies the overlay's current text model.
     */
    public void onClick(View view) {
        ControlPanel.setLabels(panel,"m_iews2","m_lidV1","m_inva0");


        panel.applyModel(
                ControlPanel.getTextOverlay(panel).getTextModel(914.0, 'e'));
    }
}
