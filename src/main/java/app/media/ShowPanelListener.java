/*
 * Click handler that updates the control panel's labels and then applies the model taken from its
 * text overlay to the panel.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;

public class ShowPanelListener implements View.OnClickListener {
    public final Recorder_em_RaNsxyfYjcyAnjb8 panel;

    public ShowPanelListener(Recorder_em_RaNsxyfYjcyAnjb8 controlPanel) {
        panel = controlPanel;
    }

    public void onClick(View view) {
        // There is no selected-tab check, so every click reapplies the model.
        Recorder_em_RaNsxyfYjcyAnjb8.setLabels(panel,"m_iews2","m_lidV1","m_inva0");


        panel.applyModel(
                Recorder_em_RaNsxyfYjcyAnjb8.getTextOverlay(panel).getModel(914.0, 'e'));
    }
}
