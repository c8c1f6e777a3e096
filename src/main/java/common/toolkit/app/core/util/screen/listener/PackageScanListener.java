package common.toolkit.app.core.util.screen.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * Scan result for sharing to one app when the MediaStore insert gave no uri: the scanned uri is
 * sent to that app's package. A null uri shares nothing.
 */
public class PackageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ShareActivity activity;
    public final String pkgName;

    public PackageScanListener(ShareActivity activity, String pkgName) {
        this.activity = activity;
        this.pkgName = pkgName;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            ShareActivity.shareToPackageFor(activity, "m_nstagram1", 1051, pkgName, uri);
        }
    }
}
