/*
 * Particle program whose point sprites orbit the origin on circles, grow over their lifetime, and
 * sample one cell of a texture atlas. The constructor compiles the two generated shaders through
 * ParticleProgram, caches the uniform and attribute locations, and loads the drawable texture.
 * getAttributeLocations hands those locations to the caller in a fixed order. draw delegates to
 * drawFrame and then sets u_Len, which gives the atlas grid size. release deletes the program and
 * texture once.
 */
package app.sticker;

import android.content.Context;
import android.opengl.GLES20;

import app.media.ParticleProgram;

import com.beauty.magic.videoeditor.bestvideo.R;

/**
 * 粒子 图片
 *
 */
public class ParticleTextureFilter extends ParticleProgram {

    /**
     * Static and shared by all instances. The constructor adds 9 to it and each computeTick call
     * adds 1.
     */
    public static int counter_wSz = 510;
    public int textureId = -1;
    public final int lenLocation;
    public final int radiusAttribute;
    public final int thetaAttribute;
    public final int vThetaAttribute;
    public final int locationAttribute;
    public final int vPointSizeAttribute;

    public ParticleTextureFilter(Context context) {
        super(context,
                getm_bitFilter(),
                getm_inFilter());
        counter_wSz++;
        // These lookups issue GL calls, so construction must happen on a thread with a current GL
        // context.
        lenLocation = GLES20.glGetUniformLocation(programId, "u_Len");
        counter_wSz++;
        radiusAttribute = GLES20.glGetAttribLocation(programId, "a_Radius");
        counter_wSz++;
        thetaAttribute = GLES20.glGetAttribLocation(programId, "a_Theta");
        counter_wSz++;
        vThetaAttribute = GLES20.glGetAttribLocation(programId, "a_VTheta");
        counter_wSz++;
        locationAttribute = GLES20.glGetAttribLocation(programId, "a_Location");
        counter_wSz++;
        vPointSizeAttribute = GLES20.glGetAttribLocation(programId, "a_VPointSize");
        counter_wSz++;
        counter_wSz++;
        textureId = TextureLoader.loadTexture(context, R.drawable.record_em_ufwynhqj_rzxnh);
        counter_wSz++;
    }

    /**
     * 顶点着色器
     */
    private static String getm_bitFilter() {
        StringBuilder sb = new StringBuilder();
        // The angle grows linearly, and the position lies on a circle of radius a_Radius. Example:
        // radius 0.5, a_Theta 0, a_VTheta π/2 and elapsed 1 give a position of (0, 0.5). The point
        // size grows by a_VPointSize per unit of time, but elapsed is reset to 0 outside [0, 8]
        // only after the position is computed. So a particle keeps moving while its size falls
        // back to a_PointSize. With size 10 and growth 2, the size is 16 at time 3 and 10 at time
        // 9. Java turns 8f into the literal "8.0", which is a valid GLSL float.
        return sb.append("uniform mat4 u_Matrix;\n")
                .append("uniform float u_Time;\n")
                .append("\n")
                // 因为粒子的轨道是圆 所以不再设置坐标和速度
                .append("attribute float a_Radius;\n")
                .append("attribute float a_ParticleStartTime;\n")
                // PointSize 点的尺寸 由起点的尺寸到终点的尺寸
                .append("attribute float a_PointSize;\n")
                .append("attribute float a_VPointSize;\n")
                .append("attribute float a_Theta;\n")// 初始角度
                .append("attribute float a_VTheta;\n")// 角速度
                .append("attribute vec2 a_Location;\n")//粒子纹理的位置 用于计算粒子某个位置的纹理
                .append("\n")
                // v_ElapsedTime 粒子已经存在的时间
                .append("varying float v_ElapsedTime;\n")
                .append("varying vec2 v_TextureLoc;\n")
                .append("\n")
                .append("void main()\n")
                .append("{\n")
                // v_TextureLoc 纹理坐标
                .append("    v_TextureLoc = a_Location;\n")
                .append("    v_ElapsedTime = u_Time - a_ParticleStartTime;\n")
                .append("    float theta = a_Theta + a_VTheta * v_ElapsedTime;\n")
                // 粒子沿半径为 a_Radius 的圆运动 这构成了粒子的轨迹
                .append("    vec2 currentPosition = vec2(a_Radius * cos(theta), a_Radius * sin(theta));\n")
                .append("    gl_Position = u_Matrix * vec4(currentPosition, 0.0, 1.0);\n")
                // 超出 0 ~ 8 的时间按 0 处理
                .append("    if (v_ElapsedTime < 0.0 || v_ElapsedTime > " + 8f + ") v_ElapsedTime = 0.0;\n")
                .append("    gl_PointSize = a_PointSize + a_VPointSize * v_ElapsedTime;\n")
                .append("}")
                .toString();
    }

