/*
 * Click handler that closes the given StickerDetailActivity, first setting result code 0 (the
 * Android RESULT_CANCELED value) for its caller.
 */
package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.StickerDetailActivity;

public class CloseClickListener implements View.OnClickListener {
    public final StickerDetailActivity activity;

    public CloseClickListener(StickerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(0);
        activity.finish();
    }
}
