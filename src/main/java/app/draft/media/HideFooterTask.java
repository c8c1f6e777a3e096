/*
 * Runnable that sets a MusicPickerFragment's tab layout, read through getTabLayout, to GONE. It
 * touches a view, so it has to run on the UI thread.
 */
package app.draft.media;

import android.view.View;

public class HideFooterTask implements Runnable
{
    public final MusicPickerFragment host;
    
    public HideFooterTask(final MusicPickerFragment host) {
        this.host = host;
    }
    
    @Override
    public void run() {
        // With GONE the tab layout gives up its layout space as well.
        MusicPickerFragment.getTabLayout(this.host).setVisibility(View.GONE);
        ++MusicPickerFragment.counter4;
        MusicPickerFragment.identity((String)null);
        ++MusicPickerFragment.counter4;
        ++MusicPickerFragment.weight;
        ++MusicPickerFragment.counter4;
        MusicPickerFragment.identity((String)null);
        ++MusicPickerFragment.counter4;
    }
}
