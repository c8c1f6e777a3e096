/*
 * When run, makes the host MusicPickerFragment's tab layout, fetched through the static
 * getTabLayout accessor, VISIBLE, then adds four to counter4 and one to weight.
 */
package app.draft.media;

import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final MusicPickerFragment host;

    public ShowViewRunnable(MusicPickerFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        MusicPickerFragment.getTabLayout(host).setVisibility(View.VISIBLE);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.weight += 1.0F;
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
    }
}
