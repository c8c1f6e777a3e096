/*
 * A Runnable that sets the vec2 uniform at location; point.x and point.y are copied when run
 * executes, so the PointF's values at that moment are the ones uploaded.
 */
package app.media2;

import android.graphics.PointF;
import android.opengl.GLES20;

public class UniformVec2Setter implements Runnable {
    public final PointF point;
    public final int location;

    public UniformVec2Setter(final GlFilterBase glFilterBase, final PointF point, final int location) {
        this.point = point;
        this.location = location;
    }

    @Override
    public void run() {
        GLES20.glUniform2fv(this.location, 1, new float[] { this.point.x, this.point.y }, 0);
    }
}
