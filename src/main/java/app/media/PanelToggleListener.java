/*
 * Click handler that switches a control panel to tab A. When that tab is not already selected, it
 * updates the panel's labels, shows panel A, marks tab A selected and hides the text overlay's
 * cursor if it is showing.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;

public class PanelToggleListener implements View.OnClickListener {
    public final Recorder_em_RaNsxyfYjcyAnjb8 panel;

    public PanelToggleListener(Recorder_em_RaNsxyfYjcyAnjb8 controlPanel) {
        panel = controlPanel;
    }

    public void onClick(View view) {
        // Repeat taps on an already selected tab do nothing.
        if (!Recorder_em_RaNsxyfYjcyAnjb8.getTabA(panel).isSelected()) {
            Recorder_em_RaNsxyfYjcyAnjb8.setLabels(panel,"m_iews2","m_lidV1","m_inva0");

            Recorder_em_RaNsxyfYjcyAnjb8.getPanelA(panel).setVisibility(View.VISIBLE);
            Recorder_em_RaNsxyfYjcyAnjb8.getTabA(panel).setSelected(true);


            if (Recorder_em_RaNsxyfYjcyAnjb8.getTextOverlay(panel).isCursorShown(1010.0, 's')) {
                Recorder_em_RaNsxyfYjcyAnjb8.getTextOverlay(panel).setCursorVisible('b', 1068, false);
            }
        }
    }
}
