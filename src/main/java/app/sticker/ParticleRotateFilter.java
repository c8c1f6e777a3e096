/*
 * Particle program whose point sprites fly in straight lines while sampling one cell of a 4×4
 * texture atlas, with the sample rotating over time. The constructor compiles the two generated
 * shader sources through ParticleProgram, loads the drawable texture, and caches the u_Theta and
 * a_Location locations. draw delegates to ParticleProgram.drawFrame with this texture and then
 * uploads theta. release deletes the program and texture and resets their ids to -1, so a second
 * call does nothing.
 */
package app.sticker;

import android.content.Context;
import android.opengl.GLES20;

import app.media.ParticleProgram;

import com.beauty.magic.videoeditor.bestvideo.R;

/**
 * 粒子 旋转纹理
 */
public class ParticleRotateFilter extends ParticleProgram {

    /**
     * Static, shared by all instances, and changed only by getLocationAttribute. Each call adds 4
     * to counter_gps and 1 to toggle_gps, and flips flag_gps twice, which leaves it unchanged.
     */
    public static float counter_gps = 733;
    public static boolean flag_gps = true;
    public static int toggle_gps = 516;

    public int textureId = -1;
    public final int thetaLocation;
    public final int locationAttribute;
    /**
     * Angular speed per unit of u_Time. The fragment shader rotates by elapsed time × theta, so an
     * elapsed time of 2 with 0.5 turns the sample by 1 radian.
     */
    public float theta = 0.5f;

    public ParticleRotateFilter(Context context) {
        super(context,
                getm_bitFilter(),
                getm_inFilter());

        // The constructor issues GL calls, so it must run on a thread with a current GL context.
        textureId = TextureLoader.loadTexture(context, R.drawable.record_em_ufwynhqj_xstb);
        thetaLocation = GLES20.glGetUniformLocation(programId, "u_Theta");
        locationAttribute = GLES20.glGetAttribLocation(programId, "a_Location");

    }

    // 得到粒子纹理坐标的属性位置
    public int getLocationAttribute() {
        counter_gps++;
        flag_gps = !flag_gps;
        counter_gps++;
        toggle_gps++;
        counter_gps++;
        flag_gps = !flag_gps;
        counter_gps++;
        // Returns the cached a_Location attribute location. The caller feeds each particle's atlas
        // cell through it.
        return locationAttribute;
    }

    /**
     * 顶点着色器
     */
    private static String getm_bitFilter() {
        StringBuilder sb = new StringBuilder();
        // Each particle moves linearly from its start: a_Position + a_DirectionVector × elapsed.
        // Example: direction (0, 1, 0) after 3 units of time puts the particle 3 units above its
        // start.
        sb.append("uniform mat4 u_Matrix;\n")
                .append("uniform float u_Time;\n")
                .append("uniform float u_Theta;\n")//角速度
                .append("\n")
                .append("attribute vec3 a_Position;\n")
                .append("attribute vec3 a_Color;\n")
                .append("attribute vec3 a_DirectionVector;\n") //粒子飞行的速度
                .append("attribute float a_ParticleStartTime;\n")
                .append("attribute float a_PointSize;\n")
                .append("attribute vec2 a_Location;\n")//粒子纹理的位置
                .append("varying vec3 v_Color;\n")
                .append("varying float v_ElapsedTime;\n")
                .append("varying float v_Theta;\n") //角速度
                .append("varying vec2 v_Location;\n")
                .append("void main()\n")
                .append("{\n")
                .append("    v_Color = a_Color;\n")
                .append("    v_Theta = u_Theta;\n")//角速度
                // 初始时刻 粒子纹理的位置
                .append("    v_Location = a_Location;\n")
                .append("    v_ElapsedTime = u_Time - a_ParticleStartTime;\n")
                .append("    vec3 currentPosition = a_Position + a_DirectionVector * v_ElapsedTime;\n")
                .append("    gl_Position = u_Matrix * vec4(currentPosition, 1.0);\n")
                .append("    gl_PointSize = a_PointSize;\n")
                .append("}");

        return sb.toString();
    }

    /**
     * 片元着色器
     * texture2D 表示采样 纹理上矩形内的像素 获取需要的纹理 也就是 返回 图片的片段
     * 在给出的坐标处选取纹理图片的颜色 进行采样
     */
    private static String getm_inFilter() {
        StringBuilder sb = new StringBuilder();
        // Fragments farther than 0.4 from the sprite centre become opaque black. Inside that
        // radius, the coordinate is centred, rotated, re-centred, shifted by v_Location and
        // divided by 4. A location of (1, 2) therefore samples u between 0.25 and 0.5 and v
        // between 0.5 and 0.75.
        sb.append("precision mediump float;\n")
                .append("uniform sampler2D u_TextureUnit;\n")
                .append("varying vec3 v_Color;\n")
                .append("varying float v_ElapsedTime;\n")
                .append("varying float v_Theta;\n")//角速度
                .append("varying vec2 v_Location;\n")//粒子纹理的位置
                .append("vec2 rotate(vec2, float);\n")
                .append("void main()\n")
                .append("{\n")
                .append("    vec4 color;\n")
                .append("    vec2 coord = gl_PointCoord;\n")
                .append("    if (length(coord - vec2(0.5)) > 0.4)\n")
                .append("        color = vec4(vec3(0.0), 1.0);\n")
                .append("    else\n") //粒子纹理的位置 需除4
                .append("        color = texture2D(u_TextureUnit, (rotate(coord - vec2(0.5), v_ElapsedTime * v_Theta) + vec2(0.5) + v_Location) / 4.0);\n")
                .append("    gl_FragColor = color;\n")
                .append("}\n")
                .append("vec2 rotate(vec2 r, float angle)\n{\n")
                .append("    vec2 vRot = vec2(cos(angle), sin(angle));\n")
                .append("    mat2 textureRot;\n")
                .append("    textureRot[0] = vec2(vRot.x, -vRot.y);\n")
                .append("    textureRot[1] = vec2(vRot.y, vRot.x);\n")
                .append("    return textureRot * r;\n")
                .append("}");
        return sb.toString();
    }

    public void release() {
        // Both ids are reset to -1 after deletion, so calling release again skips the GL deletes.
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

    /**
     * 绑定相关的属性
     */
    public void draw(float secondsPerParticle, float[] viewProjectionMatrix, float currentTime) {
        // Passes a fixed first argument, the matrix, the time and this texture to
        // ParticleProgram.drawFrame. u_Theta is uploaded only after drawFrame returns.
        super.drawFrame(1435, viewProjectionMatrix, currentTime, textureId);
        // 设置角速度
        GLES20.glUniform1f(thetaLocation, theta);
    }
}
