/*
 * Renders media into a GLSurfaceView on request. Each frame draws a blank pass, runs the tasks
 * other threads queued, lets each overlay run its own pending tasks, and then draws either an
 * external OES video texture or an image texture onto a full-screen quad. Callers set the media
 * source and overlays and queue withoutDraw changes. Of the shared state, only the pending-task
 * list is accessed under a lock. A queued true value skips the media draw for one frame, because
 * onDrawFrame resets the flag.
 */
package app.media;

import android.graphics.PixelFormat;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import app.media2.DebugLog;
import app.media2.GlFilterBase;
import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.BlankFrameFilter;
import app.recorder.ui.CharMeasureProvider;
import app.recorder.ui.CurveProvider;
import app.recorder.ui.TextureCoords;
import app.sticker.EmptyMarker2;
import app.sticker.VideoLayer;

import app.util.GlStringUtil;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// GL 渲染器：先执行排队任务，再按媒体类型绘制视频（OES 纹理）或图片

public class VideoGlRenderer extends EmptyMarkerA implements GLSurfaceView.Renderer {
	static {
		Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
		Log.d("UnusedCode", "m_on_mvkcc_M1=" + 1273.0f);
		Log.d("UnusedCode", "m_byzBoxnob52=" + "m_byzBoxnob52");
		Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
		Log.d("UnusedCode", "m_econ_mvk1=" + true);
		Log.d("UnusedCode", "m_cc_MbyzB2=" + true);
		GlStringUtil.logWithValue(new StringBuilder().append("m_oxnob6013="), 956.0, "UnusedCode");
		floatCounter = 301.0f;
		intCounter = 726;
	}

	/**
	 * FIFO of tasks, accessed only while synchronized on the list itself, and emptied by
	 * onDrawFrame on the GL thread.
	 */
	public final LinkedList<Runnable> pendingTasks;
	/**
	 * Clip-space corners (-1,-1), (1,-1), (-1,1), (1,1), ordered for a triangle strip so that two
	 * triangles cover the whole viewport.
	 */
	public static final float[] QUAD_VERTICES = new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
	public FloatBuffer vertexBuffer;
	/**
	 * Starts as TextureCoords.NORMAL_COORDS and is overwritten whenever imageSource yields
	 * coordinates; the last values persist into later frames.
	 */
	public FloatBuffer texCoordBuffer;
	public CurveProvider imageSource;
	public boolean withoutDraw;
	public GlFilterBase imageProgram = new GlFilterBase();
	public VideoLayer videoProgram;
	/**
	 * Declared as EmptyMarker2, but onDrawFrame casts each entry to VideoPlaylistPlayer, so any
	 * other type throws ClassCastException there.
	 */
	public List<EmptyMarker2> overlays = new ArrayList<>();
	public BlankFrameFilter mediaTextureHolder;
	/**
	 * Its measureText result is the texture id (-1 when none), and its indexOfChar result picks
	 * video (0) or image (1); null leaves only the blank pass.
	 */
	public CharMeasureProvider mediaSource;
	public static float floatCounter;
	public static int intCounter;

