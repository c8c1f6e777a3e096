package app.recorder.ui;

import android.graphics.PointF;
import android.opengl.GLES20;

import app.media2.GlFilterBase;

/**
 * Makes the background pass of the recorder pipeline. It sits between the source layer and the
 * two-texture layer, which stretches its output over the whole frame and then draws the unchanged
 * source, fitted to its own aspect, on top: create(radius) blurs the frame so the bars around
 * the fitted picture are a soft copy of it.
 */
public class ShaderFactory {

    public static GlFilterBase create(int radius) {
        return new BlurFilter(radius);
    }

    /**
     * A 5x5 box of samples spread over radius pixels each way. The vertex stage reads the texture
     * upside down, undoing the turn a framebuffer pass makes, so the blurred copy keeps the same
     * orientation as the source framebuffer the two-texture layer draws over it.
     */
    public static class BlurFilter extends GlFilterBase {
        public final int radius;
        public final PointF texelStep = new PointF();
        public int texelStepLocation = -1;

        public BlurFilter(int radius) {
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
                            "    textureCoordinate = vec2(inputTextureCoordinate.x, 1.0 - inputTextureCoordinate.y);\n" +
                            "}",
                    "precision mediump float;\n" +
                            "varying vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform vec2 texelStep;\n" +
                            "void main()\n" +
                            "{\n" +
                            "     vec4 sum = vec4(0.0);\n" +
                            "     for (int x = -2; x <= 2; x++) {\n" +
                            "         for (int y = -2; y <= 2; y++) {\n" +
                            "             sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * texelStep);\n" +
                            "         }\n" +
                            "     }\n" +
                            "     gl_FragColor = sum / 25.0;\n" +
                            "}");
            this.radius = radius;
        }

        @Override
        public void onInit(char mode, String name, float value, String tag, boolean flag) {
            super.onInit('m', "m_013", 475.0F, "m_In1", true);
            this.texelStepLocation = GLES20.glGetUniformLocation(this.programId, "texelStep");
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            setPoint(this.texelStepLocation, this.texelStep);
        }

        /**
         * Two steps of the 5x5 box reach radius pixels: with radius 16 at 1080 wide, a step is 8
         * pixels, 0.0074 of the width. Before init the location is -1 and GL ignores the write;
         * onInitialized sends the step again.
         */
        @Override
        public void onOutputSizeChanged(String tag, char mode, int flags, int width, int height) {
            super.onOutputSizeChanged("m_anged012", 'i', 1014, width, height);
            this.texelStep.set(this.radius / 2.0F / width, this.radius / 2.0F / height);
            setPoint(this.texelStepLocation, this.texelStep);
        }
    }
}
