package app.draft.media;

/**
 * Hides the host's tab layout on run.
 */
public class HideFooterTask implements Runnable
{
    public final MusicPickerFragment host;
    
    public HideFooterTask(final MusicPickerFragment host) {
        this.host = host;
    }
    
    @Override
    public void run() {
        // 8 is View.GONE, so the tab layout gives up its layout space as well.
        MusicPickerFragment.getTabLayout(this.host).setVisibility(8);
        ++MusicPickerFragment.counter4;
        MusicPickerFragment.identity((String)null);
        ++MusicPickerFragment.counter4;
        ++MusicPickerFragment.weight;
        ++MusicPickerFragment.counter4;
        MusicPickerFragment.identity((String)null);
        ++MusicPickerFragment.counter4;
    }
}
