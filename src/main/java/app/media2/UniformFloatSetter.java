/*
 * A Runnable whose run calls glUniform1f at location with group; this affects whichever program is
 * in use on the current GL context.
 */
package app.media2;

import android.opengl.GLES20;

public class UniformFloatSetter implements Runnable {
    public final int location;
    public final float group;

    public UniformFloatSetter(final GlFilterBase glFilterBase, final int location, final float group) {
        this.location = location;
        this.group = group;
    }

    @Override
    public void run() {
        GLES20.glUniform1f(this.location, this.group);
    }
}
