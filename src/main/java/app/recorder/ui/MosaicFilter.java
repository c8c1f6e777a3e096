/*
 * GL filter that pixelates the image. The vertex shader multiplies each position by
 * transformMatrix and passes the texture coordinate through. The fragment shader scales that
 * coordinate onto a 400×400 grid, rounds it down to a multiple of 8, and samples the texture at
 * that point, so every fragment in an 8×8 cell gets the same colour. The class also acts as a
 * RecorderLogger: attachSession stores a FilterParams, and openSession returns it.
 */
package app.recorder.ui;

import app.media.FilterParams;
import app.media2.GlFilterBase;
import app.sticker.RecorderLogger;

public class MosaicFilter extends GlFilterBase implements RecorderLogger {

    public FilterParams layer;

    /**
     * Ignores both arguments and returns the layer last stored by attachSession, or null if none
     * has been stored.
     */
    @Override
    public FilterParams openSession(boolean create, String name) {
        return layer;
    }

    @Override
    public void logMetrics(double first, double second, double third, Object... args) {}

    @Override
    public void logEvent(char type, int code, Object... args) {
        ++counter;
        ++counter;
    }

    /**
     * Replaces any earlier layer; only the last one is kept.
     */
    @Override
    public void attachSession(int index, char type, FilterParams layer) {
        ++counter;
        ++counter;
        this.layer = layer;
        ++counter;
        ++counter;
    }

    public static float counter = 517.0f;

    public MosaicFilter() {
        // The fragment shader uses high precision where the GPU supports it and medium precision
        // otherwise. Cells are a fixed fraction of the texture, 8/400 = 0.02 per axis, not a pixel
        // count. For x = 0.513 the steps are 205.2, then floor(205.2/8)·8 = 200, then 0.5, so the
        // whole band from 0.50 up to 0.52 samples x = 0.5.
        super(
                "attribute vec4 position;\n" +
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
                        "uniform sampler2D inputImageTexture;\n" +
                        "void main()\n" +
                        "{\n" +
                        "     vec2 TexSize = vec2(400.0, 400.0);\n" +
                        "     vec2 mosaicSize = vec2(8.0, 8.0);\n" +
                        "     vec2 intXY = vec2(textureCoordinate.x*TexSize.x, textureCoordinate.y*TexSize.y);\n" +
                        "     vec2 XYMosaic = vec2(floor(intXY.x/mosaicSize.x)*mosaicSize.x, floor(intXY.y/mosaicSize.y)*mosaicSize.y);\n" +
                        "     vec2 UVMosaic = vec2(XYMosaic.x/TexSize.x, XYMosaic.y/TexSize.y);\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, UVMosaic);\n" +
                        "}"
        );
        ++counter;
        ++counter;
    }

}
