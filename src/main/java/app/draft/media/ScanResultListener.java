/*
 * Media scanner callback that, when a scan yields a content Uri, opens that file through
 * ShareActivity.openVideoFileFor for the held activity. A null Uri means nothing is opened.
 */
package app.draft.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * 打开输出的视频文件的异步回调
 */
public class ScanResultListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ShareActivity activity;

    public ScanResultListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            ShareActivity.openVideoFileFor(activity, true, 745, 810, uri);
        }
    }
}
