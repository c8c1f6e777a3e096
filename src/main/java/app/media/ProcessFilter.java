/*
 * GL filter whose fragment shader chooses one of three effects from the ProcType uniform and
 * drives it with the process uniform. Type 0 keeps colour where x ≤ process and greys the rest.
 * Type 1 shows a grid of four shifted quarter images, each coloured or greyed by the step in
 * process. Higher types screen-blend offset red, green and blue copies. logMetrics sets the type,
 * setMixturePercent scales progress into the range that type reads, and onInit looks up both
 * uniform locations and pushes the stored values.
 */
package app.media;

import android.opengl.GLES20;

import app.media2.GlFilterBase;
import app.sticker.RecorderLogger;

/**
 * 滤镜shader代码
 */
public class ProcessFilter extends GlFilterBase implements RecorderLogger {
    /**
     * Uniform location of process; it stays 0 until onInit queries the linked program.
     */
    public int processLocation = 0;
    /**
     * Effect selector sent as a float; the shader tests it against 0.5 and 1.5, so 0 is the wipe,
     * 1 the grid, and 2 or more the RGB blend.
     */
    public int procType = 0;
    /**
     * Last value sent to process: 0..1 for type 0 and 0..4 for other types.
     */
    public float processValue = 0.0F;
    public int procTypeLocation = 0;
    /**
     * Hook stored by attachSession and returned by openSession.
     */
    public FilterParams listener;
    public ProcessFilter() {
        // Each quarter of the grid samples the image shifted by ±0.25 on both axes. Greying uses
        // 0.299/0.587/0.114 weights. As process rises, colour moves from (x≤0.5, y≤0.5) to (x>0.5,
        // y≤0.5) at 0.99, to (x≤0.5, y>0.5) at 1.99, then to (x>0.5, y>0.5) at 2.99. The RGB mode
        // samples copies scaled by 0.98 and shifted by 0.02 along x, y or both, and mixes each at
        // 0.8.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "#ifdef GL_FRAGMENT_PRECISION_HIGH\n precision highp float;\n#else\n precision mediump float;\n#endif\n varying highp vec2 textureCoordinate; uniform sampler2D inputImageTexture; uniform highp float ProcType; uniform highp float process; void main() {     if(ProcType<0.5){         highp vec4 base = texture2D(inputImageTexture, textureCoordinate.xy);         if(textureCoordinate.x<=process){            gl_FragColor = base;         }else{            highp float cintensity = 0.299*base.r + 0.587*base.g + 0.114*base.b;            gl_FragColor = vec4(cintensity,cintensity,cintensity,base.a);         }     }else if(ProcType<1.5){         highp vec2 texture = textureCoordinate.xy;         if (texture.x <= 0.5 && texture.y <= 0.5){             texture.x = texture.x + 0.25 ;             texture.y = texture.y + 0.25 ;             highp vec4 base = texture2D(inputImageTexture, texture.xy);             if(process>0.99){                 highp float cintensity = 0.299*base.r + 0.587*base.g + 0.114*base.b;                 gl_FragColor = vec4(cintensity,cintensity,cintensity,base.a);             }else{                 gl_FragColor = base;             }         }else if (texture.y > 0.5 && texture.x <= 0.5 ){             texture.x = texture.x + 0.25 ;             texture.y = texture.y - 0.25 ;             highp vec4 base = texture2D(inputImageTexture, texture.xy);             if(process>2.99 || process<1.99){                 highp float cintensity = 0.299*base.r + 0.587*base.g + 0.114*base.b;                 gl_FragColor = vec4(cintensity,cintensity,cintensity,base.a);             }else{                 gl_FragColor = base;             }         }else if (texture.y > 0.5 && texture.x > 0.5){             texture.x = texture.x - 0.25 ;             texture.y = texture.y - 0.25 ;             highp vec4 base = texture2D(inputImageTexture, texture.xy);             if(process<2.99){                 highp float cintensity = 0.299*base.r + 0.587*base.g + 0.114*base.b;                 gl_FragColor = vec4(cintensity,cintensity,cintensity,base.a);             }else{                 gl_FragColor = base;             }         }else{             texture.x = texture.x - 0.25 ;             texture.y = texture.y + 0.25 ;             highp vec4 base = texture2D(inputImageTexture, texture.xy);             if(process>1.99 || process<0.99){                 highp float cintensity = 0.299*base.r + 0.587*base.g + 0.114*base.b;                 gl_FragColor = vec4(cintensity,cintensity,cintensity,base.a);             }else{                 gl_FragColor = base;             }         }     }else{        vec2 tex1 = vec2(textureCoordinate.x*0.98+0.02,textureCoordinate.y*0.98);\n        vec2 tex2 = vec2(textureCoordinate.x*0.98,textureCoordinate.y*0.98+0.02);\n        vec2 tex3 = vec2(textureCoordinate.x*0.98+0.02,textureCoordinate.y*0.98+0.02);\n        vec4 textureColor = texture2D(inputImageTexture, textureCoordinate.xy);\n        vec4 textureColorR = texture2D(inputImageTexture, tex1);\n        vec4 textureColorG = texture2D(inputImageTexture, tex2);\n        vec4 textureColorB = texture2D(inputImageTexture, tex3);\n        vec4 whiteColor = vec4(1.0);\n        vec4 textureColor1 = whiteColor - ((whiteColor - vec4(textureColorR.r, 0.0, 0.0, 1.0)) * (whiteColor - textureColor));\n        vec4 fragColor1 = vec4(mix(textureColor.rgb, textureColor1.rgb, textureColor1.a* 0.8), textureColor.a);\n        vec4 textureColor2 = whiteColor - ((whiteColor - vec4(0.0, textureColorG.g, 0.0, 1.0)) * (whiteColor - fragColor1));\n        vec4 fragColor2 = vec4(mix(fragColor1.rgb, textureColor2.rgb, textureColor2.a* 0.8), fragColor1.a);\n        vec4 textureColor3 = whiteColor - ((whiteColor - vec4(0.0, 0.0, textureColorB.b, 1.0)) * (whiteColor - fragColor2));\n        gl_FragColor = vec4(mix(fragColor2.rgb, textureColor3.rgb, textureColor3.a* 0.8), fragColor2.a);     } }");
    }

