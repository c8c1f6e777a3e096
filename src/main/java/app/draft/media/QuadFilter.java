package app.draft.media;

import app.media.FilterParams;
import app.media2.GlFilterBase;
import app.sticker.RecorderLogger;

/**
 * The 4-Screen effect: the whole frame, shrunk to a quarter, shown in each cell of a 2x2 grid.
 */
public class QuadFilter extends GlFilterBase implements RecorderLogger {

    public FilterParams params;

    public QuadFilter() {
        // Each half of an axis maps back onto the full range: u = 0.2 reads 0.4 and u = 0.7 reads
        // 0.4 too.
        super(NO_FILTER_VERTEX_SHADER,
                "#ifdef GL_FRAGMENT_PRECISION_HIGH \n"
                + "   precision highp float;\n"
                + "#else \n"
                + "   precision mediump float;\n"
                + "#endif \n"
                + "varying vec2 textureCoordinate;\n" + "uniform sampler2D inputImageTexture;\n"
                + "void main()\n" + "{\n"
                + "     vec2 uv = textureCoordinate.xy;\n"
                + "     if (uv.x < 0.5) {\n"
                + "         uv.x = uv.x * 2.0;\n"
                + "     }else{\n"
                + "         uv.x = (uv.x - 0.5) * 2.0;\n"
                + "     }\n"
                + "     if (uv.y < 0.5) {\n"
                + "         uv.y = uv.y * 2.0;\n"
                + "     }else{\n"
                + "         uv.y = (uv.y - 0.5) * 2.0;\n"
                + "     }\n"
                + "     gl_FragColor = texture2D(inputImageTexture, uv);\n" + "}");
    }

    @Override
    public FilterParams openSession(boolean flag, String name) {
        return params;
    }

    @Override
    public void attachSession(int code, char mode, FilterParams params) {
        this.params = params;
    }

    @Override
    public void logMetrics(double x, double y, double z, Object... args) {
    }

    @Override
    public void logEvent(char type, int code, Object... args) {
    }
}
