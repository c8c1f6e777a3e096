/*
 * MediaScannerConnection callback that passes the scanned file's content Uri to the owner's
 * playVideo with fixed arguments. The scanner reports a null Uri when scanning failed, and then
 * nothing is played.
 */
package app.recorder.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Recorder_em_IwfkyFhynanyd owner;

    public ScanCompletedListener(Recorder_em_IwfkyFhynanyd owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        if (uri != null) {
            Recorder_em_IwfkyFhynanyd.playVideo(owner, true, 745.0F, 810, uri);
            Recorder_em_IwfkyFhynanyd.counter += 1.0F;
            Recorder_em_IwfkyFhynanyd.identity((String) null);
            Recorder_em_IwfkyFhynanyd.counter += 1.0F;
        }
    }
}
