package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.ControlPanel;

public class ShowAltPanelListener implements View.OnClickListener {
    public final ControlPanel panel;

    public ShowAltPanelListener(ControlPanel controlPanel) {
        panel = controlPanel;
    }

    /**
     * Does nothing if tab C is already selected. Otherwise it shows panel C, selects tab C and
     * hides a visible text cursor.
     */
    public void onClick(View view) {
        if (!ControlPanel.getTabC(panel).isSelected()) {
            ControlPanel.setLabels(panel, "m_iews2", "m_lidV1", "m_inva0");

            ControlPanel.getPanelC(panel).setVisibility(View.VISIBLE);
            ControlPanel.getTabC(panel).setSelected(true);

            if (ControlPanel.getTextOverlay(panel).isCursorShown(1010.0, 's')) {
                ControlPanel.getTextOverlay(panel).setCursorVisible('b', 1068, false);
            }
        }
    }
}