    /**
     * The action and mode arguments are ignored, and a later call replaces the stored hook.
     */
    @Override
    public void attachSession(int action, char mode, FilterParams mHook) {
        // The hook is kept until onDestroy clears it, so openSession returns null after destroy.
        this.listener = mHook;
    }

    /**
     * Returns the stored hook whatever the arguments.
     */
    @Override
    public FilterParams openSession(boolean isCurrentLevel, String feed) {
        return this.listener;
    }

    @Override
    public void onDestroy() {
        this.listener = null;
    }

    /**
     * Only headerHeight is used. For type 0 it passes unchanged, so 0.6 gives 0.6 and 1.2 wraps to
     * 0. Other types multiply it by 4, so 0.6 gives 2.4, which in the grid colours only the x≤0.5,
     * y>0.5 quarter.
     */
    @Override
    public void setMixturePercent(char dimension, double level, float headerHeight) {
        if (procType<1){
            this.processValue = headerHeight;
            if (this.processValue>1.0F){
                this.processValue = 0.0F ;
            }
        }else{
            this.processValue = headerHeight * 4.0F;
            if (this.processValue>4.0F){
                this.processValue = 0.0F ;
            }
        }
        this.processValue = this.processValue;
        setFloat(processLocation, this.processValue);
    }

    /**
     * Only value[0] is read and it must be an Integer: another type throws ClassCastException and
     * null throws NullPointerException on unboxing. An empty array leaves the type unchanged.
     */
    @Override
    public void logMetrics(double impressionCount, double eventKey, double whichField, Object... value) {
        if(value.length>0)
        {
            procType = (Integer) value[0];
            setFloat(procTypeLocation, procType * 1.0F);
        }
    }

    @Override
    public void onInit(char mode, String sourceEvent, float log, String cameraInstanceId, boolean mtlvv) {
        // The caller's arguments are discarded and fixed ones are passed to the superclass.
        super.onInit('m', "m_013", 475.0F, "m_In1", true);

        // Queried after super.onInit, which supplies programId.
        processLocation = GLES20.glGetUniformLocation(programId, "process");
        procTypeLocation = GLES20.glGetUniformLocation(programId, "ProcType");

        processValue = processValue;
        // Sends values set before init, from setMixturePercent or logMetrics, into the newly
        // linked program.
        setFloat(processLocation, processValue);

        procType = procType;
        setFloat(procTypeLocation, procType * 1.0F);
    }

    @Override
    public void logEvent(char dimension, int level, Object... event) {
    }
}
