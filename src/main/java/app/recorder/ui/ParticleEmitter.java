/*
 * Spawns batches of particles from an origin into a ParticleBatch. Each particle gets a randomly
 * rotated copy of a base direction, a random speed factor, and jittered position, colour and size.
 * The constructor copies the direction into baseDirection. Then emit reuses the rotation and
 * direction scratch arrays for every particle, so concurrent emit calls on one emitter would
 * overwrite each other's values.
 */
package app.recorder.ui;

import android.graphics.Color;
import android.opengl.Matrix;
import android.util.Log;

import app.util.GlStringUtil;
import app.draft.media.Point3;

import java.util.Random;

public class ParticleEmitter extends PlaceholderV {

    /**
     * Full width of the uniform position jitter on each axis; all three default to 0, so particles
     * start exactly at the origin.
     */
    public float jitterY = 0;
    public float jitterX = 0;
    public float jitterZ = 0;

    /**
     * Full width of the per-channel colour jitter; 255 gives integer offsets of roughly -127 to
     * 127.
     */
    public float jitterR = 255;
    public float jitterG = 255;
    public float jitterB = 255;

    /**
     * Full width of the size jitter; 20 gives whole-number offsets of roughly -10 to 9.
     */
    public float sizeJitter = 20;

    public final Random random = new Random();
    public Point3 origin;
    public int color;
    public float spread;
    public float size;
    public float speed;
    /**
     * Scratch arrays that emit overwrites for every particle.
     */
    public float[] direction = new float[4];
    public float[] rotation = new float[4 * 4];

    /**
     * The fourth component stays 0, so multiplying by the rotation matrix turns only the
     * direction.
     */
    public float[] baseDirection = new float[4];

    static {
        Log.d("UnusedCode", GlStringUtil.concat("m_Hqfxx_exe0=", 1196.0, "UnusedCode", "m_con_mvkcc1=", 1200));
        Log.d("UnusedCode", new StringBuilder().append("m__Zkbdsmvo2=").append('b').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Cryydob503=").append(1088.0).toString());
        Log.d("UnusedCode",
                new StringBuilder().append("m_Hqfxx_execon_mvkcc_ZkbdsmvoCryydob70=").append('j').toString());
    }

    public ParticleEmitter(Point3 origin
            , Point3 direction
            , int color
            , float spread
            , float speed
            , float size) {
        this.origin = origin;
        this.color = color;
        this.spread = spread;
        this.speed = speed;
        baseDirection[0] = direction.x;
        baseDirection[1] = direction.y;
        baseDirection[2] = direction.z;
        this.size = size;
    }

    public void emit(char ch
            , int value
            , ParticleBatch buffer
            , float depth
            , int particleCount) {
        for (int n = 0; n < particleCount; n++) {
            // Each axis angle, in degrees, is drawn independently from [-spread/2, spread/2); a
            // spread of 30 allows up to 15 degrees either way.
            Matrix.setRotateEulerM(rotation, 0
                    , (random.nextFloat() - 0.5f) * spread
                    , (random.nextFloat() - 0.5f) * spread
                    , (random.nextFloat() - 0.5f) * spread);
            Matrix.multiplyMV(direction, 0, rotation, 0, baseDirection, 0);
            // The speed factor lies in [1, 1 + speed), so particles never move slower than the
            // unit base direction.
            float s = 1f + random.nextFloat() * speed;
            float dx = direction[0] * s;
            float dy = direction[1] * s;
            float dz = direction[2] * s;

            Point3 velocity = new Point3(dx, dy, dz);
            // A null origin is replaced once by (0,0,0), and that origin is kept for later calls.
            if (origin == null) {
                origin = new Point3(0, 0, 0);
            }

            float x = origin.x + (random.nextFloat() - 0.5f) * jitterX;
            float y = origin.y + (random.nextFloat() - 0.5f) * jitterY;
            float z = origin.z + (random.nextFloat() - 0.5f) * jitterZ;
            Point3 position = new Point3(x, y, z);

            int initialR = Color.red(color);
            int initialG = Color.green(color);
            int initialB = Color.blue(color);
            int diffR = (int) ((random.nextFloat() - 0.5f) * jitterR);
            int diffG = (int) ((random.nextFloat() - 0.5f) * jitterG);
            int diffB = (int) ((random.nextFloat() - 0.5f) * jitterB);
            int r = initialR + diffR;
            int g = initialG + diffG;
            int b = initialB + diffB;

            // Out-of-range channels wrap by 255: 250 + 100 = 350 becomes 95, and -20 becomes 235.
            if (r < 0) {
                r += 255;
            } else if (r > 255) {
                r -= 255;
            }
            if (g < 0) {
                g += 255;
            } else if (g > 255) {
                g -= 255;
            }
            if (b < 0) {
                b += 255;
            } else if (b > 255) {
                b -= 255;
            }


            // The offset is truncated to an int before it is added, and results under 10 are
            // raised to 10; size 15 with offset -8 gives 7, which becomes 10.
            float sz = size + (int) ((random.nextFloat() - 0.5f) * sizeJitter);
            if (sz < 10) {
                sz = 10;
            }

            // Each particle goes to the batch with the depth lowered by 0.02.
            buffer.addParticle(1369
                    , position
                    , Color.argb(255, r, g, b)
                    , velocity
                    , depth - 0.02f
                    , sz);
        }
    }
}
