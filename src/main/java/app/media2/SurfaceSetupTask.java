package app.media2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceSetupTask implements Runnable {
    public final VideoPlaylistPlayer.MediaEntry holder;
    public final VideoPlaylistPlayer outer;

    public SurfaceSetupTask(VideoPlaylistPlayer player, VideoPlaylistPlayer.MediaEntry entry) {
        this.outer = player;
        this.holder = entry;
    }

    @Override
    public void run() {
        this.holder.slot.textureId = VideoPlaylistPlayer.createTexture(this.outer, 1010.0, 'h');

        VideoPlaylistPlayer.PlayerSlot slot = this.holder.slot;
        // The SurfaceTexture wraps the texture id created just above, so createTexture must run
        // first.
        slot.surfaceTexture = new SurfaceTexture(slot.textureId);

        this.holder.slot.surfaceTexture.setOnFrameAvailableListener(this.outer);

        VideoPlaylistPlayer.PlayerSlot slot2 = this.holder.slot;
        // The Surface is built from the SurfaceTexture, so these steps must keep this order.
        slot2.surface = new Surface(slot2.surfaceTexture);

        // Attach the new surface to the slot's player
        VideoPlaylistPlayer.PlayerSlot slot3 = this.holder.slot;
        b.e.a.a.D player = slot3.player;
        Surface surface = slot3.surface;

        player.j();
        player.h();
        player.a(surface, false);

        // Both arguments are -1 when a surface exists and 0 when it is null.
        int surfaceSize = surface != null ? -1 : 0;
        player.a(surfaceSize, surfaceSize);

        DebugLog.track("Recorder_em_Uqfdjw", "nextPlayer setSurface");
    }
}
