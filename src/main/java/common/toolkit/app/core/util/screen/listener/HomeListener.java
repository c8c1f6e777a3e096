package common.toolkit.app.core.util.screen.listener;

import android.content.Intent;

import app.sticker.ConfirmDialog;

import com.quanevex.screen.recorder.MainActivity;
import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * Confirmed return to the home screen once the save is over: reports the "home" share event,
 * brings the home screen to the front over the editor and closes this screen.
 */
public class HomeListener implements ConfirmDialog.ConfirmCallback {
    public final ShareActivity activity;

    public HomeListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ShareActivity.reportShareEventFor(activity, true, "home");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
