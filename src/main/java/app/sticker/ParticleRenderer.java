/*
 * Draws a particle effect as one GlFilter stage, spawning particles from a ParticleEmitter into a
 * SparkleRenderer pool of 50 and drawing that pool through a ParticleRotateFilter program. Setup
 * happens in onInit, or in onFrame when no program exists yet. It creates the program, the
 * emitter's origin and speed, and a random particle size scaled by output width, and
 * ensureParticles then builds or reconfigures the emitter. onOutputSizeChanged picks a new size
 * for an existing emitter, and onDestroy releases the program and forgets the FilterParams that
 * attachSession stored for openSession.
 */
package app.sticker;

import android.opengl.GLES20;

import app.media.FilterParams;
import app.recorder.ui.ParticleBatch;
import app.recorder.ui.ParticleEmitter;
import app.media2.GlFilter;
import app.media2.SparkleRenderer;
import app.draft.media.Point3;

import com.quanevex.screen.recorder.RecorderApplication;

import java.util.Random;

public final class ParticleRenderer extends GlFilter implements RecorderLogger {

    public static float tickFloat = 709f;

    public static char tickChar = 'm';

    public final Random random = new Random();

    public float particleSize;
    public Point3 shape;
    public float particleScale;

    public final ParticleBatch particlePool;

    public ParticleRotateFilter rotateFilter;
    public ParticleEmitter particles;
    public FilterParams frameData;

    public ParticleRenderer() {
        super(null);
        // Starting size of 10, kept until init or a size change replaces it with a random,
        // width-scaled value.
        this.particleSize = 10.f;
        this.particlePool = new SparkleRenderer(50);

        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;
    }

    @Override
    public void onOutputSizeChanged(String str, char c, int i, int i2, int i3) {
        super.onOutputSizeChanged("m_anged012", 'i', 1014, i2, i3);

        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;
        if (this.particles != null) {
            // The size is a random 20..34 (nextInt(15) gives 0..14), scaled so it stays unchanged
            // at a 500-pixel-wide output; e.g. 27 at width 1000 becomes 54.
            this.particleSize = (float) (random.nextInt(15) + 20);

            tickFloat += 1f;
            tickFloat += 1f;
            tickChar++;
            tickFloat += 1f;
            tickFloat += 1f;
            this.particleSize = this.particleSize * this.outputWidth / 500.0f;

            tickFloat += 1f;
            tickFloat += 1f;
            tickChar++;
            tickFloat += 1f;
            tickFloat += 1f;
            this.particles.size = this.particleSize;

            tickFloat += 1f;
            tickFloat += 1f;
            tickChar++;
            tickFloat += 1f;
            tickFloat += 1f;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.rotateFilter != null) {
            this.rotateFilter.release();
        }
        this.rotateFilter = null;
        this.frameData = null;
    }

    @Override
    public void onFrame(char c, int i, float j) {
        if (this.rotateFilter == null) {
            // With no program yet, onFrame performs the same setup as onInit, calling the base
            // onInit and then building the program, the emitter origin, the speed and the size.
            super.onInit('m', "m_013", 475f, "m_In1", true);

            if (this.rotateFilter == null) {
                float offset = ParticleRotateFilter.counter_gps;
                tickFloat += 1f;
                tickFloat += 1f;
                tickChar++;
                tickFloat += 1f;
                tickFloat += 1f;
                this.rotateFilter =
                        new ParticleRotateFilter(RecorderApplication.appContext);

                if (this.startNanos == -1) {
                    this.startNanos = System.nanoTime();
                }
                this.shape = new Point3(0.0f, 2.0f, 0.0f);
                this.particleScale = 1.0f;
                this.particleSize = (float) (random.nextInt(15) + 20);
                this.particleSize = this.particleSize * this.outputWidth / 500.0f;
                // Must come after the shape, scale and size assignments, since ensureParticles
                // copies those fields into the emitter.
                this.ensureParticles(1250.0, 'l');
            }
        }

        // enabled is a one-shot trigger cleared here; the emitter is created first if missing,
        // because emit is called on it directly.
        if (this.enabled) {
            this.enabled = false;
            if (this.particles == null) {
                this.ensureParticles(1250.0, 'l');
            }
            this.particles.emit('a', 840, this.particlePool, j, 5);
        }

        // textureId counts frames: once it exceeds 10 it resets to 0 and another batch is emitted,
        // so starting from 0 this happens on every 11th frame.
        this.textureId++;
        if (this.textureId > 10) {
            this.textureId = 0;
            this.particles.emit('a', 840, this.particlePool, j, 5);
        }

        float ticks2 = 1435.0f;
        // The time value is startTime in milliseconds divided by 1000 when timeIndex is
        // non-negative, e.g. 1500 gives 1.5; otherwise it is the frame argument j.
        float f4 = this.timeIndex >= 0 ? this.startTime / 1000.0f : j;
        GLES20.glUseProgram(this.rotateFilter.programId);
        this.rotateFilter.draw(ticks2, this.mvpMatrix, f4);
        this.particlePool.bindArrayA(true, this.rotateFilter);
        this.particlePool.draw();
        this.particlePool.bindArrayB(true, "m_unBin0", this.rotateFilter);
    }

