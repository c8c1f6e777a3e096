/*
 * Loads the bitmap named by the entry's media title through the application context, turns it into
 * a GL texture and stores the texture id in the entry's slot. That slot must already exist, or a
 * NullPointerException is thrown.
 */
package app.media2;

import app.recorder.ui.GlTextureUtil;

import app.draft.media.BitmapLoader;

import com.quanevex.screen.recorder.RecorderApplication;

public class PrepareLaterTask implements Runnable {

    public final VideoPlaylistPlayer.MediaEntry item;

    public PrepareLaterTask(VideoPlaylistPlayer owner, VideoPlaylistPlayer.MediaEntry target) {
        this.item = target;
    }

    @Override
    public void run() {
        VideoPlaylistPlayer.MediaEntry entry = this.item;
        entry.slot.textureId = GlTextureUtil.loadBitmapTexture(BitmapLoader.loadBitmapSafely(RecorderApplication.appContext, entry.media.title), -1, true);
    }
}
