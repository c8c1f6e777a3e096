/*
 * UI-thread follow-up to VideoFileScanner: it hides the works adapter's loading view and, when the
 * works list is non-empty, refreshes page 0 of the recording pager.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class ListRefreshTask implements Runnable {
    public final VideoFileScanner task;

    public ListRefreshTask(VideoFileScanner task) {
        this.task = task;
    }

    @Override
    public void run() {
        Recorder_em_IwfkyFhynanyd.VideoAdapter adapter = Recorder_em_IwfkyFhynanyd.getWorksAdapter(task.recorder);
        // The view is hidden outside the try, so the loading view clears even when the refresh
        // fails; exceptions such as a failed cast of the pager adapter are only printed.
        adapter.loadingView.hide();
        try {
            if (Recorder_em_IwfkyFhynanyd.getWorks(adapter.owner) != null &&
                    Recorder_em_IwfkyFhynanyd.getWorks(adapter.owner).size() > 0) {
                Recorder_em_IwfkyFhynanyd.RecordingPagerAdapter pagerAdapter = (Recorder_em_IwfkyFhynanyd.RecordingPagerAdapter)
                        Recorder_em_IwfkyFhynanyd.getViewPager(adapter.owner).getAdapter();
                // A null pager adapter or an empty works list means nothing is refreshed.
                if (pagerAdapter != null) {
                    pagerAdapter.refreshPage(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
