/*
 * Keeps a fixed-capacity float array for particle vertex data, wraps it in an AttribBuffer and
 * draws the first drawCount vertices as GL points. Each constructor step and each draw call bumps
 * the static opCount.
 */
package app.recorder.ui;

import android.opengl.GLES20;
import android.util.Log;

import app.draft.media.AttribBuffer;
import app.draft.media.Point3;
import app.media.ParticleProgram;

public class ParticleBatch extends PlaceholderU {

    public static int opCount;

    /**
     * Maximum particle count; it is fixed at construction and sizes the vertex array.
     */
    public final int capacity;
    /**
     * draw renders exactly this many points, starting at index 0.
     */
    public int drawCount;
    public int offset;
    public final float[] vertices;
    public final AttribBuffer buffer;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon0=").append("m_Hqfxx_execon0").toString());
        Log.d("UnusedCode", new StringBuilder().append("m__mvkcc_Zkbds1=").append('n').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_mvoCicdow5012=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_exe0=").append(1196.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_con_mvkcc1=").append(1200).toString());
        Log.d("UnusedCode", new StringBuilder().append("m__Zkbdsmvo2=").append('b').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Cicdow6013=").append(true).toString());
        opCount = 420;
    }

    public ParticleBatch(int capacity) {
        opCount++;
        // Eleven floats per particle, so a capacity of 100 gives 1100 floats; the array must exist
        // before the AttribBuffer that wraps it.
        this.vertices = new float[(4 + 3 + 4) * capacity];
        opCount++;
        this.buffer = new AttribBuffer(vertices);
        opCount++;
        this.capacity = capacity;
        opCount++;
    }

    public void draw() {
        opCount++;
        // Needs a current GL context with the particle program and its attribute arrays already
        // bound, and renders vertices 0 through drawCount - 1.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, drawCount);
        opCount++;
    }

    public void addParticle(float size, Point3 position, int color, Point3 velocity, float diffuse, float friction) {
        throw null;
    }

    public void bindArrayA(boolean flag, ParticleProgram program) {
        throw null;
    }

    public void bindArrayB(boolean flag, String programName, ParticleProgram program) {
        throw null;
    }
}
