package app.recorder.ui;

import com.quanevex.screen.recorder.module.ui.main.activity.WorksActivity;

/**
 * Runs on the UI thread after DraftLoader: hides the drafts loading view, then refreshes pager
 * page 1 only when the draft list is non-empty.
 */
public class DraftListRefreshTask implements Runnable {
    public final DraftLoader task;

    public DraftListRefreshTask(DraftLoader task) {
        this.task = task;
    }

    @Override
    public void run() {
        WorksActivity.DraftAdapter adapter = WorksActivity.getDraftsAdapter(task.recorder);
        adapter.loadingView.hide();
        // Any failure while looking up or refreshing the pager is printed and swallowed.
        try {
            if (WorksActivity.getDrafts(adapter.outer) != null &&
                    WorksActivity.getDrafts(adapter.outer).size() > 0) {
                WorksActivity.RecordingPagerAdapter pagerAdapter = (WorksActivity.RecordingPagerAdapter)
                        WorksActivity.getViewPager(adapter.outer).getAdapter();
                if (pagerAdapter != null) {
                    pagerAdapter.refreshPage(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
