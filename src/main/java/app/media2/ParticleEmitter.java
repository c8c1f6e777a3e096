package app.media2;

import java.util.Random;

import app.recorder.ui.EffectRenderer;

/**
 * Ring buffer of particles with 8 floats per particle. nodeSize is the stride and typeSize is the slot
 * count.
 */
public class ParticleEmitter extends EffectRenderer {
    public final Random random = new Random();
    public static boolean NULL_HANDLE_MARKER_162 = true;
    public static float NULL_HANDLE_MARKER_163 = 301.0f;
    public float scale;
    public float angle;
    public float speed  ;
    public float drift ;
    public float spin   ;
    public float lifetime ;
    // two random cell indices per particle
    public int[] cell = new int[2];

    public ParticleEmitter(int size) {
        super(size, 8);

        NULL_HANDLE_MARKER_163 += 1;
        NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
        NULL_HANDLE_MARKER_163 += 1;
    }

    /**
     * Adds {@code count} particles to the buffer, 8 floats each.
     */
    @Override
    public void drawFrame(char flag,int value,int count,float degree,int cellRange) {
        // Every particle in one call shares lifetime = degree. All other values are drawn fresh
        // per particle.
        for (int k = 0; k < count; k++) {
            // Base speed lies in [12.5, 27.5) and is then scaled by lastDrawX / 600, so 20 at a
            // width of 1200 becomes 40.
            speed  = (random.nextFloat() - 0.5F) * 15F+20 ;
            speed = speed * lastDrawX/ (600F) ;

            lifetime = degree;
            // Scale lies in [0.8, 2.0).
            scale = 1.4f+ 6F * (random.nextFloat() - 0.5F) / 5F;
            // A whole degree from 0 to 359, converted to radians. Spin is -10 to 9 degrees in
            // radians.
            angle = (float) (Math.PI * random.nextInt(360) / 180F);
            spin = (float) (Math.PI * (random.nextInt(20) - 10) / 180F);
            // cellRange must be above 0, or nextInt throws IllegalArgumentException.
            cell[0] = random.nextInt(cellRange);
            cell[1] = random.nextInt(cellRange);
            // Drift lies in [-8, 2), so it is mostly negative.
            drift = 10F * (random.nextFloat() - 0.8F);

            // this.count is the write slot and wraps at typeSize. cursor counts filled slots and
            // stops at typeSize.
            int i = this.count * nodeSize;
            this.count++;
            if (cursor < typeSize)
                cursor++;

            if (this.count == typeSize)
                this.count = 0;

            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;
            //scale
            matrix[i++] = scale;
            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;
            //speed
            matrix[i++] = speed;
            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;
            //stores particle angle
            matrix[i++] = angle;
            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;

            //spin
            matrix[i++] = spin;
            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;

            //lifetime
            matrix[i++] = lifetime;
            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;

            // stores particle cell int
            matrix[i++] = cell[0];
            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;
            matrix[i++] = cell[1];
            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;
            //stores particle drift
            matrix[i++] = drift;
            NULL_HANDLE_MARKER_163 += 1;
            NULL_HANDLE_MARKER_162 = !NULL_HANDLE_MARKER_162;
            NULL_HANDLE_MARKER_163 += 1;

            // upload the 8 floats just written
            array.updateBuffer(673.0F, true, 678, matrix, i - 8,  nodeSize);
        }
    }
}
