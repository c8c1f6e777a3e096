/*
 * Runnable that sets a MusicPickerFragment's pager, read through getPager, to GONE. It touches a
 * view, so it has to run on the UI thread.
 */
package app.draft.media;

import android.view.View;

public class HideHeaderTask implements Runnable
{
    public final MusicPickerFragment host;
    
    public HideHeaderTask(final MusicPickerFragment host) {
        this.host = host;
    }
    
    @Override
    public void run() {
        // With GONE the pager gives up its layout space as well.
        MusicPickerFragment.getPager(this.host).setVisibility(View.GONE);
        ++MusicPickerFragment.counter4;
        MusicPickerFragment.identity((String)null);
        ++MusicPickerFragment.counter4;
        ++MusicPickerFragment.weight;
        ++MusicPickerFragment.counter4;
        MusicPickerFragment.identity((String)null);
        ++MusicPickerFragment.counter4;
    }
}
