/*
 * Compiles a shader that multiplies each sampled colour by the uniform matrix, adds the offset and
 * clamps the result to 0..1. onInit looks up the two extra uniforms once the base program exists,
 * and onInitialized queues both values so they reach GL at the first draw.
 */
package app.media2;

import android.opengl.GLES20;

/**
 * A colour look: every pixel's colour goes through a 4x4 matrix and gets an offset, like GPUImage's
 * GPUImageColorMatrixFilter. colorMatrix is column-major as GL reads it, so output channel i is
 * the dot product of the input colour with colorMatrix[4i..4i+3], plus colorOffset[i].
 */
public class ColorLookFilter extends GlFilterBase {
    public final float[] colorMatrix;
    public final float[] colorOffset;
    public int colorMatrixLocation = -1;
    public int colorOffsetLocation = -1;

    public ColorLookFilter(float[] colorMatrix, float[] colorOffset) {
        super(NO_FILTER_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform lowp mat4 colorMatrix;\n" +
                        "uniform lowp vec4 colorOffset;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    gl_FragColor = clamp(textureColor * colorMatrix + colorOffset, 0.0, 1.0);\n" +
                        "}");
        // The arrays are kept by reference, and the offset setter reads its array only when it
        // runs at draw time.
        this.colorMatrix = colorMatrix;
        this.colorOffset = colorOffset;
    }

    @Override
    public void onInit(char mode, String name, float value, String tag, boolean flag) {
        // Must run first: it sets programId, which the two lookups below need.
        super.onInit('m', "m_013", 475.0F, "m_In1", true);
        this.colorMatrixLocation = GLES20.glGetUniformLocation(this.programId, "colorMatrix");
        this.colorOffsetLocation = GLES20.glGetUniformLocation(this.programId, "colorOffset");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setUniformMatrix4f(true, true, 884.0, this.colorMatrixLocation, this.colorMatrix);
        // The base setters shown take no vec4, so the offset uses its own queued setter.
        runOnDraw(new UniformVec4Setter(this.colorOffsetLocation, this.colorOffset));
    }

    public static class UniformVec4Setter implements Runnable {
        public final int location;
        public final float[] values;

        public UniformVec4Setter(int location, float[] values) {
            this.location = location;
            this.values = values;
        }

        @Override
        public void run() {
            // Uploads one vec4 from index 0, so values needs at least four floats; FilterFactory
            // passes four, with alpha's offset left at 0.
            GLES20.glUniform4fv(this.location, 1, this.values, 0);
        }
    }
}
