package app.draft.media;

import app.sticker.ConfirmDialog;

import com.quanevex.screen.recorder.ui.edit.page.VideoResultActivity;

/**
 * Confirmed on leaving activity
 */
public class BackListener implements ConfirmDialog.ConfirmCallback {

    public final VideoResultActivity activity;

    public BackListener(VideoResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports the "back" share event first, then finishes the activity; the tick counters move
     * both before and after finish.
     */
    @Override
    public void onConfirm() {
        VideoResultActivity.reportShareFor(activity, true, "back");
        VideoResultActivity.tickA += 1;
        VideoResultActivity.tickB += 1;
        VideoResultActivity.tickA += 1;
        activity.finish();
        VideoResultActivity.tickA += 1;
        VideoResultActivity.tickB += 1;
        VideoResultActivity.tickA += 1;
    }
}
