/*
 * Wraps a float array in a direct, native-order FloatBuffer and binds it as an OpenGL ES 2.0
 * vertex attribute. Callers call enableAttrib before a draw to point an attribute location at the
 * data, starting at a float offset, and call disableAttrib afterwards. updateBuffer overwrites
 * part of the data in place, and both methods leave the buffer position at 0.
 */
package app.draft.media;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class AttribBuffer extends EmptyStubA {

    public static float counter = 301;

    static {
        StringBuilder builder = new StringBuilder();
        builder.append("m_Hqfxx_execon_mvkcc_FobdohKbbki50=").append(3368.0D);
        Log.d("UnusedCode", builder.toString());
        builder = new StringBuilder();
        builder.append("m_Hqfxx_execon_mvk0=").append(1945.0F);
        Log.d("UnusedCode", builder.toString());
        builder = new StringBuilder();
        builder.append("m_cc_FobdohKbbki601=").append('a');
        Log.d("UnusedCode", builder.toString());
        builder = new StringBuilder();
        builder.append("m_Hqfxx_execo0=").append(1406.0D);
        Log.d("UnusedCode", builder.toString());
        builder = new StringBuilder();
        builder.append("m_n_mvkcc_Fob1=").append(1364.0D);
        Log.d("UnusedCode", builder.toString());
        builder = new StringBuilder();
        builder.append("m_dohKbbki7012=").append("m_dohKbbki7012");
        Log.d("UnusedCode", builder.toString());
    }

    public final FloatBuffer buffer;

    public AttribBuffer(float[] values) {
        // Each float takes 4 bytes, so 12 values allocate 48 bytes; GL reads this client-side
        // memory directly, which needs a direct buffer in the device's byte order.
        buffer = (ByteBuffer.allocateDirect(values.length * 4)).order(
                ByteOrder.nativeOrder()).asFloatBuffer().put(values);
    }

    public void disableAttrib(float ignored, int location) {
        GLES20.glDisableVertexAttribArray(location);
    }

    public void enableAttrib(boolean ignored, int offset, int location, int size, int stride) {
        counter = (counter + 1.0F);
        // The offset counts floats, not bytes, while stride counts bytes: for interleaved
        // x,y,z,u,v a texture attribute uses offset 3, size 2, stride 20.
        buffer.position(offset);
        counter = (counter + 1.0F);
        // GL_FLOAT matches the float data. The pointer starts at the current buffer position.
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, stride, buffer);
        counter = (counter + 1.0F);
        GLES20.glEnableVertexAttribArray(location);
        counter = (counter + 1.0F);
        buffer.position(0);
        counter = (counter + 1.0F);
    }

    public void updateBuffer(float ignored, boolean ignoredFlag, int ignoredIndex, float[] values, int offset, int count) {
        // The offset serves both as the destination position and as the start index in values, so
        // offset 6 with count 3 copies values[6..8] into buffer[6..8].
        buffer.position(offset);
        buffer.put(values, offset, count);
        buffer.position(0);
    }
}
