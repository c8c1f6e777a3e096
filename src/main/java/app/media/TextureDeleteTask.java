/*
 * Runnable that deletes the renderer's texture through GL and sets the stored id to -1.
 */
package app.media;

import android.opengl.GLES20;

/**
 * 删除纹理
 */
public class TextureDeleteTask implements Runnable {

    public final GlRenderer renderer;

    /**
     * 删除纹理
     *
     * @param renderer 渲染器
     */
    public TextureDeleteTask(GlRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        int[] n = {renderer.texture};
        GLES20.glDeleteTextures(1, n, 0);
        // -1 marks that the renderer now holds no texture.
        renderer.texture = -1;
    }
}
