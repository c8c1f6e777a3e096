/*
 * Click handler that switches the control panel to tab B. When that tab is not already selected,
 * it updates the labels, restores the panel's default state, selects tab B and hides the text
 * overlay's cursor if it is showing.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;

public class TogglePanelListener implements View.OnClickListener {
    public final Recorder_em_RaNsxyfYjcyAnjb8 panel;

    public TogglePanelListener(Recorder_em_RaNsxyfYjcyAnjb8 controlPanel) {
        panel = controlPanel;
    }

    public void onClick(View view) {
        if (!Recorder_em_RaNsxyfYjcyAnjb8.getTabB(panel).isSelected()) {
            Recorder_em_RaNsxyfYjcyAnjb8.setLabels(panel, "m_iews2", "m_lidV1", "m_inva0");

            // This branch resets the panel to its default state rather than making a panel
            // visible.
            Recorder_em_RaNsxyfYjcyAnjb8.setState(panel, Recorder_em_RaNsxyfYjcyAnjb8.getDefaultState(panel));
            Recorder_em_RaNsxyfYjcyAnjb8.getTabB(panel).setSelected(true);

            if (Recorder_em_RaNsxyfYjcyAnjb8.getTextOverlay(panel).isCursorShown(1010.0, 's')) {
                Recorder_em_RaNsxyfYjcyAnjb8.getTextOverlay(panel).setCursorVisible('b', 1068, false);
            }
        }
    }
}
