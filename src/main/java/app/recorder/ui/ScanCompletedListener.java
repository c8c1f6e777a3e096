package app.recorder.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.quanevex.screen.recorder.app.ui.screens.activity.WorksActivity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final WorksActivity owner;

    public ScanCompletedListener(WorksActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        // The scan reports a null Uri when the file could not be scanned. In that case nothing is
        // played.
        if (uri != null) {
            WorksActivity.playVideo(owner, true, 745.0F, 810, uri);
            WorksActivity.counter += 1.0F;
            WorksActivity.trace((String) null);
            WorksActivity.counter += 1.0F;
        }
    }
}
