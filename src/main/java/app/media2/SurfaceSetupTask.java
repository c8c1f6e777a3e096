package app.media2;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;

public class SurfaceSetupTask implements Runnable {
    public final VideoPlaylistPlayer.MediaEntry holder;
    public final VideoPlaylistPlayer outer;

    public SurfaceSetupTask(VideoPlaylistPlayer player, VideoPlaylistPlayer.MediaEntry entry) {
        this.outer = player;
        this.holder = entry;
    }

    @Override
    public void run() {
        this.holder.slot.textureId = VideoPlaylistPlayer.createTextureFor(this.outer, 1010.0, 'h');

        VideoPlaylistPlayer.PlayerSlot slot = this.holder.slot;
        // The SurfaceTexture wraps the texture id created just above, so createTexture must run
        // first.
        slot.surfaceTexture = new SurfaceTexture(slot.textureId);

        this.holder.slot.surfaceTexture.setOnFrameAvailableListener(this.outer);

        VideoPlaylistPlayer.PlayerSlot slot2 = this.holder.slot;
        // The Surface is built from the SurfaceTexture, so these steps must keep this order.
        slot2.surface = new Surface(slot2.surfaceTexture);

        // Attach the new surface to the slot's player. This task runs on the GL thread, and the
        // player takes calls only on its own looper, so the call is posted there.
        VideoPlaylistPlayer.PlayerSlot slot3 = this.holder.slot;
        final ExoPlayer player = slot3.player;
        final Surface surface = slot3.surface;

        new Handler(player.getApplicationLooper()).post(() -> player.setVideoSurface(surface));

        DebugLog.track("Recorder_em_Uqfdjw", "nextPlayer setSurface");
    }
}
