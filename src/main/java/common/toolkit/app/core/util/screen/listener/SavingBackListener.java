package common.toolkit.app.core.util.screen.listener;

import app.sticker.ConfirmDialog;

import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * Confirmed back while a save runs: the saver service is stopped and the screen closes, back to
 * the editor.
 */
public class SavingBackListener implements ConfirmDialog.ConfirmCallback {
    public final ShareActivity activity;

    public SavingBackListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ShareActivity.stopSaverFor(activity, 786, 'h');
        ShareActivity.reportShareEventFor(activity, true, "back");
        activity.finish();
    }
}
