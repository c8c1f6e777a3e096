package app.media;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import app.media2.GlFilterBase;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.GlImageProcessor;

import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one image texture through a filter, on a GLSurfaceView or off screen with GPUImage's
 * PixelBuffer; modelled on GPUImage's GPUImageRenderer. Work handed in from other threads
 * (image upload, filter switch, texture delete) runs at the start of the next frame.
 */
public class GlRenderer implements GLSurfaceView.Renderer {
    public static final float[] CUBE = {-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
    public static boolean debugFlag;

    public GlFilterBase filter;
    /**
     * The image texture, -1 when there is none.
     */
    public int texture = -1;
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public IntBuffer rgbaBuffer;
    public int outputWidth;
    public int outputHeight;
    /**
     * The image size.
     */
    public int width;
    public int height;
    /**
     * 1 when the image's odd width was cut by a column, else 0.
     */
    public int stage;
    public boolean dirty;
    public boolean ready;
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public Rotation rotation = Rotation.NORMAL;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public GlImageProcessor.ScaleType scaleType = GlImageProcessor.ScaleType.CENTER_CROP;

    public GlRenderer(GlFilterBase filter) {
        this.filter = filter;
        this.cubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.cubeBuffer.put(CUBE).position(0);
        this.textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        setRotation(Rotation.NORMAL, false, false);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        if (!this.filter.initialized) {
            this.filter.init();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(this.filter.programId);
        this.filter.onOutputSizeChanged("m_anged012", 'i', 1014, width, height);
        notifyEvent(876, 'o', 'g');
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        synchronized (this.pendingTasks) {
            while (!this.pendingTasks.isEmpty()) {
                this.pendingTasks.poll().run();
            }
        }
        this.filter.draw(this.texture, this.cubeBuffer, this.textureBuffer);
    }

    public void runOnDraw(char mode, double value, Runnable runnable) {
        synchronized (this.pendingTasks) {
            this.pendingTasks.add(runnable);
        }
    }

    /**
     * The old filter is destroyed and the new one set up on the GL thread.
     */
    public void setFilter(double value, char mode, GlFilterBase filter) {
        runOnDraw('f', 740.0, new ProgramRunnable(this, filter));
    }

    public void deleteImage(String tag, char mode) {
        runOnDraw('f', 740.0, new TextureDeleteTask(this));
    }

    /**
     * A null bitmap is ignored. With recycle the bitmap is recycled once uploaded.
     */
    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return;
        }
        runOnDraw('f', 740.0, new FrameCopyTask(this, bitmap, recycle));
    }

    public void setScaleType(GlImageProcessor.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
        notifyEvent(876, 'o', 'g');
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        setRotation(rotation);
    }

    public Rotation getRotation() {
        return this.rotation;
    }

    /**
     * Fits the image to the output by the scale type and rotation: CENTER_CROP crops the texture
     * to fill, the INSIDE types shrink the quad to show it whole, centred or against the left or
     * right edge. A 90 or 270 degree rotation swaps the output sides first.
     */
    public void notifyEvent(int code, char mode, char kind) {
        float outputWidth = this.outputWidth;
        float outputHeight = this.outputHeight;
        if (this.rotation == Rotation.ROTATION_270 || this.rotation == Rotation.ROTATION_90) {
            outputWidth = this.outputHeight;
            outputHeight = this.outputWidth;
        }
        float ratio1 = outputWidth / this.width;
        float ratio2 = outputHeight / this.height;
        float ratioMax = Math.max(ratio1, ratio2);
        int imageWidthNew = Math.round(this.width * ratioMax);
        int imageHeightNew = Math.round(this.height * ratioMax);
        float ratioWidth = imageWidthNew / outputWidth;
        float ratioHeight = imageHeightNew / outputHeight;

        float[] cube = CUBE;
        float[] coords = TextureRotationUtil.getRotation(this.rotation, this.flipHorizontal, this.flipVertical);
        if (this.scaleType == GlImageProcessor.ScaleType.CENTER_CROP) {
            float distHorizontal = (1 - 1 / ratioWidth) / 2;
            float distVertical = (1 - 1 / ratioHeight) / 2;
            coords = new float[]{
                    addDistance(coords[0], distHorizontal), addDistance(coords[1], distVertical),
                    addDistance(coords[2], distHorizontal), addDistance(coords[3], distVertical),
                    addDistance(coords[4], distHorizontal), addDistance(coords[5], distVertical),
                    addDistance(coords[6], distHorizontal), addDistance(coords[7], distVertical),
            };
        } else {
            // The quad keeps half-width 1/ratioHeight; LEFT and RIGHT move it to that edge.
            float shift = 0.0F;
            if (this.scaleType == GlImageProcessor.ScaleType.LEFT_INSIDE) {
                shift = 1 / ratioHeight - 1;
            } else if (this.scaleType == GlImageProcessor.ScaleType.RIGHT_INSIDE) {
                shift = 1 - 1 / ratioHeight;
            }
            cube = new float[]{
                    CUBE[0] / ratioHeight + shift, CUBE[1] / ratioWidth,
                    CUBE[2] / ratioHeight + shift, CUBE[3] / ratioWidth,
                    CUBE[4] / ratioHeight + shift, CUBE[5] / ratioWidth,
                    CUBE[6] / ratioHeight + shift, CUBE[7] / ratioWidth,
            };
        }
        this.cubeBuffer.clear();
        this.cubeBuffer.put(cube).position(0);
        this.textureBuffer.clear();
        this.textureBuffer.put(coords).position(0);
    }

    public static float addDistance(float coordinate, float distance) {
        return coordinate == 0.0F ? distance : 1 - distance;
    }
}
