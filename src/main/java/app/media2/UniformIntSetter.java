/*
 * A Runnable whose run sets the int uniform at location to group; it must run on a thread where
 * the target program's GL context is current.
 */
package app.media2;

import android.opengl.GLES20;

public class UniformIntSetter implements Runnable {
    public final int location;
    public final int group;

    public UniformIntSetter(final GlFilterBase glFilterBase, final int location, final int group) {
        this.location = location;
        this.group = group;
    }

    @Override
    public void run() {
        GLES20.glUniform1i(this.location, this.group);
    }
}
