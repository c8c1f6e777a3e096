package common.toolkit.app.core.util.screen.listener;

import android.view.View;

import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * The result screen's home button: asks before returning to the home screen.
 */
public class HomeClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public HomeClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.confirmReturnHome(activity, true);
    }
}
