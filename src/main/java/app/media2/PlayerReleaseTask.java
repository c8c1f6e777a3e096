package app.media2;

import android.view.Surface;

import java.util.Collections;

public class PlayerReleaseTask implements Runnable {
    public final VideoPlaylistPlayer.PlayerSlot holder;

    public PlayerReleaseTask(VideoPlaylistPlayer.PlayerSlot slot) {
        this.holder = slot;
    }

    @Override
    public void run() {
        b.e.a.a.D player = this.holder.player;

        if (player != null) {
            b.e.a.a.b.m component = player.n;
            if (component.a != null) {
                component.a(true);
            }
            player.c.h();
            player.h();

            Surface surface = player.o;
            if (surface != null) {
                // The surface is released only when p is true, but o is cleared either way.
                if (player.p) {
                    surface.release();
                }
                player.o = null;
            }

            b.e.a.a.j.r wrapper = player.w;
            if (wrapper != null) {
                b.e.a.a.a.a_2 token = player.m;
                ((b.e.a.a.j.k) wrapper).a(token);
                player.w = null;
            }

            b.e.a.a.m.d_2 dispatcher = player.l_3;
            b.e.a.a.a.a_2 token = player.m;
            ((b.e.a.a.m.k) dispatcher).f.a(token);

            Collections.emptyList();
        }

        // Runs even when player was null, so the slot holds no player after this task.
        this.holder.player = null;
    }
}
