/*
 * Click handler for a draft row's edit control: it logs an analytics event, then, if the holder's
 * position is still inside the drafts list, starts the Recorder_em_AnijtRfnsFhynanyd activity with
 * that draft's project under the extra key "draft".
 */
package app.recorder.ui;

import android.content.Intent;
import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class EditDraftClickListener implements View.OnClickListener {
    public final Recorder_em_IwfkyFhynanyd.DraftAdapter.DraftHolder item;

    public EditDraftClickListener(Recorder_em_IwfkyFhynanyd.DraftAdapter.DraftHolder item, Recorder_em_IwfkyFhynanyd.DraftAdapter adapter) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(item.adapter.owner, "drafts", "drafts", "drafts_edit");
        int pos = item.getPosition();
        // A position outside the list, for example after an item was removed, opens nothing.
        if (pos >= 0 && pos < Recorder_em_IwfkyFhynanyd.getDrafts(item.adapter.owner).size()) {
            Recorder_em_IwfkyFhynanyd.ProjectItem item2 = (Recorder_em_IwfkyFhynanyd.ProjectItem) Recorder_em_IwfkyFhynanyd.getDrafts(item.adapter.owner).get(pos);
            Intent intent = new Intent(item.adapter.owner, Recorder_em_AnijtRfnsFhynanyd.class);
            intent.putExtra("draft", Recorder_em_IwfkyFhynanyd.ProjectItem.getProject(item2));
            // The holder's adapter owner serves as both the Intent's context and the caller of
            // startActivity.
            item.adapter.owner.startActivity(intent);
        }
    }
}
