package common.toolkit.app.core.util.screen.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * Scan result for the saved video when the MediaStore insert gave no uri: the scanned uri is
 * loaded into the thumbnail. The scanner calls back on its own thread, so the load is posted to
 * the main thread; a null uri leaves the thumbnail empty.
 */
public class ThumbnailScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ShareActivity activity;

    public ThumbnailScanListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, final Uri uri) {
        if (uri == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    Glide.with(activity).asDrawable().load(uri).into(ShareActivity.getThumbnailView(activity));
                }
            }
        });
    }
}
