/*
 * Click handler for a work row's delete control: it logs no analytics event, checks the position
 * against the works list, and passes false where the draft version passes true.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class DeleteSecondaryClickListener implements View.OnClickListener {
    public final Recorder_em_IwfkyFhynanyd.VideoAdapter.WorkHolder item;

    public DeleteSecondaryClickListener(Recorder_em_IwfkyFhynanyd.VideoAdapter.WorkHolder item, Recorder_em_IwfkyFhynanyd.VideoAdapter adapter) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int pos = item.getPosition();
        // A negative or stale position shows nothing, so the dialog never gets an index outside
        // the works list.
        if (pos >= 0 && pos < Recorder_em_IwfkyFhynanyd.getWorks(item.adapter.owner).size()) {
            Recorder_em_IwfkyFhynanyd.showDialog(item.adapter.owner, 'r', "m_delet0", false, pos);
        }
    }
}
