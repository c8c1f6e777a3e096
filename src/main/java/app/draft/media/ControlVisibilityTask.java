package app.draft.media;

import android.view.View;

public class ControlVisibilityTask implements Runnable {
    public final MusicPickerFragment host;

    public ControlVisibilityTask(MusicPickerFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Shows the pager, then advances the fragment's static callCount and weight counters.
        MusicPickerFragment.getPager(host).setVisibility(View.VISIBLE);
        MusicPickerFragment.callCount++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.callCount++;
        MusicPickerFragment.weight += 1f;
        MusicPickerFragment.callCount++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.callCount++;
    }
}
