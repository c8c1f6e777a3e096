package common.toolkit.app.core.util.screen.listener;

import android.view.View;

import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * The result screen's back button: asks through the same confirm dialog as the back key.
 */
public class BackClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public BackClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.confirmBackFor(activity, 702, 'w');
    }
}
