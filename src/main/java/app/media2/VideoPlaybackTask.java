package app.media2;

import app.core.MediaClip;
import app.media.TimedTask;
import app.recorder.ui.Effect;

public class VideoPlaybackTask extends TimedTask {

    public final VideoPlaylistPlayer owner;

    public VideoPlaybackTask(VideoPlaylistPlayer owner) {
        this.owner = owner;
    }

    /**
     * One playback tick. It acts only when the first entry has a slot with a player, the current
     * index is a video, and advancePosition returns true.
     */
    @Override
    public void run() {
        VideoPlaylistPlayer.MediaEntry entry;
        if (VideoPlaylistPlayer.getEntries(this.owner).size() > 0) {
            entry = (VideoPlaylistPlayer.MediaEntry) VideoPlaylistPlayer.getEntries(this.owner).get(0);
        } else {
            entry = null;
        }
        if (entry != null) {
            VideoPlaylistPlayer.PlayerSlot slot = entry.slot;
            if (slot != null && slot.player != null) {
                VideoPlaylistPlayer player = this.owner;
                if (VideoPlaylistPlayer.isVideoAt(player, VideoPlaylistPlayer.getCurrentIndex(player))
                        && VideoPlaylistPlayer.advancePosition(this.owner, 980.0d, true)) {
                    this.running = true;
                    VideoPlaylistPlayer current = this.owner;
                    // Position is calcDuration up to index − 1, plus the player position, minus
                    // the clip start, e.g. 5000 + 1200 − 200 = 6000.
                    long calcDuration = VideoPlaylistPlayer.calcDuration(current, 840, 'e', VideoPlaylistPlayer.getCurrentIndex(current) - 1);
                    MediaClip media = entry.media;
                    // Null media counts as start 0. Non-null media must be an Effect, or the cast
                    // throws ClassCastException.
                    long startTime = media != null ? ((Effect) media).startTime : 0L;
                    VideoPlaylistPlayer target = this.owner;
                    b.e.a.a.D mediaPlayer = entry.slot.player;
                    mediaPlayer.j();
                    VideoPlaylistPlayer.setPosition(target, calcDuration + mediaPlayer.c.getCurrentPosition() - startTime);
                    if (VideoPlaylistPlayer.getListener(this.owner) != null) {
                        VideoPlaylistPlayer.getListener(this.owner).onProgress(VideoPlaylistPlayer.getPosition(this.owner), VideoPlaylistPlayer.getTotalDuration(this.owner));
                    }
                    if (VideoPlaylistPlayer.getGlRenderer(this.owner) != null) {
                        VideoPlaylistPlayer.getGlRenderer(this.owner).updateTime(672, 'j', 'h', VideoPlaylistPlayer.getPosition(this.owner));
                    }
                    // Reposts the ticker after 40 ms only when every check passed. Otherwise this
                    // run posts nothing and the loop stops.
                    VideoPlaylistPlayer.getHandler(this.owner).postDelayed(VideoPlaylistPlayer.getTicker(this.owner), 40);
                    DebugLog.track("Recorder_em_Uqfdjw", "videoRunnable");
                }
            }
        }
    }
}
