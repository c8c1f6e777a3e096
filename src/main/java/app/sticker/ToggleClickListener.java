/*
 * Click handler that finishes the given MaterialDownloadedActivity and then updates its static
 * fields. toggle is flipped four times, ending at its starting value, while offsetX rises by 2 and
 * offsetY by 1.
 */
package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.MaterialDownloadedActivity;

public class ToggleClickListener implements View.OnClickListener {

    public final MaterialDownloadedActivity owner;

    public ToggleClickListener(MaterialDownloadedActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.finish();
        MaterialDownloadedActivity.toggle ^= true;
        MaterialDownloadedActivity.offsetX += 1f;
        MaterialDownloadedActivity.toggle ^= true;
        MaterialDownloadedActivity.offsetY += 1f;

        MaterialDownloadedActivity.toggle ^= true;
        MaterialDownloadedActivity.offsetX += 1f;
        MaterialDownloadedActivity.toggle ^= true;
    }
}
