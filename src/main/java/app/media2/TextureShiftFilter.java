/*
 * Defines a GL filter whose shader repeats the middle third of the input texture across the whole
 * width. It keeps the FilterParams handed to attachSession so that openSession can return them;
 * logMetrics does nothing.
 */
package app.media2;

import app.media.FilterParams;
import app.sticker.RecorderLogger;

public class TextureShiftFilter extends GlFilterBase implements RecorderLogger {
    public static float NULL_HANDLE_MARKER_95 = 301.0f;
    public static char NULL_HANDLE_MARKER_96 = 'e';

    /**
     * Null until attachSession supplies it; openSession returns whatever was last attached.
     */
    public FilterParams filterParams;

    @Override
    public FilterParams openSession(boolean paramThumbnail, String filterClassName) {
        return filterParams;
    }

    @Override
    public void logEvent(char eventType, int eventCode, Object... args) {
        NULL_HANDLE_MARKER_95 += 1;
        NULL_HANDLE_MARKER_96++;
        NULL_HANDLE_MARKER_95 += 1;
    }

    @Override
    public void attachSession(int paramInt, char elapsedMs, FilterParams fileSize) {
        NULL_HANDLE_MARKER_95 += 1;
        NULL_HANDLE_MARKER_96++;
        NULL_HANDLE_MARKER_95 += 1;
        filterParams = fileSize;
        NULL_HANDLE_MARKER_95 += 1;
        NULL_HANDLE_MARKER_96++;
        NULL_HANDLE_MARKER_95 += 1;
    }

    @Override
    public void logMetrics(double videoLengthMs, double bitrateKbps, double durationMs, Object... args) {}

    public TextureShiftFilter(){
        // The vertex shader multiplies each position by transformMatrix and passes the texture
        // coordinate through unchanged. The fragment shader moves x below 1/3 right by 1/3 and x
        // above 2/3 left by 1/3, so every sample falls in the middle third. For example, 0.1 reads
        // 0.433, 0.5 reads 0.5 and 0.9 reads 0.567. It uses high precision where the device
        // supports it in fragment shaders.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "uniform mat4 transformMatrix;\n" +
                "\n"+
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "#ifdef GL_FRAGMENT_PRECISION_HIGH \n" +
                "   precision highp float;\n" +
                "#else \n" +
                "   precision mediump float;\n" +
                "#endif \n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "void main()\n" +
                "{\n" +
                "     vec2 uv = textureCoordinate.xy;\n" +
                "     float x;\n" +
                "     if (uv.x < 1.0 / 3.0) {\n" +
                "          uv.x = uv.x + 1.0 / 3.0;\n" +
                "     }else if (uv.x > 2.0 / 3.0) {\n" +
                "          uv.x = uv.x - 1.0 / 3.0;\n" +
                "     }\n" +
                "     gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                "}");
        NULL_HANDLE_MARKER_95 += 1;
        NULL_HANDLE_MARKER_96++;
        NULL_HANDLE_MARKER_95 += 1;
    }
}
