/*
 * A Runnable that wraps groupValues in a FloatBuffer and uploads one vec3 from its first three
 * floats to location; it needs a current GL context on the calling thread.
 */
package app.media2;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class UniformVec3Setter implements Runnable {
    public final int location;
    public final float[] groupValues;

    public UniformVec3Setter(final GlFilterBase glFilterBase, final int location, final float[] groupValues) {
        this.location = location;
        this.groupValues = groupValues;
    }

    @Override
    public void run() {
        GLES20.glUniform3fv(this.location, 1, FloatBuffer.wrap(this.groupValues));
    }
}
