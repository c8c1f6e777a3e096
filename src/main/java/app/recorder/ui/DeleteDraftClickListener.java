/*
 * Click handler for a draft row's delete control: it logs an analytics event, then asks the owner
 * to show a dialog for the holder's current position.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class DeleteDraftClickListener implements View.OnClickListener {
    public final Recorder_em_IwfkyFhynanyd.DraftAdapter.DraftHolder item;

    public DeleteDraftClickListener(Recorder_em_IwfkyFhynanyd.DraftAdapter.DraftHolder item, Recorder_em_IwfkyFhynanyd.DraftAdapter adapter) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(item.adapter.owner, "drafts", "drafts", "drafts_delete");
        int pos = item.getPosition();
        // A negative position, or one past the end after the list shrank, shows no dialog, so the
        // dialog never refers to a missing draft.
        if (pos >= 0 && pos < Recorder_em_IwfkyFhynanyd.getDrafts(item.adapter.owner).size()) {
            Recorder_em_IwfkyFhynanyd.showDialog(item.adapter.owner, 'r', "m_delet0", true, pos);
        }
    }
}
