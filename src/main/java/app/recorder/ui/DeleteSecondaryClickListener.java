package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.screens.activity.WorksActivity;

public class DeleteSecondaryClickListener implements View.OnClickListener {
    public final WorksActivity.VideoAdapter.VideoViewHolder item;

    public DeleteSecondaryClickListener(WorksActivity.VideoAdapter.VideoViewHolder item, WorksActivity.VideoAdapter adapter) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Unlike the drafts delete, nothing is logged here. Only in-range positions open the
        // dialog, passing false where the drafts delete passes true.
        int pos = item.getPosition();
        if (pos >= 0 && pos < WorksActivity.getWorks(item.adapter.owner).size()) {
            WorksActivity.showDialog(item.adapter.owner, 'r', "m_delet0", false, pos);
        }
    }
}
