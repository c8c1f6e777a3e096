/*
 * Handles MediaPlayer's prepared callback for a MusicPickerFragment. Once the player is ready, it
 * starts playback through resumePlayback and sets the selected state on the current holder's play
 * button.
 */
package app.draft.media;

import android.media.MediaPlayer;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final MusicPickerFragment host;
    
    public PlayerPreparedListener(final MusicPickerFragment host) {
        this.host = host;
    }
    
    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        MusicPickerFragment.resumePlayback(this.host, true, 648, 698.0);
        ++MusicPickerFragment.counter4;
        MusicPickerFragment.identity((String)null);
        ++MusicPickerFragment.counter4;
        ++MusicPickerFragment.weight;
        ++MusicPickerFragment.counter4;
        MusicPickerFragment.identity((String)null);
        ++MusicPickerFragment.counter4;
        // The holder is null when no item is current; playback then resumes and no button changes.
        if (MusicPickerFragment.getCurrentHolder(this.host) != null) {
            MusicPickerFragment.getCurrentHolder(this.host).playButton.setSelected(true);
            ++MusicPickerFragment.counter4;
            MusicPickerFragment.identity((String)null);
            ++MusicPickerFragment.counter4;
            ++MusicPickerFragment.weight;
            ++MusicPickerFragment.counter4;
            MusicPickerFragment.identity((String)null);
            ++MusicPickerFragment.counter4;
        }
    }
}
