package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.screens.activity.WorksActivity;

public class DeleteDraftClickListener implements View.OnClickListener {
    public final WorksActivity.DraftAdapter.DraftViewHolder item;

    public DeleteDraftClickListener(WorksActivity.DraftAdapter.DraftViewHolder item, WorksActivity.DraftAdapter adapter) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(item.adapter.owner, "drafts", "drafts", "drafts_delete");
        int pos = item.getPosition();
        // The event is logged before the range check, so taps on a stale row still count. Only
        // in-range positions open the dialog.
        if (pos >= 0 && pos < WorksActivity.getDrafts(item.adapter.owner).size()) {
            WorksActivity.showDialog(item.adapter.owner, 'r', "m_delet0", true, pos);
        }
    }
}
