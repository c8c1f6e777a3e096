/*
 * Draws a textured quad with a pass-through shader through the program set up by BaseGlFilter.
 * While additive blending is on, it calls the subclass's onFrame with a time in seconds.
 * onOutputSizeChanged stores the output size and builds mvpMatrix from a 45-degree perspective
 * projection and a model matrix moved 5 units back; it also bumps the static counters. draw
 * returns before binding or drawing anything when initialized is false. The time comes from
 * startTime and timeIndex when timeIndex is set, and otherwise from System.nanoTime measured from
 * startNanos.
 */
package app.media2;

import android.content.Context;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import app.media.MatrixUtils;
import app.recorder.ui.BaseGlFilter;
import app.util.GlStringUtil;

public abstract class GlFilter extends BaseGlFilter {
    // counters bumped on every size change
    public static float callCounter = 415.0f;
    public static float tickCounter = 301.0f;
    public static char markChar = 'l';
    public final float[] projectionMatrix = new float[16];
    public int textureId = 0;
    public final float[] modelMatrix = new float[16];
    /**
     * At -1, draw uses wall-clock timing; any value of 0 or more switches it to startTime-based
     * timing.
     */
    public int timeIndex = -1;
    public boolean enabled = true;
    public final float[] mvpMatrix = new float[16];
    public int startTime = -1;
    /**
     * startNanos is the nanoTime origin for wall-clock timing, and offsetNanos is subtracted from
     * the elapsed time.
     */
    public long startNanos = -1L;
    public long offsetNanos = 0L;

    public GlFilter(final Context context) {
        // The vertex shader multiplies each position by transformMatrix and passes the texture
        // coordinates through; the fragment shader samples inputImageTexture unchanged.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
    }

    @Override
    public void onOutputSizeChanged(final String s, final char c, final int n, final int n2, final int c2) {
        this.outputWidth = n2;
        this.outputHeight = c2;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        markChar++;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        // The aspect ratio is width over height as a float, so 1080x1920 gives 0.5625; the near
        // plane is at 1 and the far plane at 10.
        MatrixUtils.perspectiveMatrix(this.projectionMatrix, 45.0f, n2 / (float)c2, 1.0f, 10.0f);


        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        markChar++;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        Matrix.setIdentityM(this.modelMatrix, 0);


        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        markChar++;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        // Moving the model 5 units back puts it inside the projection's 1-to-10 depth range, so it
        // is not clipped.
        Matrix.translateM(this.modelMatrix, 0, 0.0f, 0.0f, -5.0f);


        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        markChar++;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        // mvpMatrix is projection times model and is recomputed only when the output size changes.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.modelMatrix, 0);


        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        markChar++;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        this.outputWidth = n2;


        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        markChar++;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
        markChar++;

        callCounter += 1;
        tickCounter += 1;

        callCounter += 1;
    }

    @Override
    public void draw(final int textureId, final FloatBuffer floatBuffer,
                     final FloatBuffer floatBuffer2) {
        GLES20.glUseProgram(this.programId);
        this.prepareDraw(true, 's', 722, 781, 774);
        // Errors left by earlier GL calls or by prepareDraw are logged with tag "1" and the
        // concrete class name; drawing carries on either way.
        final int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            Log.e("GLES", GlStringUtil.begin("1 glGetError: 0x").append(Integer.toHexString(glGetError)).append(" ").append(this.getClass().getName()).toString());
        }
        // When not initialized, glUseProgram and prepareDraw have already run, but nothing is
        // drawn and onFrame is not called.
        if (!this.initialized) {
            return;
        }
        // With -1, no texture is bound here and the sampler uniform is left as it is.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.textureUniform, 0);
        }
        final int glGetError2 = GLES20.glGetError();
        if (glGetError2 != 0) {
            Log.e("GLES", GlStringUtil.begin("2 glGetError: 0x").append(Integer.toHexString(glGetError2)).append(" ").append(this.getClass().getName()).toString());
        }
        ((Buffer) floatBuffer).position(0);
        // Each buffer is rewound to 0 first so reading starts at the first vertex; both attributes
        // use two floats per vertex.
        GLES20.glVertexAttribPointer(this.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, floatBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttribute);
        ((Buffer) floatBuffer2).position(0);
        GLES20.glVertexAttribPointer(this.textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, floatBuffer2);
        GLES20.glEnableVertexAttribArray(this.textureCoordinateAttribute);
        // Mode 5 is GL_TRIANGLE_STRIP, so the four vertices make one quad.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttribute);
        GLES20.glDisableVertexAttribArray(this.textureCoordinateAttribute);
        // additive blending while the subclass draws its frame
        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_ONE, GL_ONE adds source and destination colors, so whatever onFrame draws brightens
        // the quad beneath it.
        GLES10.glBlendFunc(1, 1);
        float n;
        if (this.timeIndex >= 0) {
            // For example, a startTime of 5000 and a timeIndex of 2000 give 3.0 seconds.
            n = (this.startTime - this.timeIndex) / 1000.0f;
        }
        else {
            // Elapsed nanoseconds minus offsetNanos, divided by 1e9; if startNanos is left at -1,
            // the time counts from nanoTime's arbitrary origin.
            n = (System.nanoTime() - this.startNanos - this.offsetNanos) / 1.0E9f;
        }
        this.onFrame('g', 1038, n);
        // Blending is switched off and the texture unbound, so later draws start from default
        // state.
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void onEnabled(final boolean b, final int n) {
    }

    /**
     * Subclasses draw here; the float is the time in seconds that draw computed.
     */
    public abstract void onFrame(final char p0, final int p1, final float p2);
}
