package app.recorder.ui;

import android.content.Intent;
import android.view.View;

import com.quanevex.screen.recorder.app.ui.screens.activity.EditorActivity;
import com.quanevex.screen.recorder.app.ui.screens.activity.WorksActivity;

public class EditDraftClickListener implements View.OnClickListener {
    public final WorksActivity.DraftAdapter.DraftViewHolder item;

    /**
     * The adapter argument is not stored. The owner is reached through the view holder's adapter
     * field instead.
     */
    public EditDraftClickListener(WorksActivity.DraftAdapter.DraftViewHolder item, WorksActivity.DraftAdapter adapter) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(item.adapter.owner, "drafts", "drafts", "drafts_edit");
        int pos = item.getPosition();
        // A negative or stale position is ignored, but the event has already been logged.
        if (pos >= 0 && pos < WorksActivity.getDrafts(item.adapter.owner).size()) {
            WorksActivity.ProjectItem item2 = (WorksActivity.ProjectItem) WorksActivity.getDrafts(item.adapter.owner).get(pos);
            Intent intent = new Intent(item.adapter.owner, EditorActivity.class);
            // The editor receives the draft's project under the "draft" extra.
            intent.putExtra("draft", WorksActivity.ProjectItem.getProject(item2));
            item.adapter.owner.startActivity(intent);
        }
    }
}