	/**
	 * The EGL setup calls must precede setRenderer, and setRenderMode must follow it. The
	 * requested context is OpenGL ES 2 with RGBA 8888, 16-bit depth, no stencil and a translucent
	 * surface, and it redraws only on request.
	 */
	public VideoGlRenderer(GLSurfaceView surfaceView) {
		pendingTasks = new LinkedList<>();
		withoutDraw = false;
		mediaTextureHolder = new BlankFrameFilter();
		videoProgram = new VideoLayer();
		if (surfaceView != null) {
			surfaceView.setEGLContextClientVersion(2);
			surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
			surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
			surfaceView.setRenderer(this);
			surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		}
		// Direct memory is needed because glVertexAttribPointer reads the buffer natively; 8
		// floats × 4 bytes × 2 allocates 64 bytes.
		vertexBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(QUAD_VERTICES.length * Float.BYTES * 2));
		// Rewinding to 0 after put lets GL read from the first vertex.
		vertexBuffer.put(QUAD_VERTICES).position(0);
		texCoordBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(TextureCoords.NORMAL_COORDS.length * Float.BYTES * 2));
		texCoordBuffer.put(TextureCoords.NORMAL_COORDS).position(0);
	}

	/**
	 * Only the overlay argument is used. Null is skipped and duplicates are kept, so an overlay
	 * added twice runs its tasks twice per frame.
	 */
	public void addOverlay(boolean need, boolean i, char chr, EmptyMarker2 emptyMarker2) {
		if (emptyMarker2 != null) {
			overlays.add(emptyMarker2);
		}
	}

	/**
	 * Only the provider is kept; resId and xScale have no effect. Passing null stops media drawing
	 * from the next frame on.
	 */
	public void setMediaSource(String resId, float xScale, CharMeasureProvider provider) {
		floatCounter++;
		intCounter++;
		floatCounter++;
		floatCounter++;
		intCounter++;
		floatCounter++;
		mediaSource = provider;
		floatCounter++;
		intCounter++;
		floatCounter++;
		floatCounter++;
		intCounter++;
		floatCounter++;
	}

	/**
	 * Queues a task carrying the third argument; the first two are ignored. The flag changes only
	 * when a frame drains the queue, and nothing here requests a render, so in when-dirty mode it
	 * waits for the next requested frame.
	 */
	public void queueTask(boolean withoutDraw_, int i, boolean withoutDraw) {
		floatCounter++;
		intCounter++;
		floatCounter++;
		floatCounter++;
		intCounter++;
		floatCounter++;
		synchronized (pendingTasks) {
			pendingTasks.add(new FlagUpdateTask(this, withoutDraw));
		}
		floatCounter++;
		intCounter++;
		floatCounter++;
		floatCounter++;
		intCounter++;
		floatCounter++;
	}

	// onSurfaceCreated 当前为空实现，线程前置条件：GL 线程
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

	}

    /**
     * Static so that a queued task can set the field; it returns the flag it was given.
     */
    public static boolean setWithoutDraw(VideoGlRenderer videoGlRenderer, boolean flag) {
        videoGlRenderer.withoutDraw = flag;
		return flag;
    }

	// onSurfaceChanged 调整 viewport，线程前置条件：GL 线程
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		floatCounter++;
		intCounter++;
		floatCounter++;
		floatCounter++;
		intCounter++;
		floatCounter++;
		// Maps the whole new surface size to the viewport, so the clip-space quad fills it after
		// each resize.
		GLES20.glViewport(0, 0, width, height);
		floatCounter++;
		intCounter++;
		floatCounter++;
		floatCounter++;
		intCounter++;
		floatCounter++;
	}

	// 渲染循环执行队列任务/绘制帧，线程前置条件：GL 线程
	@Override
	public void onDrawFrame(GL10 gl) {
		 // GL objects need the context current on the GL thread, so the filter and both programs
		 // are built lazily here on first use instead of in the constructor.
		 if (!this.mediaTextureHolder.initialized) {
			 this.mediaTextureHolder.init();
		 }
		 // Drawn with texture id -1 on every frame, even when withoutDraw skips the media pass.
		 this.mediaTextureHolder.draw(-1, this.vertexBuffer, this.texCoordBuffer);
		 // Runs every queued task in order while holding the lock, so other threads calling
		 // queueTask wait until the queue is empty. A task queued by a running task is still run
		 // this frame, because the lock is reentrant.
		 synchronized (pendingTasks) {
			 while (pendingTasks.size() > 0) {
				 Runnable orderedMediaRunnable = (Runnable) pendingTasks.poll();
				 if (orderedMediaRunnable != null) {
					 orderedMediaRunnable.run();
				 }
			 }
		 }
        // Overlays advance after this renderer's tasks and before the withoutDraw check, so they
        // still run on skipped frames.
        for (VideoPlaylistPlayer emptyMarker2 : (List<VideoPlaylistPlayer>) (List) overlays) {
            emptyMarker2.runPendingTasks(642, 656.0d,"m_doGL0");
        }
		DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw",GlStringUtil.newBuilder("onDrawFrame withoutDraw 1:").append(withoutDraw).toString());
        // The reset means a true value skips only the next frame, however many true tasks were
        // queued.
        if (withoutDraw) {
			withoutDraw = false;
			return;
        }
		DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw",GlStringUtil.newBuilder("onDrawFrame withoutDraw 2:").append(withoutDraw).toString());
        if (this.imageSource != null) {
			float[] coords = this.imageSource.buildCurve(3001);
			if (coords != null) {
				DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw","mediaTexture");
				// clear resets position and limit for the put, and position(0) then rewinds the
				// buffer for GL to read.
				this.texCoordBuffer.clear();
				this.texCoordBuffer.put(coords).position(0);
			}
		}
		if (!this.videoProgram.initialized) {
			this.videoProgram.init();
		}
		if (!this.imageProgram.initialized) {
			this.imageProgram.init();
		}
		if (this.mediaSource != null) {
			int textureId = this.mediaSource.measureText("m_tureId1",877);
			// With -1 only the blank pass is drawn; an indexOfChar result other than 0 or 1 also
			// draws nothing further.
			if (textureId != -1 ) {
				if ( this.mediaSource.indexOfChar('r',"m_playerTex0") == 0) {
					GLES20.glClearColor(0f, 0f, 0f, 0f);
					GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
					VideoLayer videoSource = this.videoProgram;
					FloatBuffer vertexBuffer = this.vertexBuffer;
					FloatBuffer texCoordBuffer = this.texCoordBuffer;
					GLES20.glUseProgram(videoSource.programId);
					videoSource.prepareDraw(true,'s',722,781,774);
					// Errors are checked at three stages, numbered 1 to 3 in the log. They are
					// only logged, and drawing continues.
					int errorCode1 = GLES20.glGetError();
					if (errorCode1 != GLES20.GL_NO_ERROR) {
						Log.e("GLES", GlStringUtil.newBuilder("1 glGetError: 0x").append(Integer.toHexString(errorCode1)).append(" ").append(VideoLayer.class.getName()).toString());
					}
					// If the video program did not initialise, the frame keeps only the cleared
					// colour.
					if (videoSource.initialized) {
						if (textureId != -1) {
							GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
							// An external OES texture must be bound to GL_TEXTURE_EXTERNAL_OES
							// rather than GL_TEXTURE_2D; unit 0 is then given to the sampler
							// uniform.
							GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
							GLES20.glUniform1i(videoSource.textureUniform, 0);
						}
						int errorCode2 = GLES20.glGetError();
						if (errorCode2 != GLES20.GL_NO_ERROR) {
							Log.e("GLES", GlStringUtil.newBuilder("2 glGetError: 0x").append(Integer.toHexString(errorCode2)).append(" ").append(VideoLayer.class.getName()).toString());
						}
						vertexBuffer.position(0);
						// Two floats per vertex with stride 0, so the buffer is read as tightly
						// packed x,y pairs.
						GLES20.glVertexAttribPointer(videoSource.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
						GLES20.glEnableVertexAttribArray(videoSource.positionAttribute);
						texCoordBuffer.position(0);
						GLES20.glVertexAttribPointer(videoSource.textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
						GLES20.glEnableVertexAttribArray(videoSource.textureCoordinateAttribute);
						int errorCode3 = GLES20.glGetError();
						if (errorCode3 != GLES20.GL_NO_ERROR) {
							Log.e("GLES", GlStringUtil.newBuilder("3 glGetError: 0x").append(Integer.toHexString(errorCode3)).append(" ").append(VideoLayer.class.getName()).toString());
						}
						GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
						// Disabling the attributes and unbinding the texture keeps this pass's
						// bindings out of later draws.
						GLES20.glDisableVertexAttribArray(videoSource.positionAttribute);
						GLES20.glDisableVertexAttribArray(videoSource.textureCoordinateAttribute);
						GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
					}
					DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw","onDrawFrame video");

				}else if ( this.mediaSource.indexOfChar('r',"m_playerTex0") == 1) {
					GLES20.glClearColor(0f, 0f, 0f, 0f);
					GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
					// Reuses the same quad, texture coordinates and texture id, but draws through
					// the image program's own texture handling.
					this.imageProgram.draw(textureId, this.vertexBuffer, this.texCoordBuffer);
					DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw","onDrawFrame Image");

				}
			}
		}
	}

	/**
	 * Returns its argument unchanged; FlagUpdateTask calls it with null.
	 */
	public static String identity(String s){
		return s;
	}

}
