/*
 * When run, calls MusicPickerFragment.loadMusicList with the source loader's musicManager and
 * fixed arguments, then adds four to the fragment's static counter4 and one to weight.
 */
package app.draft.media;

public class ReportRunnable implements Runnable {
    public final LocalMusicLoader source;

    public ReportRunnable(LocalMusicLoader source) {
        this.source = source;
    }

    @Override
    public void run() {
        MusicPickerFragment.loadMusicList(source.musicManager, "m_a012", 534, 'e');
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;
        MusicPickerFragment.weight += 1.0F;
        MusicPickerFragment.counter4++;
        MusicPickerFragment.identity((String) null);
        MusicPickerFragment.counter4++;

    }
}
