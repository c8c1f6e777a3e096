/*
 * Implements the confirm callback for leaving the share screen. onConfirm first reports a share
 * event tagged "back" for the held activity and then calls finish() on that activity, so the
 * report is made while the activity is still open.
 */
package app.draft.media;

import app.sticker.ConfirmDialog;

import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * Confirmed on leaving activity
 */
public class BackListener implements ConfirmDialog.ConfirmCallback {

    public final ShareActivity activity;

    public BackListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ShareActivity.reportShareEventFor(activity, true, "back");
        ShareActivity.tickA += 1;
        ShareActivity.tickB += 1;
        ShareActivity.tickA += 1;
        activity.finish();
        ShareActivity.tickA += 1;
        ShareActivity.tickB += 1;
        ShareActivity.tickA += 1;
    }
}
