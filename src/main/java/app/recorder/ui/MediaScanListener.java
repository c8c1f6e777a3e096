package app.recorder.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.quanevex.screen.recorder.module.ui.main.activity.WorksActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final WorksActivity recorder;

    public MediaScanListener(WorksActivity recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null uri when the scan failed; sharing needs a content uri.
        if (uri != null) {
            WorksActivity.shareVideo(recorder, 'e', 738, uri);
        }
    }
}
