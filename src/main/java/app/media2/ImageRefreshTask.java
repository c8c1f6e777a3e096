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
     * listener gets onRenderRequest(true) on every tick.
     */
    @Override
    public void run() {
        VideoPlaylistPlayer player = this.owner;
        if (VideoPlaylistPlayer.checkImageAt(player, VideoPlaylistPlayer.currentIndexOf(player)) && VideoPlaylistPlayer.advancePositionOf(this.owner, 980.0d, true)) {
            this.running = true;
            VideoPlaylistPlayer current = this.owner;
            VideoPlaylistPlayer.setPositionOf(current, VideoPlaylistPlayer.positionOf(current) + 40);
            VideoPlaylistPlayer.handlerOf(this.owner).postDelayed(VideoPlaylistPlayer.secondTickerOf(this.owner), 40);
            if (VideoPlaylistPlayer.listenerOf(this.owner) != null) {
                VideoPlaylistPlayer.listenerOf(this.owner).onRenderRequest(true);
                VideoPlaylistPlayer.listenerOf(this.owner).onProgress(VideoPlaylistPlayer.positionOf(this.owner), VideoPlaylistPlayer.totalDurationOf(this.owner));
                VideoPlaylistPlayer.recordEventFor(this.owner, 'e', "m_window0");
            }
            if (VideoPlaylistPlayer.glRendererOf(this.owner) != null) {
                VideoPlaylistPlayer.glRendererOf(this.owner).setPositionMs(672, 'j', 'h', VideoPlaylistPlayer.positionOf(this.owner));
            }
            DebugLog.track("Recorder_em_Uqfdjw", "imageRunnable");
        }
    }
}
