/*
 * Resets a finished player to its clip's offset, so a later start plays from that point, and logs
 * the clip label.
 */
package app.media;

import android.media.MediaPlayer;

import app.media2.DebugLog;
import app.recorder.ui.AudioClip;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final AudioClip music;

    public PlayerCompletionListener(MusicPlayerManager manager, MediaPlayer player, AudioClip music) {
        this.player = player;
        this.music = music;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Uses the stored player rather than mp; addPlayer registers each listener on the same
        // player it stores here.
        this.player.seekTo((int) this.music.getOffset());
        DebugLog.track("Recorder_em_Rzxnhnfs onPrepared", this.music.getLabel());
    }
}
