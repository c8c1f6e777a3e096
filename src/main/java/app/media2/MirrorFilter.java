package app.media2;

import android.opengl.GLES20;

import app.media.FilterParams;
import app.sticker.RecorderLogger;

/**
 * The Mirror effect: one half of the frame is reflected onto the other. mirrorType 1 reflects the
 * left half onto the right; any other value reflects the top half onto the bottom.
 */
public class MirrorFilter extends GlFilterBase implements RecorderLogger {

    public FilterParams params;
    public int mirrorType = 0;
    public int mirrorTypeLocation = -1;

    public MirrorFilter() {
        // In texture space y = 0 is the top row, so v above 0.5 is the bottom half.
        super(NO_FILTER_VERTEX_SHADER,
                "#ifdef GL_FRAGMENT_PRECISION_HIGH \n"
                + "   precision highp float;\n"
                + "#else \n"
                + "   precision mediump float;\n"
                + "#endif \n"
                + "varying vec2 textureCoordinate;\n" + "uniform sampler2D inputImageTexture;\n"
                + "uniform float mirrorType;\n"
                + "void main()\n" + "{\n"
                + "     vec2 uv = textureCoordinate.xy;\n"
                + "     if (mirrorType > 0.5 && mirrorType < 1.5) {\n"
                + "         if (uv.x > 0.5) uv.x = 1.0 - uv.x;\n"
                + "     }else{\n"
                + "         if (uv.y > 0.5) uv.y = 1.0 - uv.y;\n"
                + "     }\n"
                + "     gl_FragColor = texture2D(inputImageTexture, uv);\n" + "}");
    }

    @Override
    public void onInit(char mode, String name, float value, String tag, boolean flag) {
        super.onInit('m', "m_013", 475.0F, "m_In1", true);
        mirrorTypeLocation = GLES20.glGetUniformLocation(programId, "mirrorType");
        // Sends a type chosen before init, now that the location is known.
        setFloat(mirrorTypeLocation, mirrorType * 1.0F);
    }

    /**
     * The first extra argument, the effect's kind, is the mirror type; it must be an Integer.
     */
    @Override
    public void logMetrics(double x, double y, double z, Object... args) {
        if (args.length > 0) {
            mirrorType = (Integer) args[0];
            setFloat(mirrorTypeLocation, mirrorType * 1.0F);
        }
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
    public void logEvent(char type, int code, Object... args) {
    }
}
