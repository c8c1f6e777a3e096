/*
 * Draws up to two textured quads with one GL program. draw first renders textureId over
 * cubeBuffer's positions, then, when textureBuffer2 and secondTextureId are both set, renders
 * secondTextureId using textureBuffer2 as positions and the same texture coordinates. The fragment
 * shader chooses its sampler from the drawType uniform, 0 for the first texture and 1 for the
 * second. onInit has to run before draw, since it looks up the two uniform locations that draw
 * writes.
 */
package app.media;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.media2.GlFilterBase;

public class TwoTextureFilter extends GlFilterBase {
    /**
     * Holds vertex positions, not texture coordinates, for the second quad, read as float pairs
     * for a four-vertex triangle strip.
     */
    public FloatBuffer textureBuffer2;
    public int drawTypeLocation;
    public int inputTexture2Location;
    /**
     * -1 means there is no second texture, and the second pass is skipped.
     */
    public int secondTextureId = -1;

    public TwoTextureFilter() {
        // The fragment shader samples inputImageTexture when drawType is 0.0 and
        // inputImageTexture2 for any other value; the vertex shader uses only position.xyz, with w
        // fixed at 1.0.
        super("attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "uniform mat4 transformMatrix;\n" +
                        "\n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "#ifdef GL_FRAGMENT_PRECISION_HIGH \n" +
                        "   precision highp float;\n" +
                        "#else \n" +
                        "   precision mediump float;\n" +
                        "#endif \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform sampler2D inputImageTexture2;\n" +
                        "uniform float drawType;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     if(drawType == 0.0){\n" +
                        "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "     }else{\n" +
                        "        gl_FragColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
                        "     }\n" +
                        "}");
    }

    @Override
    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(programId);
        prepareDraw(true, 's', 722.0, 781.0F, 774);
        // Returns without drawing while initialized is false.
        if (!initialized) {
            return;
        }
        // Each buffer is rewound because glVertexAttribPointer reads from the buffer's current
        // position.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(positionAttribute, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionAttribute);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateAttribute);
        // With textureId -1, whatever texture is already bound to unit 0 is sampled.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureUniform, 0);
        }
        GLES20.glUniform1f(drawTypeLocation, 0.0f);//first texture
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttribute);
        GLES20.glDisableVertexAttribArray(textureCoordinateAttribute);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (textureBuffer2 != null && secondTextureId != -1) {
            textureBuffer2.position(0);
            // Taking positions from textureBuffer2 lets the second quad cover a different area
            // than the first while reusing the first quad's texture coordinates; both passes use
            // unit 0 because they are separate draw calls.
            GLES20.glVertexAttribPointer(positionAttribute, 2, GLES20.GL_FLOAT, false, 0, textureBuffer2);
            GLES20.glEnableVertexAttribArray(positionAttribute);
            textureBuffer.position(0);
            GLES20.glVertexAttribPointer(textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
            GLES20.glEnableVertexAttribArray(textureCoordinateAttribute);
            if (secondTextureId != -1) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId);
                GLES20.glUniform1i(inputTexture2Location, 0);
            }
            GLES20.glUniform1f(drawTypeLocation, 1.0f);//second texture
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(positionAttribute);
            GLES20.glDisableVertexAttribArray(textureCoordinateAttribute);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    @Override
    public void onInit(char ignoredChar, String ignoredName, float ignoredValue, String ignoredTag, boolean ignoredFlag) {
        // The caller's arguments are ignored and fixed values go to super.onInit; the two extra
        // uniform locations are then looked up against programId.
        super.onInit('m', "m_013", 475.0F, "m_In1", true);
        inputTexture2Location = GLES20.glGetUniformLocation(programId, "inputImageTexture2");
        drawTypeLocation = GLES20.glGetUniformLocation(programId, "drawType");
    }
}
