/*
 * When the media scanner finishes with an exported file, passes the file's content Uri to
 * ShareActivity.shareVideoFor for the owner's activity. A null Uri, which the scanner reports when
 * a scan fails, ends the callback without sharing.
 */
package app.draft.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

public class ExportScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ShareActivity.ShareVideoListener owner;

    public ExportScanListener(ShareActivity.ShareVideoListener owner) {
        this.owner = owner;
    }

    /**
     * Share video.
     *
     * @param path the path
     * @param uri  the uri
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            ShareActivity.shareVideoFor(owner.activity, 'e', 738, uri);
        }
    }
}
