/*
 * A GL filter that swirls the image around its centre by an amount driven by mixturePercent. The
 * vertex shader applies transformMatrix to each position and passes the texture coordinate
 * through, and the fragment shader rotates samples inside radius 0.5. setMixturePercent reshapes
 * incoming progress before the base class receives it. attachSession and openSession store and
 * return the FilterParams that FilterParams.instantiateFilter hands over.
 */
package app.media;

import app.media2.GlFilterBase;
import app.sticker.RecorderLogger;

public class SwirlFilter extends GlFilterBase implements RecorderLogger
{
    public FilterParams settings;


    @Override
    public void logEvent(char p0, int p1, Object... p2) {

    }

    @Override
    public void logMetrics(double p0, double p1, double p2, Object... p3) {

    }

    /**
     * The rotation is radians(uD * mixturePercent) * 2, scaled by 1 - (r/0.5)^2, so it is
     * strongest at the centre and zero at r = 0.5; pixels beyond that radius are sampled
     * unchanged. With mixturePercent 0.5 the centre turns 120 degrees, and a pixel at r = 0.25
     * turns 90.
     */
    public SwirlFilter() {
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
                "precision mediump float;\n" +

                        "const float PI = 3.14159265;\n" +
                        "const float uD = 120.0;\n" +
                        "const float uR = 0.5; \n" +

                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform float mixturePercent;\n"+
                        "varying vec2 textureCoordinate;\n" +

                        "void main()\n" +
                        "{\n" +
                        // -- 输出与原图相同大小的图像.
                        "     vec2 dxy = textureCoordinate - vec2(0.5, 0.5);\n" +
                        "     float r = length(dxy);\n" +
                        "     float beta = atan(dxy.y, dxy.x) - radians(uD * mixturePercent) * 2.0 * (-(r/0.5)*(r/0.5) + 1.0);\n" +
                        "     vec2 xy1 = textureCoordinate;\n" +		//输入贴图的纹理坐标
                        "     if(r<=0.5){\n" +
                        "          xy1 = 0.5 + r*vec2(cos(beta), sin(beta));\n" +
                        "     }\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, xy1);\n" +
                        "}");
    }


    @Override
    public FilterParams openSession(boolean byUser, String source) {
        return this.settings;
    }

    @Override
    public void attachSession(int p0, char p1, FilterParams p2) {
        this.settings = p2;
    }

    // Maps the progress onto a triangle wave: rises over [0, 0.5), falls back afterwards.
    @Override
    public void setMixturePercent(char key, double mix, float nv) {
        float val;
        // Examples: 0.25 gives 0.5, 0.5 gives 1, 0.75 gives 0.5 and 1 gives 0. The key and mix
        // arguments are ignored, and fixed values are passed to the base class instead.
        if(0.f <= nv && nv < 0.5) {
            val = nv * 2;
        } else {
            val = nv * (-2) + 2;
        }
        super.setMixturePercent('d', 584.0, val);
    }
}
