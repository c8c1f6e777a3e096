/*
 * Runnable that, when run, makes the host fragment's pager visible and then bumps the fragment's
 * static counter4 and weight fields. It keeps the fragment it acts on, and all other state it
 * touches is static.
 */
package app.draft.media;

import android.view.View;

public class ControlVisibilityTask implements Runnable {
    public final MusicPickerFragment host;

    public ControlVisibilityTask(MusicPickerFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Shows the pager, then advances the fragment's static counter4 and weight counters.
        MusicPickerFragment.getPager(host).setVisibility(View.VISIBLE);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.weight += 1f;
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
    }
}
