/*
 * Wraps a GL program that draws the input texture full-frame through transformMatrix and applies
 * one of three effects chosen by scaleType. onInit looks up the mscale and scaleType uniforms and
 * pushes their current values. logMetrics switches the effect, and setMixturePercent maps each
 * alpha to a new mscale for the chosen effect. The FilterParams object stored by attachSession is
 * handed back by openSession.
 */
package app.draft.media;

import android.opengl.GLES20;

import app.media.FilterParams;
import app.media2.GlFilterBase;
import app.sticker.RecorderLogger;

/**
 * Full-frame filter whose fragment shader picks one of three effects from the scaleType uniform
 * and sizes it with mscale; setMixturePercent recomputes mscale from each update's alpha.
 */
public class ScaleFilter extends GlFilterBase implements RecorderLogger {
    /**
     * The last value sent to mscale. It starts at 1.0, and at that value both zoom branches sample
     * the frame unchanged.
     */
    public float scale = 1.0f;
    public int scaleLocation = 0;
    /**
     * Selects the effect: 0 zooms and half-blends over the original, 1 blends in horizontally
     * shifted copies, and any other value zooms alone. The shader splits at 0.5 and 1.5, so the
     * integer values land in the matching branches.
     */
    public int scaleType = 0;
    public int scaleTypeLocation = 0;
    public FilterParams callback;

    public ScaleFilter(){
        // In the zoom branches, x = ((mscale-1)*0.5 + u)/mscale samples a centred window. With
        // mscale 1.5, u from 0 to 1 reads 0.167 to 0.833, which is a 1.5x zoom. The out-of-range
        // fallback to the plain pixel applies only when mscale is below 1. In branch 1, a shifted
        // sample that would fall past the left or right edge falls back to the pixel itself.
        super( "attribute vec4 position;\n" +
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
                "#ifdef GL_FRAGMENT_PRECISION_HIGH \n"
                        + "   precision highp float;\n"
                        + "#else \n" + "   precision mediump float;\n" + "#endif \n"
                        + "varying vec2 textureCoordinate;" +
                        "uniform sampler2D inputImageTexture;" +
                        "uniform float scaleType;" +
                        "uniform float mscale;" +
                        "void main(){"+
                        "     if(scaleType<0.5){"+
                        "         float x = ((mscale - 1.0)*0.5 + textureCoordinate.x)/mscale; "+
                        "         float y = ((mscale - 1.0)*0.5 + textureCoordinate.y)/mscale; "+
                        "         vec4 base = texture2D(inputImageTexture, textureCoordinate.xy);"+
                            "         if(x>1.0 || y>1.0 || x<0.0 || y<0.0){"+
                            "             gl_FragColor = base;"+
                            "         }else{"+
                            "             vec4 overlay = texture2D(inputImageTexture, vec2(x,y));"+
                            "             gl_FragColor = vec4(mix(base.rgb,overlay.rgb,base.a*0.5),base.a);\n"+
                            "         }"+

                            "     }else if(scaleType<1.5){"+
                        "         vec4 base = texture2D(inputImageTexture, textureCoordinate.xy);"+
                            "         vec2 newCoor = textureCoordinate.xy;"+
                            "         newCoor.x = textureCoordinate.x - 0.05*mscale;"+
                            "         vec4 base2 = base;"+
                            "         if(newCoor.x>=0.0)base2 = texture2D(inputImageTexture, newCoor.xy);"+
                            "         newCoor.x = textureCoordinate.x + 0.1*mscale;"+
                            "         vec4 base3 = base;"+
                            "         if(newCoor.x<=1.0)base3 = texture2D(inputImageTexture, newCoor.xy);"+
                            "         base2 = vec4(mix(base2.rgb,base3.rgb,0.5),base.a);"+
                            "         gl_FragColor = vec4(mix(base.rgb,base2.rgb,0.5),base.a);"+

                            "     }else{" +
                        "        float x = ((mscale - 1.0)*0.5 + textureCoordinate.x)/mscale;\n"+
                        "        float y = ((mscale - 1.0)*0.5 + textureCoordinate.y)/mscale;\n"+
                            "        if(x>1.0 || y>1.0 || x<0.0 || y<0.0){\n"+
                            "            gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"+
                            "        }else{\n"+
                            "            gl_FragColor = texture2D(inputImageTexture, vec2(x,y));\n"+
                            "        }"+
                        "     }"+
                        " }"
        );
    }

    public void setScale(boolean text,float scale) {
        this.scale = scale;
        setFloat(scaleLocation, this.scale);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    @Override
    public void logMetrics(double value, double min, double max, Object... args) {
        if(args.length > 0){
            // args[0] must be an Integer, since the cast unboxes it; any other type throws
            // ClassCastException. Empty args leave the effect unchanged.
            scaleType = (int) args[0];
            setFloat(scaleTypeLocation, scaleType*1.0f);
        }

    }

    @Override
    public FilterParams openSession(boolean isPre, String tag) {
        // Returns whatever attachSession stored, which is null before attachment and after
        // onDestroy.
        return callback;
    }

    @Override
    public void setMixturePercent(char typeId, double percent, float alpha) {
        // Effect 0: alpha 0.3 gives mscale 1.3. Alpha 1.0 reaches 2.0 and is reset to 1.0, so the
        // zoom grows with alpha and snaps back to none at the top.
        if(scaleType==0){
            scale = 1.0f + alpha;
            if(scale>=2.0f){
                scale = 1.0f;
            }
            setScale(true,scale);
        }else if(scaleType==1){
            // Effect 1 rises then falls: alpha 0.25 gives 0.5, alpha 0.5 gives the peak 1.0, alpha
            // 0.75 gives 0.5 again, and alpha 1.0 gives 0.
            if (0<= alpha && alpha<=0.5) {
                scale = 2.0f*alpha;
            }else{
                scale = 2.0f-2.0f*alpha;
            }
            setScale(true,scale);
        } else {
            // Effect 2: alpha 0.1 gives 1.5, and values just under 0.2 approach 2.0. At 0.2 the
            // second formula gives 1.4, falling to 1.0 at 0.4, and from there the last branch
            // holds 1.0.
            if (0<= alpha && alpha <0.2) {
                scale = 1.0f+5.0f*alpha;
            }else if (0.2<= alpha && alpha <0.4) {
                scale = 2.0f-(2.0f*alpha+0.2f);
            }else{
                scale = 1.0f;
            }
            setScale(true,scale);
        }
    }

    @Override
    public void attachSession(int typeId, char channel, FilterParams callback) {
        this.callback = callback;
    }

    @Override
    public void onInit(char mode, String realTag, float typeId, String name, boolean flag) {
        super.onInit('m', "m_013", 475.0f, "m_In1", true);
        // Locations are read only after super.onInit has set up programId. A name the shader
        // lacks yields -1, and GL ignores writes to location -1.
        scaleLocation = GLES20.glGetUniformLocation(
                programId, "mscale");
        setScale(true,scale);

        scaleTypeLocation = GLES20.glGetUniformLocation(
                programId, "scaleType");
        scaleType = scaleType;
        // Pushes the current scaleType so that a type set through logMetrics before onInit
        // takes effect.
        setFloat(scaleTypeLocation, scaleType*1.0f);
    }

    @Override
    public void logEvent(char typeId, int index, Object... args) {

    }
}
