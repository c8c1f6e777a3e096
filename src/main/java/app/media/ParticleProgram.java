/*
 * Wraps one GLES 2.0 shader program for particles: the constructor links it from vertex and
 * fragment source through GlTextureUtil.createProgram and caches the locations of three uniforms
 * and five attributes, and drawFrame uploads the matrix, time and texture uniforms. drawFrame
 * issues no glUseProgram or draw call, so the caller must make programId current first, set
 * attribute arrays through the location getters, and draw itself. All GL calls need a GL context
 * current on the calling thread. The static counters are shared by every instance and change on
 * construction, in drawFrame and in getDirectionLocation.
 */
package app.media;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import app.recorder.ui.GlTextureUtil;

public class ParticleProgram extends ParticleProgramBase {
    // Counters bumped around every GL call.
    public static float floatCounter;
    /**
     * char arithmetic wraps modulo 65536, so this counter cycles instead of overflowing.
     */
    public static char charCounter;
    public static int intCounter;
    /**
     * A location is -1 when its name is absent or inactive in the linked program, and GL ignores
     * uniform uploads to location -1.
     */
    public final int matrixLocation;
    public final int timeLocation;
    public final int textureLocation;
    public final int positionLocation;
    public final int directionLocation;
    public final int startTimeLocation;
    public final int pointSizeLocation;
    public final int colorLocation;
    /**
     * Starts at -1 but the constructor always replaces it with the result of createProgram.
     */
    public int programId = -1;

    static {
        // Runs once when the class is initialized: writes three debug lines under one tag, then
        // seeds the counters.
        Log.d("UnusedCode",
                new StringBuilder().append("m_Hqfxx_execon_mvkcc_ZkbdsmvoCrknobZbyqbkw60=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_Zk0=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_bdsmvoCrknobZbyqbkw701=").append(2360.0d).toString());
        // Each construction adds 40.0 to floatCounter, 20 to charCounter and 10 to intCounter, so
        // after the first one floatCounter is 341.0 and intCounter 640; past 16,777,216 adding
        // 1.0f no longer changes a float.
        floatCounter = 301.0f;
        charCounter = 'l';
        intCounter = 630;
    }

    public ParticleProgram(final Context context, final String vertexShaderSource, final String fragmentShaderSource) {
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        programId = GlTextureUtil.createProgram(vertexShaderSource, fragmentShaderSource);
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        // Uniform and attribute names must match the shader source exactly, including case, or the
        // lookup yields -1.
        matrixLocation = GLES20.glGetUniformLocation(programId, "u_Matrix");
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        timeLocation = GLES20.glGetUniformLocation(programId, "u_Time");
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        textureLocation = GLES20.glGetUniformLocation(programId, "u_TextureUnit");
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        // Attribute locations are only looked up here; this class never enables or points them,
        // leaving that to callers through the getters.
        positionLocation = GLES20.glGetAttribLocation(programId, "a_Position");
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        colorLocation = GLES20.glGetAttribLocation(programId, "a_Color");
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        directionLocation = GLES20.glGetAttribLocation(programId, "a_DirectionVector");
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        startTimeLocation = GLES20.glGetAttribLocation(programId, "a_ParticleStartTime");
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        pointSizeLocation = GLES20.glGetAttribLocation(programId, "a_PointSize");
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
    }

    /**
     * matrix must hold at least 16 floats from index 0, read in column-major order since transpose
     * is false; each call advances floatCounter by 24.0, charCounter by 12 and intCounter by 6.
     */
    public void drawFrame(final float unused, final float[] matrix, final float elapsedTime, final int textureId) {
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0);
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        GLES20.glUniform1f(timeLocation, elapsedTime);
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        // The texture is bound on unit 0, which matches the sampler value 0 set below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        // The sampler takes a texture unit index, not the texture object, which is why 0 is passed
        // rather than textureId.
        GLES20.glUniform1i(textureLocation, 0);
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
    }

    /**
     * Each call advances the counters by 4.0, 2 and 1; the float argument does not affect the
     * returned value.
     */
    public int getDirectionLocation(final float f) {
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        intCounter++;
        floatCounter += 1.0f;
        charCounter++;
        floatCounter += 1.0f;
        return directionLocation;
    }

    /**
     * Returns the location cached by the constructor whatever the arguments, and leaves the
     * counters untouched.
     */
    public int getPositionLocation(final float f, final int i) {
        return positionLocation;
    }

    /**
     * Same as above: the cached attribute location, with no counter changes.
     */
    public int getColorLocation(final String s, final char c) {
        return colorLocation;
    }
}
