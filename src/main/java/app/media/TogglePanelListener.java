package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.ControlPanel;

public class TogglePanelListener implements View.OnClickListener {
    public final ControlPanel panel;

    public TogglePanelListener(ControlPanel controlPanel) {
        panel = controlPanel;
    }

    /**
     * Does nothing if tab B is already selected.
     */
    public void onClick(View view) {
        if (!ControlPanel.getTabB(panel).isSelected()) {
            ControlPanel.setLabels(panel, "m_iews2", "m_lidV1", "m_inva0");

            // Restores the panel's default state before marking tab B selected, then hides a
            // visible text cursor.
            ControlPanel.setState(panel, ControlPanel.getDefaultState(panel));
            ControlPanel.getTabB(panel).setSelected(true);

            if (ControlPanel.getTextOverlay(panel).isCursorShown(1010.0, 's')) {
                ControlPanel.getTextOverlay(panel).setCursorVisible('b', 1068, false);
            }
        }
    }
}
