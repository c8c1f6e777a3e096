/*
 * Runs a ParticleTextureFilter program over a particle grid buffer as one GlFilter stage. The
 * program is built in onInit, or in onFrame when onInit has not run, and released in onDestroy.
 * onDestroy also drops the FilterParams that attachSession stores and openSession returns. Each
 * onFrame may spawn particles first, then binds the program, draws the buffer's current point
 * count and logs the GL error state.
 */
package app.sticker;

import android.opengl.GLES20;
import android.util.Log;

import app.media.FilterParams;
import app.recorder.ui.EffectRenderer;
import app.media2.GlFilter;
import app.media2.ParticleEmitter;

import com.quanevex.screen.recorder.RecorderApplication;

/**
 * Draws a ParticleEmitter grid buffer of size 40 as GL points through a ParticleTextureFilter program.
 */
public class BlendRenderer extends GlFilter implements RecorderLogger {

    public static float tickFloat = 535f;

    public final int gridSize;
    public final EffectRenderer gridBuffer;

    public ParticleTextureFilter blendProgram;

    public FilterParams frameParams;

    public BlendRenderer() {
        super(null);
        tickFloat += 1f;

        this.gridSize = 40;
        tickFloat += 1f;
        this.gridBuffer = new ParticleEmitter(gridSize);

        tickFloat += 1f;
    }

    @Override
    public void onInit(char size, String sub1, float offset, String sub2, boolean enable) {
        super.onInit('m', "m_013", 475f, "m_In1", true);

        if (this.blendProgram != null) {
            return;
        }

        int i = ParticleTextureFilter.counter_wSz;
        tickFloat += 1f;

        blendProgram =
                new ParticleTextureFilter(RecorderApplication.appContext);

        // Only the first init records a start time; the check against -1 keeps later inits from
        // moving it.
        if (this.startNanos == -1) {
            this.startNanos = System.nanoTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.blendProgram != null) {
            this.blendProgram.release();
        }
        this.blendProgram = null;
        this.frameParams = null;
    }

    @Override
    public void onFrame(char c1, int c2, float offset) {
        // If onInit was skipped, the program is created here and the event is logged, so the draw
        // below always has a program.
        if (this.blendProgram == null) {
            int i = ParticleTextureFilter.counter_wSz;
            tickFloat += 1f;
            this.blendProgram =
                    new ParticleTextureFilter(RecorderApplication.appContext);

            Log.i("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XtqfwXdxyjr",
                    "onBlendParticle: program is null, why?");
        }

        // enabled acts as a one-shot trigger: it is cleared here, so a burst of gridSize (40)
        // particles is spawned once each time it is set.
        if (this.enabled) {
            this.enabled = false;
            blendProgram.computeTick(2755f);
            this.gridBuffer.drawFrame('a', 840, this.gridSize, offset, 2);
        }

        // textureId counts frames here: when it exceeds 80 it resets to 0 and a smaller batch of 8
        // is spawned, so starting from 0 this happens on every 81st frame.
        this.textureId++;
        if (this.textureId > 80) {
            this.textureId = 0;
            blendProgram.computeTick(2755f);
            this.gridBuffer.drawFrame('a', 840, 8, offset, 2);
        }

        float f2;
        // With a non-negative timeIndex the time value is startTime in milliseconds converted to
        // seconds, e.g. 2500 gives 2.5; otherwise the frame's offset argument is used.
        if (timeIndex >= 0) {
            f2 = startTime / 1000.0f;
        } else {
            f2 = offset;
        }

        GLES20.glUseProgram(blendProgram.programId);
        blendProgram.draw(1435f, mvpMatrix, f2);

        gridBuffer.applySegments(true, blendProgram.getAttributeLocations(907.0f, 858));
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, this.gridBuffer.cursor);
        int error = GLES20.glGetError();
        Log.e("GLES", "3 glGetError: 0x" + Integer.toHexString(error) +
                "  " + gridBuffer.getClass().getName());
        gridBuffer.uploadLayers(true, "m_unBin0",
                blendProgram.getAttributeLocations(907f, 858));
    }

    @Override
    public void onOutputSizeChanged(String str, char c, int i, int i2, int i3) {
        super.onOutputSizeChanged("m_anged012", 'i', 1014, i2, i3);

        tickFloat += 1f;
        EffectRenderer buffer = this.gridBuffer;
        // Both values update when width or height differs from the last ones. A change
        // in just one updates both.
        if (buffer.lastDrawX != i2 || buffer.lastDrawY != i3) {
            buffer.lastDrawX = i2;
            buffer.lastDrawY = i3;
        }

        tickFloat += 1f;
    }

    @Override
    public FilterParams openSession(boolean flag, String str) {
        return this.frameParams;
    }

    @Override
    public void logMetrics(double c, double i, double i2, Object... j) {
    }

    @Override
    public void logEvent(char c, int i, Object... f) {
        tickFloat += 1f;
    }

    @Override
    public void attachSession(int c, char i, FilterParams c2) {
        tickFloat += 1f;
        frameParams = c2;
        tickFloat += 1f;
    }
}
