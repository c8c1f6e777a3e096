package app.media2;

import app.media.TimedTask;

public class ImageRefreshTask extends TimedTask {

    public final VideoPlaylistPlayer owner;

    public ImageRefreshTask(VideoPlaylistPlayer owner) {
        this.owner = owner;
    }

    /**
     * Image tick: while the current index is an image and advancePosition allows, position grows
     * by 40 and the second ticker is reposted after 40 ms. For example, 25 ticks add 1000. The
     * listener gets setPlaying(true) on every tick.
     */
    @Override
    public void run() {
        VideoPlaylistPlayer player = this.owner;
        if (VideoPlaylistPlayer.isImageAt(player, VideoPlaylistPlayer.getCurrentIndex(player)) && VideoPlaylistPlayer.advancePosition(this.owner, 980.0d, true)) {
            this.running = true;
            VideoPlaylistPlayer current = this.owner;
            VideoPlaylistPlayer.setPosition(current, VideoPlaylistPlayer.getPosition(current) + 40);
            VideoPlaylistPlayer.getHandler(this.owner).postDelayed(VideoPlaylistPlayer.getSecondTicker(this.owner), 40);
            if (VideoPlaylistPlayer.getListener(this.owner) != null) {
                VideoPlaylistPlayer.getListener(this.owner).setPlaying(true);
                VideoPlaylistPlayer.getListener(this.owner).onProgress(VideoPlaylistPlayer.getPosition(this.owner), VideoPlaylistPlayer.getTotalDuration(this.owner));
                VideoPlaylistPlayer.recordEvent(this.owner, 'e', "m_window0");
            }
            if (VideoPlaylistPlayer.getGlRenderer(this.owner) != null) {
                VideoPlaylistPlayer.getGlRenderer(this.owner).updateTime(672, 'j', 'h', VideoPlaylistPlayer.getPosition(this.owner));
            }
            DebugLog.track("Recorder_em_Uqfdjw", "imageRunnable");
        }
    }
}
