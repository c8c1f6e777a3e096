package common.toolkit.app.core.util.screen.listener;

import android.content.Intent;

import app.sticker.ConfirmDialog;

import com.quanevex.screen.recorder.MainActivity;
import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * Confirmed return to the home screen while a save runs: the saver service is stopped, then the
 * home screen comes to the front and this screen closes.
 */
public class SavingHomeListener implements ConfirmDialog.ConfirmCallback {
    public final ShareActivity activity;

    public SavingHomeListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ShareActivity.stopSaverFor(activity, 786, 'h');
        ShareActivity.reportShareEventFor(activity, true, "home");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
