/*
 * Makes the fragment's empty view visible. The rest of run adds four to the static counter4, adds
 * 1.0 to the static weight and calls identity with null twice.
 */
package app.draft.media;

import android.view.View;

public class ShowLoadingTask implements Runnable {
    public final MusicPickerFragment panel;

    public ShowLoadingTask(MusicPickerFragment fragment) {
        this.panel = fragment;
    }

    @Override
    public void run() {
        MusicPickerFragment.getEmptyView(panel).setVisibility(View.VISIBLE);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.weight += 1.0f;
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
    }
}