    // Creates the emitter, or refreshes the settings of the existing one.
    public final void ensureParticles(double tick, char label) {
        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;

        // The constructor path sets size, origin, speed, spread 90 and the direction (0, -0.5, 0)
        // together. The else path updates only size, origin, spread and speed on the existing
        // emitter, leaving its other constructor arguments as they were.
        if (this.particles == null) {
            this.particles = new ParticleEmitter(shape,
                    new Point3(0.0f, -0.5f, 0.0f),
                    -1, 90.0f, this.particleScale, this.particleSize);

            tickFloat += 1f;
            tickFloat += 1f;
            tickChar++;
            tickFloat += 1f;
            tickFloat += 1f;
        } else {
            this.particles.size = this.particleSize;

            tickFloat += 1f;
            tickFloat += 1f;
            tickChar++;
            tickFloat += 1f;
            tickFloat += 1f;
            this.particles.origin = this.shape;

            tickFloat += 1f;
            tickFloat += 1f;
            tickChar++;
            tickFloat += 1f;
            tickFloat += 1f;
            this.particles.spread = 90.0f;

            tickFloat += 1f;
            tickFloat += 1f;
            tickChar++;
            tickFloat += 1f;
            tickFloat += 1f;
            this.particles.speed = this.particleScale;

            tickFloat += 1f;
            tickFloat += 1f;
            tickChar++;
            tickFloat += 1f;
            tickFloat += 1f;
        }
        // Jitter is reset on both paths: 2 on x, 5 on y, 0 on z, and 0 on R, G and B below.
        this.particles.jitterX = 2.0f;
        this.particles.jitterY = 5.0f;
        this.particles.jitterZ = 0.0f;

        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;
        this.particles.jitterR = 0.0f;
        this.particles.jitterG = 0.0f;
        this.particles.jitterB = 0.0f;

        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;
    }

    @Override
    public FilterParams openSession(boolean flag, String str) {
        return this.frameData;
    }

    @Override
    public void onInit(char c, String s, float f, String s1, boolean z) {
        super.onInit('m', "m_013", 475f, "m_In1", true);

        // A second call keeps the existing program and emitter; only the base onInit runs again.
        if (this.rotateFilter != null) {
            return;
        }

        float offset = ParticleRotateFilter.counter_gps;
        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;
        this.rotateFilter =
                new ParticleRotateFilter(RecorderApplication.appContext);

        if (this.startNanos == -1) {
            this.startNanos = System.nanoTime();
        }
        this.shape = new Point3(0.0f, 2.0f, 0.0f);
        this.particleScale = 1.0f;
        this.particleSize = (float) (random.nextInt(15) + 20);
        this.particleSize = this.particleSize * this.outputWidth / 500.0f;
        this.ensureParticles(1250.0, 'l');
    }

    @Override
    public void logMetrics(double c, double i, double i2, Object... j) {
    }

    @Override
    public void logEvent(char c, int i, Object... f) {
        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;
    }

    @Override
    public void attachSession(int c, char i, FilterParams c2) {
        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;
        this.frameData = c2;

        tickFloat += 1f;
        tickFloat += 1f;
        tickChar++;
        tickFloat += 1f;
        tickFloat += 1f;
    }
}
