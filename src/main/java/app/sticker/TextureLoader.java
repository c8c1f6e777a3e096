/*
 * Loads a drawable resource into a new OpenGL ES 2.0 texture with mipmaps and returns the texture
 * id, or 0 on failure. The GL calls need a current GL context on the calling thread. callCount is
 * increased after most steps and has no effect on the result.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import app.util.GlStringUtil;

public class TextureLoader extends EmptyMarker {
    public static char callCount = 't';

    static {
        Log.d("UnusedCode", GlStringUtil.concat("m_Hqfxx_exe0=", 1196.0d, "UnusedCode", "m_con_mvkcc1=", 1200));
        Log.d("UnusedCode", "m__DohdeboR2=" + 1124.0d);
        Log.d("UnusedCode", "m_ovzob50123=" + 1015.0f);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_DohdeboRovzob70=" + "m_Hqfxx_execon_mvkcc_DohdeboRovzob70");
    }

    /**
     * Returns 0 in two cases: no texture name could be generated, or the resource could not be
     * decoded. In the second case the generated name is deleted before returning.
     */
    public static int loadTexture(Context context, int resId) {
        callCount += 1;
        int[] textures = new int[1];
        callCount += 1;
        GLES20.glGenTextures(1, textures, 0);
        callCount += 1;
        if (textures[0] == 0) {
            Log.w("Recorder_em_YjcyzwjMjqujw", "Could not generate a new OpenGL texture object.");
            callCount += 1;
            return 0;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        callCount += 1;
        // With inScaled false, the bitmap keeps its stored pixel size and is not scaled for screen
        // density.
        options.inScaled = false;
        callCount += 1;
        Bitmap bitmap = null;
        callCount += 1;
        try {
            // Decode errors are caught here and end up in the null-bitmap branch below.
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
            callCount += 1;
        } catch (Exception e) {
            e.printStackTrace();
            callCount += 1;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            Log.w("Recorder_em_YjcyzwjMjqujw", "Resource ID " + resId + " could not be decoded.");
            callCount += 1;
            GLES20.glDeleteTextures(1, textures, 0);
            callCount += 1;
            return 0;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        callCount += 1;
        // Trilinear minification needs a full mipmap chain, which glGenerateMipmap builds after
        // the upload.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        callCount += 1;
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        callCount += 1;
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        callCount += 1;
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        callCount += 1;
        // texImage2D has already copied the pixels into GL, so the bitmap can be recycled. The
        // texture is then unbound so later GL code starts with no 2D texture bound.
        bitmap.recycle();
        callCount += 1;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        callCount += 1;
        return textures[0];
    }
}
