/*
 * Runs on the UI thread after DraftLoader finishes: it hides the drafts adapter's loading view
 * and, when drafts exist, refreshes page 1 of the recording pager.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class DraftListRefreshTask implements Runnable {
    public final DraftLoader task;

    public DraftListRefreshTask(DraftLoader task) {
        this.task = task;
    }

    @Override
    public void run() {
        Recorder_em_IwfkyFhynanyd.DraftAdapter adapter = Recorder_em_IwfkyFhynanyd.getDraftsAdapter(task.recorder);
        adapter.loadingView.hide();
        // The loading view is hidden before the try, so it disappears even if the refresh below
        // throws; any exception, such as the pager adapter not being a RecordingPagerAdapter, is
        // only printed.
        try {
            if (Recorder_em_IwfkyFhynanyd.getDrafts(adapter.owner) != null &&
                    Recorder_em_IwfkyFhynanyd.getDrafts(adapter.owner).size() > 0) {
                Recorder_em_IwfkyFhynanyd.RecordingPagerAdapter pagerAdapter = (Recorder_em_IwfkyFhynanyd.RecordingPagerAdapter)
                        Recorder_em_IwfkyFhynanyd.getViewPager(adapter.owner).getAdapter();
                // A null pager adapter or an empty draft list leaves the pager untouched.
                if (pagerAdapter != null) {
                    pagerAdapter.refreshPage(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
