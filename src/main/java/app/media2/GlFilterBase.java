package app.media2;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.recorder.ui.GlTextureUtil;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * Base of the GL filters: one program drawn as a textured quad, modelled on GPUImage's
 * GPUImageFilter. Every vertex shader of the family takes the quad through transformMatrix, which
 * starts as the identity. Uniform writes are queued and run on the GL thread at the next draw.
 */
public class GlFilterBase {
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    public final String vertexShader;
    public final String fragmentShader;
    public int programId;
    public int positionAttribute;
    public int textureUniform;
    public int textureCoordinateAttribute;
    /**
     * -1 until onInit looks them up, so a value set before init is ignored by GL and sent again by
     * onInitialized.
     */
    public int transformMatrixLocation = -1;
    public float[] transformMatrix = new float[16];
    public int mixturePercentLocation = -1;
    public float mixturePercent;
    public int outputWidth;
    public int outputHeight;
    public boolean initialized;
    public Rotation rotation = Rotation.NORMAL;
    public boolean flipHorizontal;
    public boolean flipVertical;

    public GlFilterBase() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GlFilterBase(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        Matrix.setIdentityM(this.transformMatrix, 0);
    }

    /**
     * Builds the program and runs onInitialized. Needs the GL thread.
     */
    public void init() {
        onInit('m', "m_013", 475.0F, "m_In1", true);
        onInitialized();
    }

    /**
     * Compiles the program and looks up the locations every shader of the family shares. A name a
     * shader lacks gives -1, which GL ignores.
     */
    public void onInit(char mode, String name, float value, String tag, boolean flag) {
        this.programId = GlTextureUtil.createProgram(this.vertexShader, this.fragmentShader);
        this.positionAttribute = GLES20.glGetAttribLocation(this.programId, "position");
        this.textureUniform = GLES20.glGetUniformLocation(this.programId, "inputImageTexture");
        this.textureCoordinateAttribute = GLES20.glGetAttribLocation(this.programId, "inputTextureCoordinate");
        this.transformMatrixLocation = GLES20.glGetUniformLocation(this.programId, "transformMatrix");
        this.mixturePercentLocation = GLES20.glGetUniformLocation(this.programId, "mixturePercent");
        this.initialized = true;
    }

    /**
     * Pushes the transform and the mixture set so far into the new program.
     */
    public void onInitialized() {
        setTransformMatrix(this.transformMatrix);
        setFloat(this.mixturePercentLocation, this.mixturePercent);
    }

    /**
     * Marks the filter uninitialized, deletes its program and runs onDestroy.
     */
    public void destroy() {
        this.initialized = false;
        GLES20.glDeleteProgram(this.programId);
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(String tag, char mode, int flags, int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
    }

    /**
     * Draws textureId (unit 0; -1 keeps what is bound) over the quad given by the two buffers,
     * two floats per vertex as a four-vertex triangle strip.
     */
    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(this.programId);
        prepareDraw(true, 's', 722.0, 781.0F, 774);
        if (!this.initialized) {
            return;
        }
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(this.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttribute);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(this.textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(this.textureCoordinateAttribute);
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.textureUniform, 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttribute);
        GLES20.glDisableVertexAttribArray(this.textureCoordinateAttribute);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Runs the queued uniform writes, in the order they were queued. Call it with the program in
     * use.
     */
    public void prepareDraw(boolean flag, char mode, double value, float scale, int code) {
        synchronized (this.runOnDraw) {
            while (!this.runOnDraw.isEmpty()) {
                this.runOnDraw.removeFirst().run();
            }
        }
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (this.runOnDraw) {
            this.runOnDraw.addLast(runnable);
        }
    }

    /**
     * Sets the shader's mixturePercent uniform, the effect's progress from 0 to 1.
     */
    public void setMixturePercent(char key, double mix, float percent) {
        this.mixturePercent = percent;
        setFloat(this.mixturePercentLocation, percent);
    }

    public void setTransformMatrix(float[] matrix) {
        this.transformMatrix = matrix;
        setUniformMatrix4f(true, true, 884.0, this.transformMatrixLocation, matrix);
    }

    /**
     * Keeps the rotation and flips the filter is drawn with; groups hand them on to their members.
     */
    public void setRotation(boolean force, Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    /**
     * Groups hand this on to their members; the plain filter has nothing to switch and only tells
     * onEnabled.
     */
    public void setEnabled(boolean force, boolean enabled) {
        onEnabled(enabled, 0);
    }

    public void onEnabled(boolean enabled, int flags) {
    }

    public void setInteger(int location, int value) {
        runOnDraw(new UniformIntSetter(this, location, value));
    }

    public void setFloat(int location, float value) {
        runOnDraw(new UniformFloatSetter(this, location, value));
    }

    public void setFloatVec3(int location, float[] values) {
        runOnDraw(new UniformVec3Setter(this, location, values));
    }

    public void setPoint(int location, PointF point) {
        runOnDraw(new UniformVec2Setter(this, point, location));
    }

    public void setUniformMatrix4f(boolean flag, boolean transposeIgnored, double value, int location, float[] matrix) {
        runOnDraw(new UniformMatrixSetter(this, location, matrix));
    }
}
