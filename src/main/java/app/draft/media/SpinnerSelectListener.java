/*
 * Forwards a spinner choice to the owner's index listener. The selected position is mapped through
 * TraceTable.valueAt to an index value, which is passed to onIndexSelected when a listener is set.
 * The owner's refresh runs after every selection, whether or not a listener is set.
 */
package app.draft.media;

import android.view.View;
import android.widget.AdapterView;

import app.media.TraceTable;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_RaHtqtwLfqqjwdAnjb;

/**
 * select spinner
 */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    public final Recorder_em_RaHtqtwLfqqjwdAnjb owner;

    public SpinnerSelectListener(Recorder_em_RaHtqtwLfqqjwdAnjb owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (Recorder_em_RaHtqtwLfqqjwdAnjb.getListener(owner) != null) {
            // The position is used directly as a TraceTable slot, so the spinner's entries must
            // follow TraceTable's order.
            int index = TraceTable.valueAt(position);
            Recorder_em_RaHtqtwLfqqjwdAnjb.getListener(owner).onIndexSelected(index);
            Recorder_em_RaHtqtwLfqqjwdAnjb.securityFlagHelper += 1;
            Recorder_em_RaHtqtwLfqqjwdAnjb.securityLinkHelper = !Recorder_em_RaHtqtwLfqqjwdAnjb.securityLinkHelper;
            Recorder_em_RaHtqtwLfqqjwdAnjb.securityFlagHelper += 1;
        }
        Recorder_em_RaHtqtwLfqqjwdAnjb.refresh(owner);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // donothing
    }
}
