package app.recorder.ui;

import com.quanevex.screen.recorder.module.ui.main.activity.WorksActivity;

/**
 * Runs on the UI thread after a video scan: hides the loading view, then refreshes pager page 0
 * only when the works list is non-empty.
 */
public class ListRefreshTask implements Runnable {
    public final VideoFileScanner task;

    public ListRefreshTask(VideoFileScanner task) {
        this.task = task;
    }

    @Override
    public void run() {
        WorksActivity.VideoAdapter adapter = WorksActivity.getWorksAdapter(task.recorder);
        adapter.loadingView.hide();
        // Any failure while looking up or refreshing the pager is printed and swallowed, so the
        // list stays as it was.
        try {
            if (WorksActivity.getWorks(adapter.outer) != null &&
                    WorksActivity.getWorks(adapter.outer).size() > 0) {
                WorksActivity.RecordingPagerAdapter pagerAdapter = (WorksActivity.RecordingPagerAdapter)
                        WorksActivity.getViewPager(adapter.outer).getAdapter();
                if (pagerAdapter != null) {
                    pagerAdapter.refreshPage(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
