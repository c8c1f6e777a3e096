/*
 * Click handler that opens a system chooser to share a plain-text message. The message ends with
 * the running app's package name.
 */
package app.sticker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.util.GlStringUtil;

import com.quanevex.screen.recorder.MainActivity;

public class ShareAppListener implements View.OnClickListener {
    public final MainActivity recorder;

    public ShareAppListener(MainActivity recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The fixed prefix passes through GlStringUtil.a, and the package name is appended to the
        // result.
        shareIntent.putExtra(Intent.EXTRA_TEXT, GlStringUtil.a("Hey check out my app at: https://play.google.com/store/apps/details?id=") + recorder.getPackageName());
        shareIntent.setType("text/plain");
        try {
            recorder.startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
