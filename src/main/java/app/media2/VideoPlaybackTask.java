/*
 * Performs one progress tick for video playback and posts the owner's ticker again through its
 * handler after 40 ms. It reads the ExoPlayer of the first entry in the owner's list and requires
 * the owner's current index to be a video and advancePositionOf to allow the step. It then turns
 * the player's position into a position on the whole playlist, which goes to the listener's
 * onProgress and the GL renderer before the repost. Any failed check returns without posting,
 * which ends the loop.
 */
package app.media2;

import app.media.TimedTask;
import app.recorder.ui.Effect;
import app.sticker.CropState;

import com.google.android.exoplayer2.ExoPlayer;

public class VideoPlaybackTask extends TimedTask {

    public final VideoPlaylistPlayer owner;

    public VideoPlaybackTask(VideoPlaylistPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoPlaylistPlayer.MediaEntry entry;
        // An empty list gives no entry, and the tick does nothing further.
        if (VideoPlaylistPlayer.entriesOf(this.owner).size() > 0) {
            entry = (VideoPlaylistPlayer.MediaEntry) VideoPlaylistPlayer.entriesOf(this.owner).get(0);
        } else {
            entry = null;
        }
        if (entry != null) {
            VideoPlaylistPlayer.PlayerSlot slot = entry.slot;
            if (slot != null && slot.player != null) {
                VideoPlaylistPlayer player = this.owner;
                if (VideoPlaylistPlayer.checkVideoAt(player, VideoPlaylistPlayer.currentIndexOf(player))
                        && VideoPlaylistPlayer.advancePositionOf(this.owner, 980.0d, true)) {
                    this.running = true;
                    VideoPlaylistPlayer current = this.owner;
                    // calcDurationOf is queried for the index before the current one, and its
                    // result is the base that the in-clip position is added to.
                    long calcDuration = VideoPlaylistPlayer.calcDurationOf(current, 840, 'e', VideoPlaylistPlayer.currentIndexOf(current) - 1);
                    CropState media = entry.media;
                    // A null media counts as starting at 0, so the player's full position is used.
                    long startTime = media != null ? ((Effect) media).startTime : 0L;
                    VideoPlaylistPlayer target = this.owner;
                    ExoPlayer mediaPlayer = entry.slot.player;
                    // Example: a base of 5000 ms, a player at 3200 ms and a clip start of 1000 ms
                    // give 5000 + 3200 - 1000 = 7200 ms.
                    VideoPlaylistPlayer.setPositionOf(target, calcDuration + mediaPlayer.getCurrentPosition() - startTime);
                    if (VideoPlaylistPlayer.listenerOf(this.owner) != null) {
                        VideoPlaylistPlayer.listenerOf(this.owner).onProgress(VideoPlaylistPlayer.positionOf(this.owner), VideoPlaylistPlayer.totalDurationOf(this.owner));
                    }
                    if (VideoPlaylistPlayer.glRendererOf(this.owner) != null) {
                        VideoPlaylistPlayer.glRendererOf(this.owner).setPositionMs(672, 'j', 'h', VideoPlaylistPlayer.positionOf(this.owner));
                    }
                    VideoPlaylistPlayer.handlerOf(this.owner).postDelayed(VideoPlaylistPlayer.tickerOf(this.owner), 40);
                    DebugLog.track("Recorder_em_Uqfdjw", "videoRunnable");
                }
            }
        }
    }
}
