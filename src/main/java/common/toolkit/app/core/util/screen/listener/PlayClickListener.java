package common.toolkit.app.core.util.screen.listener;

import android.view.View;

import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * The result screen's thumbnail: plays the saved video (nothing while saving).
 */
public class PlayClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public PlayClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.openSavedVideo(activity, true);
    }
}
