/*
 * Uploads a bitmap as the filter's texture and has to run on the thread holding the GL context. A
 * textureId of -1 means no texture yet, so one is loaded on unit 3; otherwise the old texture is
 * deleted and replaced. A null or recycled bitmap leaves the filter unchanged.
 */
package app.recorder.ui;

import android.graphics.Bitmap;
import android.opengl.GLES20;

public class TextureUploader
  implements Runnable {

  public TextureUploader(BaseGlFilter f, Bitmap b){
    filter = f;
    bitmap = b;
  }

  public final BaseGlFilter filter;
  public final Bitmap bitmap;

  @Override
  public void run() {
    if (filter.textureId == -1) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
      if(bitmap != null && !bitmap.isRecycled()) {
        filter.textureId = GlTextureUtil.loadBitmapTexture(bitmap, -1, false);
      }
    }else{
      if(bitmap != null && !bitmap.isRecycled()) {

        GLES20.glDeleteTextures(1, new int[]{filter.textureId}, 0);
        filter.textureId = GlTextureUtil.loadBitmapTexture(bitmap, -1, false);
      }
    }

  }
}
