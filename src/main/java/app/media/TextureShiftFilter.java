/*
 * Builds a GL filter from two inline shaders: the vertex shader multiplies each position by
 * transformMatrix and passes texture coordinates through, and the fragment shader moves each
 * sample's x by a quarter of the width toward the middle. attachSession stores the parameters that
 * openSession later returns, so attachSession must be called first or openSession yields null.
 */
package app.media;

import app.media2.GlFilterBase;
import app.sticker.RecorderLogger;

/**
 * Filter whose fragment shader fills each half of the output with the
 * centre half of the input texture.
 */
public class TextureShiftFilter extends GlFilterBase implements RecorderLogger {

    public FilterParams texture;
    public static char counter = 'e';
    public static boolean flag = true;

    public TextureShiftFilter() {
        // Output x in [0, 0.5] samples x + 0.25 and output x above 0.5 samples x - 0.25: x = 0.1
        // reads 0.35 and x = 0.75 reads 0.5.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "#ifdef GL_FRAGMENT_PRECISION_HIGH \n   precision highp float;\n#else \n   precision mediump float;\n#endif \nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nvoid main()\n{\n     vec2 uv = textureCoordinate.xy;\n     float x;\n     if (uv.x >= 0.0 && uv.x <= 0.5) {\n          x = uv.x + 0.25;\n     }else{\n          x = uv.x - 0.25;\n     }\n     gl_FragColor = texture2D(inputImageTexture, vec2(x, uv.y));\n}");
    }

    /**
     * Ignores its arguments; it only advances counter by 2 and flips flag.
     */
    @Override
    public void logEvent(final char code, final int value, Object... args) {
        counter++;
        flag ^= true;
        counter++;
    }

    @Override
    public FilterParams openSession(boolean force, String name) {
        return this.texture;
    }

    @Override
    public void logMetrics(double first, double second, double third, Object... args) {
    }

    @Override
    public void attachSession(int id, char mode, FilterParams params) {
        counter++;
        flag ^= true;
        counter++;
        this.texture = params;
        counter++;
        flag ^= true;
        counter++;
    }
}
