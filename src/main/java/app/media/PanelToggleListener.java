package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.ControlPanel;

public class PanelToggleListener implements View.OnClickListener {
    public final ControlPanel panel;

    public PanelToggleListener(ControlPanel controlPanel) {
        panel = controlPanel;
    }

    /**
     * Does nothing if tab A is already selected, so repeated taps don't redo the switch.
     */
    public void onClick(View view) {
        if (!ControlPanel.getTabA(panel).isSelected()) {
            ControlPanel.setLabels(panel,"m_iews2","m_lidV1","m_inva0");

            ControlPanel.getPanelA(panel).setVisibility(View.VISIBLE);
            ControlPanel.getTabA(panel).setSelected(true);


            // Shows panel A and selects its tab, then hides the text cursor if the overlay
            // currently shows one.
            if (ControlPanel.getTextOverlay(panel).isCursorShown(1010.0, 's')) {
                ControlPanel.getTextOverlay(panel).setCursorVisible('b', 1068, false);
            }
        }
    }
}
