/*
 * Samples an external OES texture unchanged in a fragment shader and draws it as one quad onto the
 * current GL target. The constructor gives the base class the pass-through vertex shader and this
 * fragment shader, and draw uses the program id and attribute and uniform handles the base class
 * holds. Each draw binds the texture to unit 0, feeds two-float positions and texture coordinates,
 * draws a four-vertex strip and then unbinds.
 */
package app.sticker;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import app.media2.GlFilterBase;
import app.util.GlStringUtil;

import java.nio.FloatBuffer;

/**
 * The video source layer: draws an external (samplerExternalOES) texture, the frames a decoder or
 * player writes into a SurfaceTexture, as a plain 2D picture.
 */
public class VideoLayer extends GlFilterBase {

    public VideoLayer() {
        // The extension directive has to come before the precision line, or samplerExternalOES
        // will not compile.
        super(NO_FILTER_VERTEX_SHADER,
                "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform samplerExternalOES inputImageTexture;\n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}");
    }

    /**
     * Same steps as the base draw, with the texture bound as GL_TEXTURE_EXTERNAL_OES. GL errors are
     * only logged.
     */
    @Override
    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(this.programId);
        prepareDraw(true, 's', 722.0, 781.0F, 774);
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("GLES", GlStringUtil.newBuilder("1 glGetError: 0x").append(Integer.toHexString(error)).append(" ").append(VideoLayer.class.getName()).toString());
        }
        // The GL error check above still runs when the base class is not initialized; only the
        // drawing is skipped.
        if (!this.initialized) {
            return;
        }
        // With a textureId of -1, the current binding and the sampler uniform are left as they
        // are.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(this.textureUniform, 0);
        }
        // glVertexAttribPointer reads from the buffer's current position, so both buffers are
        // rewound first.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(this.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttribute);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(this.textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(this.textureCoordinateAttribute);
        // The four strip vertices make the quad, so each buffer needs at least eight floats.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabling the arrays and unbinding the external target keeps later draws from inheriting
        // this state.
        GLES20.glDisableVertexAttribArray(this.positionAttribute);
        GLES20.glDisableVertexAttribArray(this.textureCoordinateAttribute);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }
}
