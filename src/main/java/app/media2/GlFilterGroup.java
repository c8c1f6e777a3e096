package app.media2;

import android.opengl.GLES20;

import app.recorder.ui.TextureCoords;
import app.sticker.FilterGroup;

import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws its filters one after another, modelled on GPUImage's GPUImageFilterGroup: each filter but
 * the last draws into its own framebuffer, whose texture is the next filter's input. Nested groups
 * (GlFilterGroup and the look wrapper FilterGroup) are drawn through their members, see flatten.
 */
public class GlFilterGroup extends GlFilterBase {
    public static final float[] CUBE = {-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};

    public List<GlFilterBase> filters;
    public int[] frameBuffers;
    public int[] frameBufferTextures;
    public final FloatBuffer glCubeBuffer;
    public final FloatBuffer glTextureBuffer;
    public final FloatBuffer glTextureFlipBuffer;

    public GlFilterGroup() {
        this(null);
    }

    public GlFilterGroup(List<GlFilterBase> filters) {
        this.filters = filters != null ? filters : new ArrayList<GlFilterBase>();
        this.glCubeBuffer = toBuffer(CUBE);
        this.glTextureBuffer = toBuffer(TextureCoords.NORMAL_COORDS);
        this.glTextureFlipBuffer = toBuffer(TextureRotationUtil.getRotation(Rotation.NORMAL, false, true));
    }

    public static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * A null filter is not added.
     */
    public void addFilter(GlFilterBase filter) {
        if (filter == null) {
            return;
        }
        this.filters.add(filter);
    }

    public List<GlFilterBase> getFilters() {
        return this.filters;
    }

    /**
     * The filters in draw order, with every nested group replaced by its own flattened members.
     * Built anew on each call, so a filter swapped into filters is drawn from the next frame on.
     */
    public List<GlFilterBase> flatten() {
        List<GlFilterBase> merged = new ArrayList<>();
        for (GlFilterBase filter : this.filters) {
            if (filter instanceof GlFilterGroup) {
                merged.addAll(((GlFilterGroup) filter).flatten());
            } else if (filter instanceof FilterGroup) {
                merged.addAll(((FilterGroup) filter).flatten());
            } else {
                merged.add(filter);
            }
        }
        return merged;
    }

    /**
     * Sets up the filters placed into the group since it was initialized. Needs the GL thread.
     */
    public void refresh(float value, int code) {
        for (GlFilterBase filter : this.filters) {
            if (filter != null && !filter.initialized) {
                filter.init();
            }
        }
    }

    @Override
    public void onInit(char mode, String name, float value, String tag, boolean flag) {
        super.onInit('m', "m_013", 475.0F, "m_In1", true);
        for (GlFilterBase filter : this.filters) {
            if (!filter.initialized) {
                filter.init();
            }
        }
    }

    @Override
    public void onDestroy() {
        destroyFramebuffers();
        for (GlFilterBase filter : this.filters) {
            filter.destroy();
        }
        super.onDestroy();
    }

    public void destroyFramebuffers() {
        if (this.frameBufferTextures != null) {
            GLES20.glDeleteTextures(this.frameBufferTextures.length, this.frameBufferTextures, 0);
            this.frameBufferTextures = null;
        }
        if (this.frameBuffers != null) {
            GLES20.glDeleteFramebuffers(this.frameBuffers.length, this.frameBuffers, 0);
            this.frameBuffers = null;
        }
    }

    /**
     * Hands the size to every drawn filter and makes one framebuffer of that size for each of
     * them but the last.
     */
    @Override
    public void onOutputSizeChanged(String tag, char mode, int flags, int width, int height) {
        super.onOutputSizeChanged("m_anged012", 'i', 1014, width, height);
        if (this.frameBuffers != null) {
            destroyFramebuffers();
        }
        List<GlFilterBase> merged = flatten();
        for (GlFilterBase filter : merged) {
            filter.onOutputSizeChanged("m_anged012", 'i', 1014, width, height);
        }
        int count = merged.size() - 1;
        if (count < 0) {
            count = 0;
        }
        this.frameBuffers = new int[count];
        this.frameBufferTextures = new int[count];
        for (int i = 0; i < count; i++) {
            GLES20.glGenFramebuffers(1, this.frameBuffers, i);
            GLES20.glGenTextures(1, this.frameBufferTextures, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.frameBufferTextures[i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, this.frameBufferTextures[i], 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * The first filter reads the given buffers, the others the full quad. Each framebuffer pass
     * turns the picture upside down, so with an even count the last filter reads flipped
     * coordinates. Nothing is drawn before init and a size are set.
     */
    @Override
    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        prepareDraw(true, 's', 722.0, 781.0F, 774);
        List<GlFilterBase> merged = flatten();
        int size = merged.size();
        if (!this.initialized || this.frameBuffers == null || this.frameBuffers.length < size - 1) {
            return;
        }
        int previousTexture = textureId;
        for (int i = 0; i < size; i++) {
            GlFilterBase filter = merged.get(i);
            boolean isNotLast = i < size - 1;
            if (isNotLast) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffers[i]);
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
            if (i == 0) {
                filter.draw(previousTexture, cubeBuffer, textureBuffer);
            } else if (i == size - 1) {
                filter.draw(previousTexture, this.glCubeBuffer, size % 2 == 0 ? this.glTextureFlipBuffer : this.glTextureBuffer);
            } else {
                filter.draw(previousTexture, this.glCubeBuffer, this.glTextureBuffer);
            }
            if (isNotLast) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                previousTexture = this.frameBufferTextures[i];
            }
        }
    }
}
