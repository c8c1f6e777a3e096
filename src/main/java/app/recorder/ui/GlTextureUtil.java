/*
 * Static OpenGL ES 2.0 helpers that create or update a 2D texture from a raw RGBA buffer or a
 * Bitmap, and that compile and link a shader program. The texture helpers take an existing texture
 * id, or -1 to make a new one, and return the id in use. createProgram compiles a vertex shader
 * and then a fragment shader through compileShader before linking, and a failure at any step
 * returns 0. Every call needs a current GL context on the calling thread.
 */
package app.recorder.ui;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.IntBuffer;

public class GlTextureUtil extends PlaceholderT
{

    static
    {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_YzoxQvEdsvc50=" + 3433F);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + 1945F);
        Log.d("UnusedCode", "m_cc_YzoxQvEdsvc601=" + 1790D);
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406D);
        Log.d("UnusedCode", "m_n_mvkcc_Yzo1=" + 'e');
        Log.d("UnusedCode", "m_xQvEdsvc7012=" + 1226D);
    }

    public GlTextureUtil() {
    }

    /**
     * With i == -1 it generates a texture, sets its filtering and wrapping, and allocates it at
     * the camera size; otherwise it binds texture i and overwrites its pixels in place, so that
     * texture must be at least width by height. The buffer must hold width times height RGBA
     * pixels.
     */
    public static int uploadBuffer(IntBuffer intBuffer, Camera.Size size, int i) {
        int ai[] = new int[1];
        if (i == -1) {
            // The texture gets linear filtering and clamp-to-edge wrap for S and T.
            GLES20.glGenTextures(1, ai, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ai[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, size.width, size.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, i);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, size.width, size.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
            ai[0] = i;
        }
        return ai[0];
    }

    /**
     * s is the vertex source and s1 the fragment source; 35633 and 35632 are GL_VERTEX_SHADER and
     * GL_FRAGMENT_SHADER.
     */
    public static int createProgram(String s, String s1) {
        int ai[] = new int[1];
        int i = compileShader(s, 35633);
        if (i == 0) {
            Log.e("Load Program", "Vertex Shader Failed");
            return 0;
        } else {
            int j = compileShader(s1, 35632);
            if (j == 0) {
                Log.e("Load Program", "Fragment Shader Failed");
                return 0;
            } else {
                int k = GLES20.glCreateProgram();
                GLES20.glAttachShader(k, i);
                GLES20.glAttachShader(k, j);
                GLES20.glLinkProgram(k);
                GLES20.glGetProgramiv(k, GLES20.GL_LINK_STATUS, ai, 0);
                // A link status of 0 means failure, and the program's info log is printed before
                // returning 0. The shaders are deleted only after a successful link, and GL keeps
                // them while they are attached to the program.
                if (ai[0] <= 0) {
                    Log.e("Load Program", "Linking Failed");
                    Log.e("Load Program", GLES20.glGetProgramInfoLog(k));
                    return 0;
                } else {
                    GLES20.glDeleteShader(i);
                    GLES20.glDeleteShader(j);
                    return k;
                }
            }
        }
    }

    /**
     * Follows the same -1 convention as uploadBuffer, with the size taken from the bitmap. Returns
     * 0 for a null or recycled bitmap, -1 when a GL call throws, and otherwise the texture id.
     * With flag true the bitmap is recycled afterwards, even after a caught exception, so callers
     * must not touch it again.
     */
    public static int loadBitmapTexture(Bitmap bitmap, int i, boolean flag) {
        int j = -1;
        try {
            int ai[] = new int[1];
            if (bitmap == null || bitmap.isRecycled()) {
                return 0;
            }
            if (i == -1) {
                GLES20.glGenTextures(1, ai, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ai[0]);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // Checked again just before upload, since a recycled bitmap cannot be uploaded.
                boolean flag1 = bitmap.isRecycled();
                if (flag1) {
                    return 0;
                }
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            } else {
                boolean flag2 = bitmap.isRecycled();
                if (flag2) {
                    return 0;
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, i);
                // 3553 is GL_TEXTURE_2D; the bitmap is written from the texture's origin, so it
                // must fit inside the texture.
                GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
                ai[0] = i;
            }
            j = ai[0];
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        if (flag) {
            bitmap.recycle();
        }
        return j;
    }

    /**
     * Compiles source s as shader type i and returns the shader id, or logs the compile log and
     * returns 0 if compilation fails.
     */
    public static int compileShader(String s, int i)
    {
        int ai[] = new int[1];
        int j = GLES20.glCreateShader(i);
        GLES20.glShaderSource(j, s);
        GLES20.glCompileShader(j);
        GLES20.glGetShaderiv(j, GLES20.GL_COMPILE_STATUS, ai, 0);
        if (ai[0] == 0)
        {
            Log.d("Load Shader Failed", (new StringBuilder()).append("Compilation\n").append(GLES20.glGetShaderInfoLog(j)).toString());
            return 0;
        } else
        {
            return j;
        }
    }
}
