/*
 * Callback for a finished media scan that passes the scanned file's URI to the recorder's
 * shareVideo.
 */
package app.recorder.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Recorder_em_IwfkyFhynanyd recorder;

    public MediaScanListener(Recorder_em_IwfkyFhynanyd recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // A null URI skips sharing entirely.
        if (uri != null) {
            Recorder_em_IwfkyFhynanyd.shareVideo(recorder, 'e', 738, uri);
        }
    }
}
