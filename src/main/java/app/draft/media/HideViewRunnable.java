/*
 * When run, sets the host MusicPickerFragment's empty view, fetched through the static
 * getEmptyView accessor, to GONE, then adds four to the fragment's static counter4 and one to
 * weight.
 */
package app.draft.media;

import android.view.View;

public class HideViewRunnable implements Runnable {
    public final MusicPickerFragment host;

    public HideViewRunnable(MusicPickerFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        MusicPickerFragment.getEmptyView(host).setVisibility(View.GONE);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.weight += 1.0F;
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
    }
}
