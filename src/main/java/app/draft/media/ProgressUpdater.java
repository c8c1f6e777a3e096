/*
 * Runnable that shows the playing position as a percentage on the current item's progress bar,
 * then schedules itself again on the fragment's handler.
 */
package app.draft.media;

public class ProgressUpdater implements Runnable {
    public final MusicPickerFragment host;

    public ProgressUpdater(MusicPickerFragment frag) {
        this.host = frag;
    }

    @Override
    public void run() {
        if (MusicPickerFragment.getPlayer(host) != null) {
            int current = MusicPickerFragment.getPlayer(host).getCurrentPosition();
            int duration = MusicPickerFragment.getPlayer(host).getDuration();
            if (MusicPickerFragment.getCurrentHolder(host) != null) {
                // The position is scaled to 0–100, so 1500 ms of a 3000 ms track gives 50; the
                // float cast keeps the division from truncating to 0.
                MusicPickerFragment.getCurrentHolder(host).progressBar.setProgress((int) ((current / (float) duration) * 100));
            }
        }

        // The next update is posted every 100 ms, even when no player exists, so the polling keeps
        // going.
        MusicPickerFragment.getHandler(host).postDelayed(MusicPickerFragment.getProgressUpdater(host), 100);
    }
}
