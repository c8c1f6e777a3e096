/*
 * Hands a vertex and fragment shader pair to GlFilterBase and, as a RecorderLogger, holds one
 * FilterParams. attachSession stores it and openSession returns it whatever its arguments, so
 * openSession yields null until attachSession has run.
 */
package app.draft.media;

import app.media.FilterParams;
import app.media2.GlFilterBase;
import app.sticker.RecorderLogger;

public class GridFilter extends GlFilterBase implements RecorderLogger {

    /**
     * Static, so every instance shares it; it rises by one per construction and per logEvent, and
     * by two per attachSession.
     */
    public static float counter = 301.0F;

    public FilterParams target;

    /**
     * Each axis subtracts the start of its cell and multiplies by 3. x = 0.5 lies in the middle
     * cell and becomes (0.5 - 1/3) * 3 = 0.5, and x = 0.9 becomes (0.9 - 2/3) * 3 = 0.7, so each
     * of the nine cells shows the whole image at one third scale.
     */
    public GridFilter() {
        // Vertex shader applying the transform matrix; fragment shader tiling the input texture in a 3x3 grid.
        super("attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n" + " \n"
                + "uniform mat4 transformMatrix;\n\n"
                + "varying vec2 textureCoordinate;\n" + " \n" + "void main()\n"
                + "{\n"
                + "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;\n" + "}",
                "#ifdef GL_FRAGMENT_PRECISION_HIGH \n"
                + "   precision highp float;\n"
                + "#else \n"
                + "   precision mediump float;\n"
                + "#endif \n"
                + "varying vec2 textureCoordinate;\n" + "uniform sampler2D inputImageTexture;\n"
                + "void main()\n" + "{\n"
                + "     vec2 uv = textureCoordinate.xy;\n"
                + "      if (uv.x < 1.0 / 3.0) {\n"
                + "         uv.x = uv.x * 3.0;\n"
                + "     }else if (uv.x < 2.0 / 3.0) {\n"
                + "         uv.x = (uv.x - 1.0 / 3.0) * 3.0;\n"
                + "     }else{\n"
                + "         uv.x = (uv.x - 2.0 / 3.0) * 3.0;\n"
                + "     }\n"
                + "      if (uv.y < 1.0 / 3.0) {\n"
                + "         uv.y = uv.y * 3.0;\n"
                + "     }else if (uv.y < 2.0 / 3.0) {\n"
                + "         uv.y = (uv.y - 1.0 / 3.0) * 3.0;\n"
                + "     }else{\n"
                + "         uv.y = (uv.y - 2.0 / 3.0) * 3.0;\n"
                + "     }\n"
                + "     gl_FragColor = texture2D(inputImageTexture, uv);\n" + "}");
        counter += 1.0F;
    }

    @Override
    public FilterParams openSession(boolean isHardware, String threadName) {
        return target;
    }

    @Override
    public void logEvent(char severity, int targetId, Object... args) {
        counter += 1.0F;
    }

    @Override
    public void logMetrics(double used, double total, double threshold, Object... args) {
    }

    @Override
    public void attachSession(int targetId, char severity, FilterParams params) {
        counter += 1.0F;
        // Replaces any earlier params; targetId and severity are not consulted.
        this.target = params;
        counter += 1.0F;
    }

}