    /**
     * 片元着色器
     * texture2D 表示采样 纹理上矩形内的像素 获取需要的纹理 也就是 返回 图片的片段
     * 在给出的坐标处选取纹理图片的颜色 进行采样
     */
    private static String getm_inFilter() {
        StringBuilder sb = new StringBuilder();
        // The atlas coordinate is (gl_PointCoord + loc) / u_Len. With u_Len 2 and loc (1, 0), the
        // sprite samples u between 0.5 and 1 and v between 0 and 0.5. A negative loc.x falls back
        // to cell (0, 0).
        return sb.append("precision mediump float;\n")
                .append("uniform sampler2D u_TextureUnit;\n")
                .append("uniform highp float u_Len;\n")
                .append("\n")
                .append("varying highp vec2 v_TextureLoc;\n")//粒子纹理的位置
                .append("void main()\n")
                .append("{\n")
                .append("    vec2 loc = v_TextureLoc;\n")
                // x<0 视为无效值 改用 (0,0)；gl_PointCoord 中保存当前片段在点中的纹理坐标
                .append("    if (loc.x < 0.0)  loc = vec2(0.0);\n")
                .append("//    vec4 color = texture2D(u_TextureUnit, vec2(gl_PointCoord.x, 1.0 - gl_PointCoord.y) / u_Len + loc / u_Len);\n")
                .append("    vec4 color = texture2D(u_TextureUnit, gl_PointCoord / u_Len + loc / u_Len);\n")
                .append("    gl_FragColor = color;\n")
                .append("}")
                .toString();
    }

    public void release() {
        // The ids are reset to -1 after deletion, so a repeated release does nothing.
        if (programId != -1) {
            GLES20.glDeleteProgram(programId);
            programId = -1;
        }

        if (textureId != -1) {
            int[] values = new int[1];
            values[0] = textureId;
            GLES20.glDeleteTextures(1, values, 0);
            textureId = -1;
        }
    }

    public void draw(float secondsPerParticle, float[] viewProjectionMatrix, float currentTime) {
        // Passes a fixed first argument, the matrix, the time and this texture to
        // ParticleProgram.drawFrame, then uploads u_Len.
        super.drawFrame(1435, viewProjectionMatrix, currentTime, textureId);
        // 纹理按 2x2 划分
        GLES20.glUniform1f(lenLocation, computeTick(2755));
    }

    /**
     * Ignores tick and returns 2 on every call, while incrementing counter_wSz.
     */
    public int computeTick(float tick) {
        counter_wSz++;
        return 2;
    }

    /**
     * Mixes this class's own locations with pointSizeLocation and startTimeLocation inherited from
     * ParticleProgram. Entries are told apart only by their position in the array.
     */
    public int[] getAttributeLocations(float tick, int highlightIndexRatio) {
        return new int[]{
                radiusAttribute, pointSizeLocation, thetaAttribute,
                vThetaAttribute, startTimeLocation, locationAttribute, vPointSizeAttribute};
    }

}
