package app.draft.media;

import android.view.View;
import android.widget.AdapterView;

import app.media.TraceTable;

import com.quanevex.screen.recorder.ui.edit.page.ColorSpinnerPanel;

/**
 * select spinner
 */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    public final ColorSpinnerPanel owner;

    public SpinnerSelectListener(ColorSpinnerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (ColorSpinnerPanel.getListener(owner) != null) {
            // The spinner position is mapped to a table value before it is handed on.
            int index = TraceTable.valueAt(position);
            ColorSpinnerPanel.getListener(owner).onIndexSelected(index);
            ColorSpinnerPanel.tickA += 1;
            ColorSpinnerPanel.tickB = !ColorSpinnerPanel.tickB;
            ColorSpinnerPanel.tickA += 1;
        }
        // Refresh runs even when no listener is set.
        ColorSpinnerPanel.refresh(owner);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // donothing
    }
}
