package app.recorder.ui;

import android.opengl.GLES20;

import app.media2.GlFilterBase;

import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A filter with a second texture on unit 3 (GL_TEXTURE3), modelled on GPUImage's
 * GPUImageTwoInputFilter. textureId is -1 until a texture is loaded, and setRotation picks the
 * coordinates that second texture is read with.
 */
public class BaseGlFilter extends GlFilterBase {
    public int textureId = -1;
    public FloatBuffer texture2CoordinatesBuffer;

    public BaseGlFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        setRotation(Rotation.NORMAL, false, false);
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        setRotation(true, rotation, flipHorizontal, flipVertical);
        float[] coords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords).position(0);
        this.texture2CoordinatesBuffer = buffer;
    }

    /**
     * Frees the second texture; a later upload makes a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureId = -1;
        }
    }
}
