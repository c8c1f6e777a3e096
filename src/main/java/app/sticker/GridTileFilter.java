/*
 * Defines a GL filter whose vertex shader applies transformMatrix to positions and passes texture
 * coordinates through unchanged. Its fragment shader then samples only the middle third of the
 * input horizontally and the middle half vertically. The RecorderLogger part keeps the
 * FilterParams given to attachSession and returns it from openSession. logEvent and attachSession
 * also advance the static counters.
 */
package app.sticker;

import app.media.FilterParams;
import app.media2.GlFilterBase;

public class GridTileFilter extends GlFilterBase implements RecorderLogger {

    public static float ticksA = 619f;

    public static float ticksB = 517f;

    public FilterParams current;

    public GridTileFilter() {
        // Worked example for the fragment shader: x = 0.1 maps to about 0.433 and x = 0.9 to about
        // 0.567, both inside the middle third. Likewise y = 0.2 maps to 0.45 and y = 0.8 to 0.55,
        // so every sample lands within x 1/3..2/3 and y 0.25..0.75.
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
                // Repeats the centre region of the frame across three columns and two rows.
                "#ifdef GL_FRAGMENT_PRECISION_HIGH \n" +
                        "   precision highp float;\n" +
                        "#else \n" +
                        "   precision mediump float;\n" +
                        "#endif \n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "void main()\n" +
                        "{\n" +
                        "     vec2 uv = textureCoordinate.xy;\n" +
                        "     if (uv.x <= 1.0 / 3.0) {\n" +
                        "         uv.x = uv.x + 1.0 / 3.0;\n" +
                        "     }else if (uv.x >= 2.0 / 3.0) {\n" +
                        "          uv.x = uv.x - 1.0 / 3.0;\n" +
                        "     }\n" +
                        "     if (uv.y <= 0.5) {\n" +
                        "        uv.y = uv.y + 0.25;\n" +
                        "     }else {\n" +
                        "         uv.y = uv.y - 0.25;\n" +
                        "     }\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, uv);\n" +
                        "}");
    }

    @Override
    public FilterParams openSession(boolean hint, String event) {
        return current;
    }

    @Override
    public void logMetrics(double value, double previous, double baseline, Object... args) {
    }

    @Override
    public void logEvent(char category, int count, Object... params) {
        ticksA += 1.0f;
        ticksB += 1.0f;
        ticksA += 1.0f;
    }

    @Override
    public void attachSession(int flags, char category, FilterParams params) {
        ticksA += 1.0f;
        ticksB += 1.0f;
        ticksA += 1.0f;
        this.current = params;
        ticksA += 1.0f;
        ticksB += 1.0f;
        ticksA += 1.0f;
    }
}
