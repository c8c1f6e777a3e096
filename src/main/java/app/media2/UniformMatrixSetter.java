/*
 * A Runnable that uploads groupValues as one column-major, untransposed 4x4 matrix from offset 0;
 * the array is held by reference, so changes made before run are picked up.
 */
package app.media2;

import android.opengl.GLES20;

public class UniformMatrixSetter implements Runnable {
    public final int location;
    public final float[] groupValues;

    public UniformMatrixSetter(final GlFilterBase glFilterBase, final int location, final float[] groupValues) {
        this.location = location;
        this.groupValues = groupValues;
    }

    @Override
    public void run() {
        GLES20.glUniformMatrix4fv(this.location, 1, false, this.groupValues, 0);
    }
}
