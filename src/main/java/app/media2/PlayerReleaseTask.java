package app.media2;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Releases the slot's player. VideoPlaylistPlayer.PlayerSlot posts it to the player's own looper.
 */
public class PlayerReleaseTask implements Runnable {
    public final VideoPlaylistPlayer.PlayerSlot holder;

    public PlayerReleaseTask(VideoPlaylistPlayer.PlayerSlot slot) {
        this.holder = slot;
    }

    @Override
    public void run() {
        ExoPlayer player = this.holder.player;

        if (player != null) {
            player.release();
        }

        // Runs even when player was null, so the slot holds no player after this task.
        this.holder.player = null;
    }
}
