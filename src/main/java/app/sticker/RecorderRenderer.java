/*
 * Renders a texture onto a GLSurfaceView by running it through a RenderPipeline of GL filters.
 * Other threads hand work to the GL thread by queuing Runnables in pendingTasks, which onDrawFrame
 * drains under the list's lock before drawing. Each frame then optionally refreshes the cube and
 * texture coordinate buffers from their providers, initialises the pipeline and both source layers
 * on first use, and places videoLayer or imageLayer in pipeline slot 0 according to textureState
 * before clearing and drawing. One constructor configures a view and builds its own pipeline; the
 * other adopts a given pipeline and size.
 */
package app.sticker;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import app.draft.media.RenderPipeline;
import app.media.TwoTextureFilter;
import app.media2.DebugLog;
import app.media2.GlFilterBase;
import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.CharMeasureProvider;
import app.recorder.ui.CurveProvider;
import app.recorder.ui.FloatArrayProvider;
import app.recorder.ui.ItemPool;
import app.recorder.ui.ShaderFactory;
import app.recorder.ui.TextureCoords;
import app.util.GlStringUtil;

import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RecorderRenderer extends EmptyMarker implements GLSurfaceView.Renderer {
    /**
     * Full-screen quad in clip space as four x,y pairs in triangle-strip order: (-1,-1), (1,-1),
     * (-1,1), (1,1).
     */
    public static final float[] VERTICES = new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
    // Counters touched around calls; they have no effect on rendering.
    public static float primaryCounter;
    public static float secondaryCounter;
    public static boolean toggleFlag;
    /**
     * Starts as the same quad; onDrawFrame overwrites it with cubeProvider output and hands it to
     * mediaLayer as textureBuffer2 every frame.
     */
    public FloatBuffer cubeBuffer;
    public FloatArrayProvider cubeProvider;
    /**
     * onDrawFrame casts this to VideoPlaylistPlayer, so any other EmptyMarker2 stored here throws
     * ClassCastException on the next frame.
     */
    public EmptyMarker2 eventListener;
    public FilterGroup2 frameSource;
    /**
     * videoLayer and imageLayer take turns in slot 0 of renderPipeline; both are initialised
     * lazily on the GL thread.
     */
    public VideoLayer videoLayer = new VideoLayer();
    public GlFilterBase imageLayer = new GlFilterBase();
    public RenderPipeline renderPipeline = new RenderPipeline();
    /**
     * One-shot: onDrawFrame clears it and returns, so exactly one frame is skipped each time it is
     * set.
     */
    public boolean skipNextFrame = false;
    public TwoTextureFilter mediaLayer;
    public FloatBuffer textureBuffer;
    public CurveProvider textureProvider;
    public CharMeasureProvider textureState;
    public FloatBuffer vertexBuffer;
    /**
     * Surface size, set by onSurfaceChanged or the second constructor and passed to cubeProvider
     * each frame.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * Work queued from other threads and run on the GL thread at the start of onDrawFrame; the
     * enqueue methods and the drain lock the list itself.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    static {
        float floatValue = 1945.0F;
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + floatValue);
        double doubleValue = 1790.0D;
        Log.d("UnusedCode", "m_cc_FsnoyBoxnob501=" + doubleValue);
        doubleValue = 1406.0D;
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + doubleValue);
        int intValue = 1380;
        Log.d("UnusedCode", "m_n_mvkcc_Fsn1=" + intValue);
        boolean boolValue = true;
        Log.d("UnusedCode", "m_oyBoxnob6012=" + boolValue);
        char charValue = 111;
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + charValue);
        boolValue = true;
        Log.d("UnusedCode", "m_econ_mvk1=" + boolValue);
        intValue = 1074;
        Log.d("UnusedCode", "m_cc_Fsnoy2=" + intValue);
        GlStringUtil.appendAndLog(new StringBuilder().append("m_Boxnob703="), 974.0, "UnusedCode");
        toggleFlag = true;
        primaryCounter = 655.0F;
        secondaryCounter = 535.0F;
    }

    public RecorderRenderer(GLSurfaceView view) {
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        // With a null view the renderer is attached to no surface; only the buffers and the
        // pipeline are built.
        if (view != null) {
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            ++secondaryCounter;
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            // Context version and config chooser must be set before setRenderer, since
            // GLSurfaceView throws if they come afterwards; the chooser asks for 8-bit RGBA, a
            // 16-bit depth buffer and no stencil.
            view.setEGLContextClientVersion(2);
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            ++secondaryCounter;
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            view.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            ++secondaryCounter;
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            // -3 is PixelFormat.TRANSLUCENT, so the surface's alpha lets what lies beneath show
            // through; onDrawFrame clears to fully transparent black to match.
            view.getHolder().setFormat(-3);
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            ++secondaryCounter;
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            view.setRenderer(this);
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            ++secondaryCounter;
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            // Mode 0 is RENDERMODE_WHEN_DIRTY: frames, and with them queued tasks, run only when a
            // render is requested. setRenderMode must follow setRenderer.
            view.setRenderMode(0);
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
            ++secondaryCounter;
            toggleFlag = !toggleFlag;
            ++primaryCounter;
            toggleFlag = !toggleFlag;
        }

        // Direct buffers are used because GL reads vertex data from native memory. Capacity is 8
        // floats × 4 bytes × 2 = 64 bytes, twice the quad; position(0) after put makes the draw
        // start at the first vertex.
        this.vertexBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(VERTICES.length * 4 * 2));
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.vertexBuffer.put(VERTICES).position(0);
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.textureBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(TextureCoords.NORMAL_COORDS.length * 4 * 2));
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.textureBuffer.put(TextureCoords.NORMAL_COORDS).position(0);
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.cubeBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(VERTICES.length * 4 * 2));
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.cubeBuffer.put(VERTICES).position(0);
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        // Filters are added in the order videoLayer, the ShaderFactory filter for 16, mediaLayer,
        // then an original-type FilterGroup; onDrawFrame replaces index 0 on every drawn frame, so
        // whatever is first here is swapped out.
        this.renderPipeline.addFilter(this.videoLayer);
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.renderPipeline.addFilter(ShaderFactory.create(16));
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        TwoTextureFilter mediaFilter = new TwoTextureFilter();
        this.mediaLayer = mediaFilter;
        this.renderPipeline.addFilter(this.mediaLayer);
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.renderPipeline.addFilter(new FilterGroup(FilterType.TYPE_ORI));
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
    }

    /**
     * Static accessors let the queued Runnables and other classes read and set fields of a given
     * renderer.
     */
    public static boolean setSkipNextFrame(RecorderRenderer recorderRender, boolean skip) {
        recorderRender.skipNextFrame = skip;
        return skip;
    }

    public static int getViewWidth(RecorderRenderer recorderRender) {
        return recorderRender.viewWidth;
    }

    public static int getViewHeight(RecorderRenderer recorderRender) {
        return recorderRender.viewHeight;
    }

    public static FilterGroup2 getFrameSource(RecorderRenderer recorderRender) {
        return recorderRender.frameSource;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        try {
            // Tasks run while the lock is held, so threads queueing work block until the drain
            // ends. The catch sits outside the loop: an exception from one task abandons the rest,
            // which stay queued until the next frame.
            synchronized(this.pendingTasks) {
                while(true) {
                    if (this.pendingTasks.size() <= 0) {
                        break;
                    }

                    // poll removes the head and returns null only on an empty list, which the size
                    // check already excludes.
                    Runnable task = (Runnable)this.pendingTasks.poll();
                    if (task != null) {
                        task.run();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Lets the player run its own pending work each frame, before the skip check.
        EmptyMarker2 listener = this.eventListener;
        if (listener != null) {
            ((VideoPlaylistPlayer)listener).runPendingTasks(642, 656.0, "m_doGL0");
        }

        DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", GlStringUtil.newBuilder("onDrawFrame withoutDraw 1:").append(this.skipNextFrame).toString());

        // A skipped frame returns before coordinate updates, initialisation, clearing and drawing.
        if (this.skipNextFrame) {
            this.skipNextFrame = false;
            return;
        }

        DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", GlStringUtil.newBuilder("onDrawFrame withoutDraw 2:").append(this.skipNextFrame).toString());

        // An inactive texture source ends the frame early; a null source passes here but returns
        // later, after the lazy initialisation.
        CharMeasureProvider state = this.textureState;
        if (state != null) {
            boolean active = state.isEnabled(true);
            if (!active) {
                return;
            }
        }

        DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", "onDrawFrame outTexture isTextureActive");

        // New cube coordinates replace the buffer only when the provider returns an array,
        // otherwise the previous ones stay. clear, put, position(0) rewrites from the start, and
        // put throws BufferOverflowException if the array exceeds the buffer.
        FloatArrayProvider cubes = this.cubeProvider;
        if (cubes != null) {
            float[] cubeCoords = cubes.buildVertices(true, this.viewWidth, this.viewHeight);
            if (cubeCoords != null) {
                DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", "mediaCube");

                this.cubeBuffer.clear();
                this.cubeBuffer.put(cubeCoords).position(0);
            }
        }

        // mediaLayer is re-pointed at cubeBuffer every frame; it is null only if the second
        // constructor found no TwoTextureFilter.
        TwoTextureFilter media = this.mediaLayer;
        if (media != null) {
            media.textureBuffer2 = this.cubeBuffer;
        }

        // Texture coordinates follow the same replace-only-when-non-null rule as the cube
        // coordinates.
        CurveProvider textures = this.textureProvider;
        if (textures != null) {
            float[] textureCoords = textures.buildSegments(true, 1350);
            if (textureCoords != null) {
                DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", "mediaTexture");

                this.textureBuffer.clear();
                this.textureBuffer.put(textureCoords).position(0);
            }
        }

        // Initialisation waits for a frame because GL objects can only be created on the thread
        // with a current context; each is retried until its initialized flag is set.
        RenderPipeline pipeline = this.renderPipeline;
        if (!pipeline.initialized) {
            pipeline.init();
        }

        VideoLayer video = this.videoLayer;
        if (!video.initialized) {
            video.init();
        }

        GlFilterBase image = this.imageLayer;
        if (!image.initialized) {
            image.init();
        }

        CharMeasureProvider textureSource = this.textureState;
        if (textureSource == null) {
            return;
        }

        // -1 means no texture is available, so nothing is cleared or drawn.
        int textureId = textureSource.measureText("m_tureId1", 877.0F);
        if (textureId == -1) {
            return;
        }

        // 0 selects the video layer and 1 the image layer; any other value leaves the frame
        // uncleared and undrawn. Both layers reuse slot 0 and the same vertex and texture buffers.
        if (textureSource.indexOfChar('r', "m_playerTex0") == 0) {
            this.renderPipeline.filters.set(0, this.videoLayer);
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            this.renderPipeline.draw(textureId, this.vertexBuffer, this.textureBuffer);
            DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", "onDrawFrame video");
        } else if (textureSource.indexOfChar('r', "m_playerTex0") == 1) {
            this.renderPipeline.filters.set(0, this.imageLayer);
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            this.renderPipeline.draw(textureId, this.vertexBuffer, this.textureBuffer);
            DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", "onDrawFrame Image");
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    /**
     * Viewport and stored size follow each surface resize, and the pipeline is handed the new
     * output size.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        GLES20.glViewport(0, 0, width, height);
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.viewWidth = width;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.viewHeight = height;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.renderPipeline.onOutputSizeChanged("m_anged012", 'i', 1014, width, height);
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
    }

    public static RenderPipeline getRenderPipeline(RecorderRenderer recorderRender) {
        return recorderRender.renderPipeline;
    }

    public static FilterGroup2 setFrameSource(RecorderRenderer recorderRender, FilterGroup2 filterGroup) {
        recorderRender.frameSource = filterGroup;
        return filterGroup;
    }

    /**
     * A null listener is ignored and the previous one kept; only listener is read.
     */
    public void setFrameListener(boolean flag, boolean otherFlag, char mode, EmptyMarker2 listener) {
        if (listener != null) {
            this.eventListener = listener;
        }

    }

    /**
     * Queues a FlagRunnable built from skip, so the change is applied on the GL thread at the
     * start of the next onDrawFrame; flag and code are not read.
     */
    public void setDrawEnabled(boolean flag, int code, boolean skip) {
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        synchronized (this.pendingTasks) {
            this.pendingTasks.add(new FlagRunnable(this, skip));
        }
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
    }

    /**
     * Queues a LoadStickerRunnable for overlay; with render mode 0 it waits until a frame is
     * requested. mode and value are not read.
     */
    public void setFilter(char mode, double value, FilterType overlay) {
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        synchronized (this.pendingTasks) {
            this.pendingTasks.add(new LoadStickerRunnable(this, overlay));
        }
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
    }

    /**
     * Stored directly rather than queued; null makes onDrawFrame return after its lazy
     * initialisation.
     */
    public void setTextureSource(String tag, float value, CharMeasureProvider state) {
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.textureState = state;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
    }

    /**
     * A null pool is ignored; otherwise a RefreshRunnable is queued for the GL thread.
     */
    public void setEffects(boolean flag, int code, ItemPool pool) {
        if (pool == null) {
            return;
        }

        synchronized (this.pendingTasks) {
            this.pendingTasks.add(new RefreshRunnable(this, pool));
        }
    }

    /**
     * Only provider is stored; the numeric and char arguments are not read.
     */
    public void setSizeListener(float x, float y, float z, char mode, double value, FloatArrayProvider provider) {
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        this.cubeProvider = provider;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
        ++secondaryCounter;
        toggleFlag = !toggleFlag;
        ++primaryCounter;
        toggleFlag = !toggleFlag;
    }

    /**
     * Wraps an existing pipeline for a known surface size and configures no view. The fresh
     * videoLayer and imageLayer are not in the given pipeline, but onDrawFrame installs one of
     * them in slot 0 anyway.
     */
    public RecorderRenderer(int width, int height, RenderPipeline pipeline) {
        this.vertexBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(VERTICES.length * 4 * 2));
        this.vertexBuffer.put(VERTICES).position(0);
        this.textureBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(TextureCoords.NORMAL_COORDS.length * 4 * 2));
        this.textureBuffer.put(TextureCoords.NORMAL_COORDS).position(0);
        this.cubeBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(VERTICES.length * 4 * 2));
        this.cubeBuffer.put(VERTICES).position(0);
        this.viewWidth = width;
        this.viewHeight = height;
        // Reuse the media filter already present in the given pipeline.
        for (GlFilterBase filter : pipeline.getFilters()) {
            // If several TwoTextureFilters are present the last one wins; with none, mediaLayer
            // stays null.
            if (filter instanceof TwoTextureFilter) {
                this.mediaLayer = (TwoTextureFilter) filter;
            }
        }
        this.renderPipeline = pipeline;
        // Queued so the NotifyRunnable runs on the GL thread at the start of the first
        // onDrawFrame.
        this.pendingTasks.add(new NotifyRunnable(this, pipeline));
    }
}
