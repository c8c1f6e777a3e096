/*
 * Renders an EditorProject's ordered clips into an H.264 video track and an AAC audio track, which
 * a MediaMuxer writes as MP4 to outputPath. The clips are video files (Effect instances) and still
 * images, drawn through a GL filter pipeline into the video encoder's input surface. The
 * constructor builds the pipeline. startRecording sets up the encoders and the muxer, then posts
 * message 273 to handler; clips are then opened one at a time by openNextClip. For video clips,
 * frames flow from drainVideoDecoder through surfaceTexture to onFrameAvailable, encodeFrame and
 * drainEncoder. Audio is either a WAV premixed by prepareMixedAudio and streamed in by feedAudio,
 * or a few silent buffers, depending on nextState. Nearly all state is in public fields shared by
 * these steps, the handler and helper tasks; muxerLock guards track registration and muxer start.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import app.media.FilterParams;
import app.media.TwoTextureFilter;
import app.media2.BitmapCache;
import app.media2.GlFilterBase;
import app.media2.ImageOverlayFilter;
import app.media2.Md5Util;
import app.recorder.ui.AudioClip;
import app.recorder.ui.AudioConverter;
import app.recorder.ui.CharMeasureProvider;
import app.recorder.ui.CurveProvider;
import app.recorder.ui.Effect;
import app.recorder.ui.EditorProject;
import app.recorder.ui.FloatArrayProvider;
import app.recorder.ui.GlTextureUtil;
import app.recorder.ui.ShaderFactory;
import app.draft.media.BitmapLoader;
import app.draft.media.RenderPipeline;
import app.util.GlStringUtil;
import lib.core.util.math.MathUtils;
import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.InputSource;

import com.prirara.newvideo.creator.save.audio.guard.AudioComposeItem;
import com.prirara.newvideo.creator.save.audio.guard.AudioConvertParam;
import com.quanevex.screen.recorder.RecorderApplication;
import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own renderer's texture, vertex and crop-corner source. measureText, indexOfChar,
 * buildVertices and buildSegments all key off curClipIndex, so the renderer draws whichever clip
 * openNextClip last selected. Each returns -1 or null while that index is outside clips. Fields
 * are public and are read and written here, by the static helpers, and by the handler and tasks
 * built around this instance, so changing one field's meaning affects every reader.
 */
public class VideoRecorder extends EmptyMarker
        implements CharMeasureProvider, SurfaceTexture.OnFrameAvailableListener, FloatArrayProvider, CurveProvider {

  public static char stepCounter = 98;

  static {
    Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_FsnoyCkfob50="+('o'));
    Log.d("UnusedCode", "m_Hqfxx_execon_mv0="+(1838.0));
    Log.d("UnusedCode", "m_kcc_FsnoyCkfob61="+('r'));
    Log.d("UnusedCode", "m_Hqfxx_exec0="+(true));
    Log.d("UnusedCode", "m_on_mvkcc_F1="+(1266));
    Log.d("UnusedCode", "m_snoyCkfob72="+('j'));
  }

  /**
   * Created by prepareMixedAudio (or stored through setAudioConverter); the converter writes the
   * mixed WAV at tempAudioPath, which feedAudio later streams into the audio encoder.
   */
  public AudioConverter audioConverter;
  /**
   * Set true only after setupEncoders has run; drainEncoder does nothing while it is false, and
   * openNextClip clears it when a video decoder cannot be created.
   */
  public boolean recording = false;
  /**
   * Length in ms of the current video clip after trimming (clipEndMs - trimStartMs);
   * onFrameAvailable divides elapsed decoder time by it, and openNextClip refuses a clip when it
   * is below 1.
   */
  public long clipDurationMs = 0L;
  public MediaExtractor videoExtractor = null;
  public MediaFormat videoFormat = null;
  public MediaFormat audioFormat = null;
  /**
   * Muxer track index for video; -1 until drainEncoder sees the encoder's first output format, and
   * reset to -1 by releaseAll.
   */
  public int videoTrackIndex = -1;
  /**
   * Wraps the video encoder's input surface; created once by startVideoEncoder, made current by
   * createOverlayTexture, and swapped by encodeFrame to hand each drawn frame to the encoder.
   */
  public EglSurface eglSurface = null;
  /**
   * Held while either encoder adds its track and while the muxer is started, because MediaMuxer
   * needs all tracks added before start and the two drains can run on different threads.
   */
  public final Object muxerLock = new Object();
  /**
   * Decoder timestamp (µs) used as time zero of the current video clip; -1 after a seek until
   * drainVideoDecoder sees a frame at or after trimStartMs, and 0 for an image clip at index 0.
   */
  public long startTimeUs = -1L;
  public boolean hasAudio = false;
  /**
   * GL texture holding the current still image; -1 when none. openNextClip deletes the previous
   * one before loading the next image.
   */
  public int overlayTexture = -1;
  /**
   * External OES texture that surfaceTexture feeds; created on the first createOverlayTexture call
   * and kept for the whole recording.
   */
  public int videoTexture = -1;
  public int videoHeight = 0;
  public int outputHeight = 0;
  /**
   * Set by feedDecoderInput once end of stream has been queued, so drainVideoDecoder stops feeding
   * input for this clip.
   */
  public boolean videoInputDone = false;
  /**
   * Weight of the audio phase in reported progress: 0 without audio, 0.3 with audio (see
   * updateProgress).
   */
  public float videoVolumeFactor = 0.0F;
  /**
   * Counts decoded frames at or after the trim start; onFrameAvailable encodes only once it
   * reaches startFrameThreshold. openNextClip resets it to 0 after a seek and sets it above the
   * threshold for images.
   */
  public int frameCount = 0;
  /**
   * encodeFrame does nothing while this is true.
   */
  public boolean stopped = false;
  /**
   * Timestamp of the last audio sample written; drainAudioEncoder writes only later samples, so
   * muxer audio timestamps strictly increase. Reset to -1 by startAudioMix.
   */
  public long lastAudioPtsUs = -1L;
  /**
   * Index into clips of the clip being rendered; setupEncoders sets -1 so that openNextClip's
   * first increment selects clip 0, and a value equal to clips.size() means all clips are done.
   */
  public int curClipIndex = 0;
  /**
   * 0 while a video clip is being decoded, 1 for image clips and before a seek completes. Only at
   * 0 does encodeFrame recompute segmentOffsetUs and pull the next decoded frame.
   */
  public int clipPhase = 0;
  /**
   * Output width divided by height, set by startRecording after both are made even;
   * computeOutputSize shapes the output size from it.
   */
  public float aspectRatio = 1.0F;
  /**
   * feedAudio streams the premixed WAV when this is 2 and falls back to silence otherwise.
   */
  public volatile int nextState = -1;
  public Object handlerLock = new Object();
  public long lastWrittenPtsUs = -1L;
  /**
   * Audio-phase progress value taken as that phase's zero point; set to 0 to mean "capture the
   * next value", and -1 before any audio progress.
   */
  public float audioProgressStart = -1.0F;
  public String outputPath = null;
  /**
   * Trim start of the current video clip in ms; openNextClip seeks there and drainVideoDecoder
   * skips earlier frames.
   */
  public long trimStartMs = 0L;
  public MediaCodec videoDecoder = null;
  public MediaFormat videoEncoderFormat = null;
  public MediaMuxer muxer = null;
  public int audioTrackIndex = -1;
  public MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
  public volatile boolean running = false;
  /**
   * Presentation time of the last decoded output buffer; encodeFrame measures clip progress from
   * it.
   */
  public long currentPtsUs = 0L;
  /**
   * Audio sources counted by setupEncoders: 1 for project audio clips plus each video clip whose
   * file reports an audio track; any value above 0 enables the audio encoder.
   */
  public int audioSourceCount = 0;
  /**
   * openNextClip fills cropMatrix only when this is 3 to 7, with modes 4 and 5 measuring the
   * horizontal inset against output height.
   */
  public int outputModeConst = 1;
  public long totalDurationMs = 0L;
  public int videoRotation = 0;
  /**
   * Consecutive input-buffer timeouts in feedDecoderInput; above 50 the clip's input counts as
   * done.
   */
  public int emptyInputCount = 0;
  /**
   * True once the decoder has produced end of stream or has timed out more than 30 times in a row;
   * drainVideoDecoder returns at once while it holds.
   */
  public boolean videoOutputEos = false;
  /**
   * Scales the audio-phase share in updateProgress; reset to 0.4 by setupEncoders.
   */
  public float videoDuckAmount = 0.4F;
  /**
   * Insets filled by openNextClip for the current video: [0] and [2] bound the horizontal range,
   * [1] and [3] the vertical; it starts as the full range 0,0,1,1.
   */
  public float[] cropMatrix = new float[]{0, 0, 1, 1};
  /**
   * Consecutive empty polls of the video encoder; drainEncoder keeps waiting only up to 10 (or 30
   * at end of stream) of these.
   */
  public int emptyOutputCount = 0;
  public boolean audioOutputDone = false;
  /**
   * Set once a frame is available to draw (a latched video frame or a loaded image); encodeFrame
   * swaps the EGL surface only while it holds.
   */
  public boolean frameReady = false;
  /**
   * Microseconds elapsed within the current clip; added to completedVideoDurationUs, it gives the
   * output timestamp of the frame being encoded.
   */
  public long segmentOffsetUs = 0L;
  /**
   * While true, drainEncoder drops encoded data and flushes the encoder, and encodeFrame reposts
   * RecorderStarter (up to 10 times).
   */
  public boolean paused = false;
  /**
   * Makes startAudioMix launch ResetMixTask at most once per startRecording.
   */
  public boolean audioThreadStarted = false;
  /**
   * Buffers dequeued by the silent-audio path of feedAudio; the third gets end of stream.
   */
  public int silentBufferCount = 0;
  /**
   * Path of the mixed WAV built by prepareMixedAudio; feedAudio falls back to posting 288 when it
   * is empty.
   */
  public String tempAudioPath = null;
  public long videoDurationMs = 0L;
  /**
   * Trim end of the current video clip in ms; -1 from the project means up to the clip's own
   * length, which openNextClip substitutes.
   */
  public long clipEndMs = -1L;
  public MediaCodec videoEncoder = null;
  public MediaCodec audioEncoder = null;
  /**
   * Set once muxer.start() has run; encoded samples are written only after that, and a second
   * format change then makes drainEncoder return false.
   */
  public boolean muxerStarted = false;
  public SurfaceTexture surfaceTexture = null;
  /**
   * Surface around surfaceTexture given to each video decoder as output; replaced per clip and
   * released in releaseAll.
   */
  private Surface decoderSurface = null;
  public MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
  /**
   * Until this is set (through setHandlerInitialized), updateProgress ignores audio-phase (phase
   * 1) updates and re-arms audioProgressStart.
   */
  public volatile boolean handlerInitialized = false;
  public Context context = null;
  public String audioSourcePath = null;
  public int videoWidth = 0;
  public int outputWidth = 0;
  public RecorderCallback callback = null;
  public float duckVolume = 1.0F;
  /**
   * Number of decoded frames at a clip's start that only move startTimeUs forward; the frame after
   * them is the first one encoded.
   */
  public int startFrameThreshold = 2;
  /**
   * Largest video timestamp written to the muxer; audio samples after it are dropped, and the WAV
   * feed stops once it passes this point, so audio never outlasts the video.
   */
  public long maxPtsUs = -1L;
  /**
   * Consecutive empty polls of the audio encoder; in waiting mode, more than 50 ends the audio
   * output.
   */
  public int audioEmptyCount = 0;
  /**
   * Steps are chained by empty messages: 273 after setup and for skipped or failed clips, 274 when
   * a clip ends, 275 after a video seek, 276 when clips run out, 277 when running is false or a
   * step fails, and 278, 280 and 288 from the audio paths.
   */
  public Handler handler = new RecorderMessageHandler(this);
  /**
   * Sum of the finished clips' durations in µs; openNextClip adds segmentOffsetUs to it before
   * moving on.
   */
  public long completedVideoDurationUs = 0L;
  /**
   * Consecutive paused reposts from encodeFrame; capped at 10 and cleared as soon as a call goes
   * through unpaused.
   */
  public int restartCount = 0;
  /**
   * Consecutive input-buffer timeouts in the silent-audio path; every fifth drains the encoder and
   * 50 end the wait.
   */
  public int audioInputWaitCount = 0;
  /**
   * Time of the last progress callback, used to drop updates that come within 300 ms of it.
   */
  public long lastProgressTimeMs = 0L;
  /** When ProgressListener last posted a mix progress update, in ms. */
  public long lastTimestamp = 0L;
  public EditorProject config;
  /**
   * The project's own mediaList, not a copy, so changes to it during recording change what gets
   * rendered.
   */
  public List<CropState> clips;
  /**
   * Effect filters group; null unless the project has effects. updateOverlays sets its currentTime
   * for each frame.
   */
  public FilterGroup2 effectLayer;
  public ImageOverlayFilter stickerLayer;
  public AnimationLayer animationLayer;
  public RecorderRenderer renderer;

  /**
   * Builds the render pipeline for the project in a fixed order. The order is VideoLayer,
   * ShaderFactory.create(16) and TwoTextureFilter, then an optional effect group,
   * FilterGroup(TYPE_ORI), an optional sticker overlay and an optional gif animation layer. The
   * constructor then wraps the pipeline in a RecorderRenderer sized to the project. No codec, GL
   * or file work happens here; that starts in startRecording.
   */
  public VideoRecorder(Context paramContext, EditorProject paramEditorProject)
  {
    stepCounter += 1;
    this.context = paramContext;
    stepCounter += 1;
    this.config = paramEditorProject;
    stepCounter += 1;
    this.clips = paramEditorProject.mediaList;
    stepCounter += 1;
    stepCounter += 1;
    stepCounter += 1;

    // Example: clips of 3000 and 5000 ms give totalDurationMs 8000. A total of 0 or less leaves
    // the field at 0, and prepareMixedAudio then declines to mix.
    long totalDuration = 0L;
    for (CropState clip : this.clips)
    {
      totalDuration += clip.getModifiedAt();
    }
    if (totalDuration > 0L)
    {
      this.totalDurationMs = totalDuration;
    }
    stepCounter += 1;
    this.outputPath = paramEditorProject.outputPath;
    stepCounter += 1;
    this.trimStartMs = 0L;
    stepCounter += 1;
    this.clipEndMs = (-1L);
    stepCounter += 1;
    this.recording = false;
    stepCounter += 1;
    this.outputWidth = paramEditorProject.width;
    stepCounter += 1;
    this.outputHeight = paramEditorProject.height;
    stepCounter += 1;
    // Only a first guess; setupEncoders recomputes hasAudio from the actual audio sources.
    if (paramEditorProject.audioClips != null)
    {
      this.hasAudio = true;
      stepCounter += 1;
    }

    RenderPipeline pipeline = new RenderPipeline();
    stepCounter += 1;
    pipeline.addFilter(new VideoLayer());
    stepCounter += 1;
    pipeline.addFilter(ShaderFactory.create(16));
    stepCounter += 1;
    pipeline.addFilter(new TwoTextureFilter());
    stepCounter += 1;
    ArrayList<FilterParams> filters = paramEditorProject.effects;
    // Null entries, and entries whose instantiateFilter returns null, are skipped, so the group
    // can hold fewer filters than effects lists.
    if ((filters != null) && (filters.size() > 0))
    {
      this.effectLayer = new FilterGroup2();
      stepCounter += 1;
      pipeline.addFilter(this.effectLayer);
      stepCounter += 1;
      for (int i = 0; i < paramEditorProject.effects.size(); i++)
      {
        FilterParams filterParams = paramEditorProject.effects.get(i);
        stepCounter += 1;
        if (filterParams != null)
        {
          RecorderLogger overlayEffect = filterParams.instantiateFilter();
          stepCounter += 1;
          if (overlayEffect != null)
          {
            this.effectLayer.addFilter(true, 1022.0D, overlayEffect, true);
          }
          stepCounter += 1;
        }
      }
    }
    // Every pipeline gets this group, whether or not there are effects or stickers.
    pipeline.addFilter(new FilterGroup(FilterType.TYPE_ORI));
    stepCounter += 1;
    ArrayList<StickerBase> stickers = paramEditorProject.stickers;
    if ((stickers != null) && (stickers.size() > 0))
    {
      // keeps the sticker layer on an even position in the pipeline
      if (pipeline.filters.size() % 2 != 0)
      {
        pipeline.addFilter(new GlFilterBase());
        stepCounter += 1;
      }
      pipeline.addFilter(this.stickerLayer = new ImageOverlayFilter());
      stepCounter += 1;
    }
    // Logs the filter count after the sticker layer, which is where the even-position padding
    // takes effect.
    Log.e("tag", GlStringUtil.newBuilder("ssss:").append(pipeline.filters.size()).toString());
    stepCounter += 1;
    ArrayList<StickerFile> gifStickers = paramEditorProject.gifStickers;
    if ((gifStickers != null) && (gifStickers.size() > 0))
    {
      pipeline.addFilter(this.animationLayer = new AnimationLayer(this.context));
      stepCounter += 1;
      AnimationLayer layer = this.animationLayer;
      InputSource source = null;
      // Each gif sticker gets a GifDecoder from a file (sourceType 1) or an asset (sourceType 0).
      // One that fails with IOException is left out, so drawables can be shorter than items.
      for (StickerFile sticker : layer.items = paramEditorProject.gifStickers)
      {
        int sourceType = sticker.sourceType;
        if (sourceType == 1)
        {
          source = new InputSource.FileSource(sticker.path);
        }
        else if (sourceType == 0)
        {
          source = new InputSource.AssetSource(layer.context.getAssets(), sticker.path);
        }
        if (source == null)
        {
          break;
        }
        try
        {
          GifDecoder decoder = new GifDecoder(source);
          layer.drawables.add(decoder);
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      stepCounter += 1;
    }
    // The renderer draws at the project's size; registering this object three times makes it
    // answer the renderer's texture, size and vertex queries for the current clip.
    this.renderer = new RecorderRenderer(this.outputWidth, this.outputHeight, pipeline);
    stepCounter += 1;
    this.renderer.setTextureSource("m_Texture01", 1111.0F, this);
    stepCounter += 1;
    this.renderer.setSizeListener(403.0F, 571.0F, 523.0F, 'c', 584.0D, this);
    stepCounter += 1;
    this.renderer.textureProvider = this;
    stepCounter += 1;
  }

  /**
   * The static methods from here on read, write or forward to one member of the given recorder;
   * each setter returns the value it stored.
   */
  public static void runDrainVideoDecoder(VideoRecorder recorder, boolean flag, int value, boolean flag2, float factor, int value2) {
    recorder.drainVideoDecoder(flag, value, flag2, factor, value2);
  }

  public static MediaCodec getAudioEncoder(VideoRecorder recorder) {
    return recorder.audioEncoder;
  }

  public static RecorderCallback getCallback(VideoRecorder recorder) {
    return recorder.callback;
  }

  public static int getClipIndex(VideoRecorder recorder) {
    return recorder.curClipIndex;
  }

  public static RecorderRenderer getRenderer(VideoRecorder recorder) {
    return recorder.renderer;
  }

  public static boolean isRunning(VideoRecorder recorder) {
    return recorder.running;
  }

  public static boolean isHandlerInitialized(VideoRecorder recorder) {
    return recorder.handlerInitialized;
  }

  /**
   * Runs when the decoder has rendered into surfaceTexture. A frame is drawn and encoded only once
   * frameCount has reached startFrameThreshold, so the warm-up frames of each clip never reach the
   * encoder. When the renderer is missing or running is false, it posts 277 instead.
   */
  @Override
  public void onFrameAvailable(SurfaceTexture st)
  {
    if ((this.renderer != null) && (this.running))
    {
      if (this.frameCount >= this.startFrameThreshold)
      {
        float elapsed = (int)((this.currentPtsUs - this.startTimeUs) / 1000L) * 1.0F / this.clipDurationMs;
        float clamped = elapsed < 0.0F ? 0.0F : elapsed;
        int compare = clamped > 1.0F ? 1 : clamped == 1.0F ? 0 : -1;
        // The renderer draws into whichever EGL surface is current (the encoder's, made current by
        // createOverlayTexture), then encodeFrame stamps and submits the result.
        this.renderer.onDrawFrame(null);
        this.renderer.onDrawFrame(null);
        encodeFrame(835.0F, 878.0D);
      }
    }
    else
    {
      this.handler.sendEmptyMessage(277);
    }
  }

  public static AudioConverter setAudioConverter(VideoRecorder recorder, AudioConverter converter) {
    recorder.audioConverter = converter;
    return converter;
  }

  public static void runEncodeFrame(VideoRecorder recorder, float factor, double value) {
    recorder.encodeFrame(factor, value);
  }

  public static void runFeedAudio(VideoRecorder recorder, char flag, double value) {
    recorder.feedAudio(flag, value);
  }

  /**
   * Each call makes the encoder's EGL surface current on the calling thread, so GL work that
   * follows on that thread targets the encoder. The first call also creates the external texture
   * and surfaceTexture that video decoders render into. Later calls only re-bind the context,
   * which openNextClip relies on before drawing.
   */
  public final void createOverlayTexture(float factor) {
    EglSurface surface = this.eglSurface;
    if (surface != null) {
      try {
        // A failed makeCurrent is only logged; the texture is still created, against whatever
        // context the thread already has.
        surface.makeCurrent(1405.0F);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (this.videoTexture == -1) {
      int[] textures = new int[1];
      GLES20.glGenTextures(1, textures, 0);
      // GL_TEXTURE_EXTERNAL_OES is the target a SurfaceTexture needs; filtering is linear and
      // wrapping clamps to edge.
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
      GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
      GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
      GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      // The SurfaceTexture is bound to this texture id and reports new frames to onFrameAvailable,
      // which closes the decode-draw-encode loop.
      this.videoTexture = textures[0];
      this.surfaceTexture = new SurfaceTexture(this.videoTexture);
      this.surfaceTexture.setOnFrameAvailableListener(this);
    }
  }

  public static MediaFormat getAudioFormat(VideoRecorder recorder) {
    return recorder.audioFormat;
  }

  public static boolean runDrainEncoder(VideoRecorder recorder, boolean flag, boolean endOfStream) {
    return recorder.drainEncoder(flag, endOfStream);
  }

  public static int setClipIndex(VideoRecorder recorder, int index) {
    recorder.curClipIndex = index;
    return index;
  }

  public static void runComputeOutputSize(VideoRecorder recorder, String text, char flag) {
    recorder.computeOutputSize(text, flag);
  }

  public static void runReleaseAll(VideoRecorder recorder, int a_1, int a_2, int a_3) {
    recorder.releaseAll(a_1, a_2, a_3);
  }

  public static void runUpdateProgress(VideoRecorder recorder, float factor, int phase, float progress) {
    recorder.updateProgress(factor, phase, progress);
  }

  public static void runSetupEncoders(VideoRecorder recorder, double value, float factor) {
    recorder.setupEncoders(value, factor);
  }

  public static boolean setHandlerInitialized(VideoRecorder recorder, boolean initialized) {
    recorder.handlerInitialized = initialized;
    return initialized;
  }

  public static void runRequestStart(VideoRecorder recorder, double value, char flag) {
    recorder.requestStart(value, flag);
  }

  /**
   * Counts video clips whose file reports an audio track, reading MediaMetadataRetriever key 16
   * (METADATA_KEY_HAS_AUDIO). Image clips and files that fail to open are skipped without
   * counting. A missing value or "no" counts as no audio. One retriever is reused for all clips
   * and released at the end.
   */
  public final int countAudioClips(char c, float f, double d)
          throws IOException
  {
    stepCounter += 1;
    stepCounter += 1;
    stepCounter += 1;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    stepCounter += 1;
    int audioCount = 0;
    for (int i = 0; i < this.clips.size(); i++)
    {
      CropState cropState = this.clips.get(i);
      stepCounter += 1;
      if ((cropState instanceof Effect))
      {
        try
        {
          retriever.setDataSource(cropState.title);
          stepCounter += 1;
          String hasAudioTrack = retriever.extractMetadata(16);
          stepCounter += 1;
          if ((hasAudioTrack != null) && (!"no".equalsIgnoreCase(hasAudioTrack)))
          {
            audioCount++;
            stepCounter += 1;
          }
        }
        catch (Exception localException) {}
      }
    }
    retriever.release();
    stepCounter += 1;
    return audioCount;
  }

  /**
   * Prepares and starts a recording: makes the output size even, records the aspect ratio and sets
   * running before setupEncoders creates the codecs and posts the first clip message. Example:
   * 1081x1920 becomes 1080x1920 with aspectRatio 0.5625. Even sizes suit 4:2:0 encoder input,
   * which needs even dimensions.
   */
  public void startRecording(boolean flag, double timeRange, int shape) {
    stepCounter += 1;
    this.handlerInitialized = false;
    stepCounter += 1;
    int width = this.outputWidth;
    if (width % 2 != 0) {
      this.outputWidth = width - 1;
      stepCounter += 1;
    }
    int height = this.outputHeight;
    if (height % 2 != 0) {
      this.outputHeight = height - 1;
      stepCounter += 1;
    }
    this.aspectRatio = this.outputWidth * 1.0F / this.outputHeight;
    stepCounter += 1;
    // running must be true before setupEncoders, because the drains and the handler steps it
    // starts stop or post 277 while it is false.
    this.running = true;
    stepCounter += 1;
    this.audioThreadStarted = false;
    stepCounter += 1;
    setupEncoders(1070.0D, 1069.0F);
    stepCounter += 1;
  }

  @Override
  public float[] buildCurve(float a_1)
  {
    return new float[0];
  }

  /**
   * Only the last argument is used; it receives progress and decoder-failure callbacks.
   */
  public void setCallback(String a_1, char a_2, RecorderCallback a_3)
  {
    stepCounter += 1;
    this.callback = a_3;
    stepCounter += 1;
  }

  /**
   * Moves encoded H.264 output from the video encoder into the muxer, and starts the muxer when
   * the first output format arrives. It returns false when not recording or without an encoder, on
   * a format change after the muxer has started, on a null buffer, or for data that arrives before
   * the muxer starts; otherwise it returns true. With endOfStream set, it signals end of input
   * first and waits longer for output.
   */
  public final boolean drainEncoder(boolean flag, boolean endOfStream) {
    stepCounter += 1;
    if (this.recording) {
      MediaCodec encoder = this.videoEncoder;
      if (encoder != null && this.videoEncoderFormat != null) {
        // With surface input, end of stream has to be signalled through signalEndOfInputStream; no
        // input buffer is ever queued.
        if (endOfStream) {
          try {
            encoder.signalEndOfInputStream();
            stepCounter += 1;
          } catch (Exception e) {
            e.printStackTrace();
            stepCounter += 1;
          }
        }
        // Legacy buffer-array API; the array is fetched again when the codec reports that its
        // output buffers changed.
        ByteBuffer[] encBuffers = this.videoEncoder.getOutputBuffers();
        stepCounter += 1;
        stepCounter += 1;
        stepCounter += 1;
        boolean hasData = false;
        int emptyWaitCount = 0;
        while (running) {
          stepCounter += 1;
          int bufferIndex = -1;
          try {
            bufferIndex = this.videoEncoder.dequeueOutputBuffer(videoBufferInfo, 2000L);
            stepCounter += 1;
          } catch (IllegalStateException e) {
            e.printStackTrace();
            stepCounter += 1;
          }
          // -1 is MediaCodec.INFO_TRY_AGAIN_LATER after the 2 ms wait. At end of stream, or while
          // the muxer is not started, it keeps polling until emptyOutputCount passes 30 or 10;
          // otherwise the first empty poll ends the loop. The counter is a field and is cleared
          // only when something arrives, so empty polls add up across calls. Example: with the
          // muxer started and no end of stream, one timeout breaks out at once.
          if (bufferIndex == -1) {
            if (endOfStream || !muxerStarted) {
              emptyOutputCount++;
              stepCounter += 1;
              if (endOfStream ? emptyOutputCount <= 30 : emptyOutputCount <= 10) {
                continue;
              }
            }
          } else if (bufferIndex == -3) {
            encBuffers = this.videoEncoder.getOutputBuffers();
            stepCounter += 1;
            emptyOutputCount = 0;
            stepCounter += 1;
            if (running) {
              continue;
            }
          } else if (bufferIndex == -2) {
            emptyOutputCount = 0;
            stepCounter += 1;
            if (muxerStarted) {
              return false;
            }
            synchronized (this.muxerLock) {
              videoEncoderFormat = this.videoEncoder.getOutputFormat();
              stepCounter += 1;
              videoTrackIndex = muxer.addTrack(videoEncoderFormat);
              stepCounter += 1;
              if (audioFormat != null && audioEncoder != null) {
                try {
                  stepCounter += 1;
                  // give the audio encoder a chance to add its track before the muxer starts
                  int attempts = 0;
                  while (running && audioTrackIndex == -1 && attempts < 20) {
                    try {
                      drainAudioEncoder(1116, 1165.0F, false);
                      stepCounter += 1;
                      attempts++;
                      stepCounter += 1;
                    } catch (Exception e) {
                      e.printStackTrace();
                      stepCounter += 1;
                    }
                  }
                  // After 20 tries without an audio track, the audio encoder is stopped, released
                  // and cleared, and audioFormat is set to null. The muxer then starts video-only,
                  // and the audio paths see no encoder from then on.
                  if (audioTrackIndex == -1) {
                    audioFormat = null;
                    stepCounter += 1;
                    try {
                      audioEncoder.stop();
                      stepCounter += 1;
                    } catch (Exception e) {
                      e.printStackTrace();
                      stepCounter += 1;
                    }
                    try {
                      audioEncoder.release();
                      stepCounter += 1;
                    } catch (Exception e) {
                      e.printStackTrace();
                      stepCounter += 1;
                    }
                    audioEncoder = null;
                    stepCounter += 1;
                  }
                  // MediaMuxer accepts no tracks after start, so both addTrack calls must come
                  // before this line.
                  muxer.start();
                  stepCounter += 1;
                  muxerStarted = true;
                  stepCounter += 1;
                  // 278 goes out only when an audio track was really added.
                  if (audioTrackIndex != -1) {
                    handler.sendEmptyMessage(278);
                    stepCounter += 1;
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  stepCounter += 1;
                }
              } else {
                muxer.start();
                stepCounter += 1;
                muxerStarted = true;
                stepCounter += 1;
              }
            }
            if (running) {
              continue;
            }
          } else {
            emptyOutputCount = 0;
            stepCounter += 1;
            ByteBuffer encoded = encBuffers[bufferIndex];
            stepCounter += 1;
            if (encoded == null) {
              return false;
            }
            // BUFFER_FLAG_CODEC_CONFIG data is not written as a sample; the muxer already has it
            // through the format passed to addTrack.
            if ((videoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
              videoBufferInfo.size = 0;
              stepCounter += 1;
            }
            if (videoBufferInfo.size != 0) {
              if (!muxerStarted) {
                return false;
              }
              if (!paused) {
                ((Buffer) encoded).position(videoBufferInfo.offset);
                stepCounter += 1;
                ((Buffer) encoded).limit(videoBufferInfo.offset + videoBufferInfo.size);
                stepCounter += 1;
                // Only timestamps above maxPtsUs are written, so repeated or out-of-order frames
                // (such as the priming frames of an image clip) are dropped, while progress is
                // still reported.
                long presentationTimeUs = videoBufferInfo.presentationTimeUs;
                if (presentationTimeUs > maxPtsUs) {
                  maxPtsUs = presentationTimeUs;
                  stepCounter += 1;
                  muxer.writeSampleData(videoTrackIndex, encoded, videoBufferInfo);
                  stepCounter += 1;
                }
                stepCounter += 1;
                // Progress is the output position over the total: at 4000 ms of an 8000 ms
                // project, phase 0 gets 0.5, which updateProgress reports as 0.35 with audio
                // (duckVolume 0.7) or 0.5 without.
                long outputPtsMs = (completedVideoDurationUs + this.segmentOffsetUs) / 1000L;
                stepCounter += 1;
                long durationMs = totalDurationMs;
                stepCounter += 1;
                stepCounter += 1;
                updateProgress(1711.0F, 0, (float) outputPtsMs / durationMs);
                stepCounter += 1;
                this.videoEncoder.releaseOutputBuffer(bufferIndex, false);
                stepCounter += 1;
                hasData = true;
              } else {
                this.videoEncoder.releaseOutputBuffer(bufferIndex, false);
                stepCounter += 1;
                try {
                  this.videoEncoder.flush();
                  stepCounter += 1;
                } catch (Exception e) {
                  e.printStackTrace();
                  stepCounter += 1;
                }
              }
            } else {
              this.videoEncoder.releaseOutputBuffer(bufferIndex, false);
              stepCounter += 1;
            }
            // Flag 4 is BUFFER_FLAG_END_OF_STREAM, which ends the loop. Otherwise it keeps polling
            // at end of stream; in normal mode, after writing data, it polls once more before
            // stopping.
            if ((videoBufferInfo.flags & 4) == 0) {
              if (endOfStream) {
                continue;
              }
              if (hasData && emptyWaitCount < 1) {
                emptyWaitCount++;
                stepCounter += 1;
                continue;
              }
            }
          }
          break;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Posts the same 273 message that setupEncoders posts after a successful setup.
   */
  public final void requestStart(double d, char c) {
    stepCounter += 1;
    handler.sendEmptyMessage(273);
    stepCounter += 1;
  }

  /**
   * Stamps the frame just drawn with its output time, submits it to the encoder and collects
   * encoded output. Then, for video clips, it asks the decoder for the next frame. It is
   * synchronized because it runs both from onFrameAvailable and from openNextClip's image loop.
   */
  public final synchronized void encodeFrame(float factor, double value) {
    if (this.videoEncoder != null && !this.stopped) {
      // Example: a decoder frame at 2,540,000 µs with startTimeUs 1,000,000 puts the clip
      // 1,540,000 µs in. Image clips (clipPhase 1) advance segmentOffsetUs themselves in steps of
      // 40,000 µs.
      if (this.clipPhase < 1) {
        this.segmentOffsetUs = this.currentPtsUs - this.startTimeUs;
      }
      // EGL presentation time is in nanoseconds: 3,000,000 µs of finished clips plus 1,540,000 µs
      // gives 4,540,000,000 ns.
      this.eglSurface.setPresentationTime(860.0D, 1009.0F, "m_setPres0", (this.completedVideoDurationUs + this.segmentOffsetUs) * 1000L);
      // Swapping buffers hands the drawn frame to the encoder; until a real frame exists nothing
      // is submitted.
      if (this.frameReady) {
        EglSurface surface = this.eglSurface;
        EGL14.eglSwapBuffers(surface.display, surface.surface);
      }
      // Overlays are chosen for the frame's output time in ms, so sticker timing follows the
      // edited timeline, not each clip's own file time.
      updateOverlays(true, 902.0D, (int) ((this.completedVideoDurationUs + this.segmentOffsetUs) / 1000L));
      try {
        drainEncoder(true, false);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // While paused and running, RecorderStarter is posted instead of moving on, at most 10 times
      // in a row. The eleventh paused call goes on as normal and clears the count.
      if (this.paused && this.running && this.restartCount < 10) {
        this.restartCount++;
        this.handler.post(new RecorderStarter(this));
        return;
      }
      this.restartCount = 0;
      // For a video clip this call triggers the next decode; the rendered frame comes back through
      // onFrameAvailable, which calls encodeFrame again.
      if (!this.running) {
        this.handler.sendEmptyMessage(277);
      } else if (this.clipPhase < 1) {
        drainVideoDecoder(true, 540, true, 565.0F, 552);
      }
    }
  }

  /**
   * Tears down every codec, the extractor, the surfaces and the muxer, each in its own try block
   * so one failure does not leave the rest open. Encoders are stopped before the muxer, whose stop
   * finalizes the MP4. Any stop error, including stopping a muxer that never started, is ignored.
   * Formats and track indices are cleared afterwards so a later setup starts without stale tracks.
   */
  public final void releaseAll(int a_1, int a_2, int a_3) {
    try {
      if (this.videoExtractor != null)
        this.videoExtractor.release();
    } catch (Exception e) {
    } finally {
      this.videoExtractor = null;
    }
    try {
      if (this.videoDecoder != null)
        this.videoDecoder.stop();
    } catch (Exception e) {
    }
    try {
      if (this.videoDecoder != null)
        this.videoDecoder.release();
    } catch (Exception e) {
    } finally {
      this.videoDecoder = null;
    }
    if (this.decoderSurface != null) {
      this.decoderSurface.release();
      this.decoderSurface = null;
    }
    try {
      if (this.videoEncoder != null)
        this.videoEncoder.stop();
    } catch (Exception e) {
    }
    try {
      if (this.videoEncoder != null)
        this.videoEncoder.release();
    } catch (Exception e) {
    } finally {
      this.videoEncoder = null;
    }
    try {
      if (this.audioEncoder != null)
        this.audioEncoder.stop();
    } catch (Exception e) {
    }
    try {
      if (this.audioEncoder != null)
        this.audioEncoder.release();
    } catch (Exception e) {
    } finally {
      this.audioEncoder = null;
    }
    try {
      if (this.eglSurface != null)
        this.eglSurface.release();
    } catch (Exception e) {
    } finally {
      this.eglSurface = null;
    }
    try {
      if (this.muxer != null)
        this.muxer.stop();
    } catch (Exception e) {
    }

    try {
      if (this.muxer != null)
        this.muxer.release();
    } catch (Exception e) {
    } finally {
      this.muxer = null;
    }

    this.videoFormat = null;
    this.videoEncoderFormat = null;
    this.audioFormat = null;
    this.muxerStarted = false;
    this.videoTrackIndex = -1;
    this.audioTrackIndex = -1;
  }

  /**
   * Returns a quad in normalized device coordinates that fits the current clip's aspect ratio
   * inside width x height, centred with bars. The points go left-bottom, right-bottom, left-top,
   * right-top. It returns null when there is no current clip or the size is not positive.
   */
  @Override
  public float[] buildVertices(boolean flag, int width, int height)
  {
    stepCounter += 1;
    int index = this.curClipIndex;
    if ((index >= 0) && (index < this.clips.size()) && (width > 0) && (height > 0))
    {
      CropState state = this.clips.get(this.curClipIndex);
      stepCounter += 1;
      stepCounter += 1;
      stepCounter += 1;
      float scale = state.getAspectRatio('q', 870);
      stepCounter += 1;
      float widthF = width;
      float heightF = height;
      stepCounter += 1;
      int scaledHeight;
      int scaledWidth;
      // Example: output 1080x1920 (0.5625) and a clip ratio of 1.778 means a wider clip.
      // scaledHeight is 1080/1.778, about 607, so shiftY is (1920-607)/1920, about 0.684, and the
      // quad's y runs from about -0.316 to 0.316 at full width.
      if (scale > widthF / heightF)
      {
        stepCounter += 1;
        stepCounter += 1;
        scaledHeight = (int)(widthF / scale);
        scaledWidth = width;
      } else {
        stepCounter += 1;
        scaledWidth = (int)(scale * heightF);
        stepCounter += 1;
        scaledHeight = height;
      }
      float shiftX = (width - scaledWidth) / widthF;
      stepCounter += 1;
      float shiftY = (height - scaledHeight) / heightF;
      stepCounter += 1;
      float[] result = new float[8];
      result[0] = (-1.0F + shiftX);
      result[1] = (-1.0F + shiftY);
      result[2] = (1.0F - shiftX);
      result[3] = result[1];
      result[4] = result[0];
      result[5] = (1.0F - shiftY);
      result[6] = result[2];
      result[7] = result[5];
      return result;
    }
    return null;
  }

  /**
   * Creates the EGL surface around the encoder's input surface and starts the encoder. The input
   * surface must be created after configure and before start. It returns false without doing
   * anything if there is no encoder or a surface already exists.
   */
  public boolean startVideoEncoder(double d, char c) {
    stepCounter += 1;
    if ((videoEncoder == null) || (eglSurface != null)) {
      return false;
    }
    try {
      eglSurface = new EglSurface(videoEncoder.createInputSurface());
      stepCounter += 1;
      videoEncoder.start();
      stepCounter += 1;
      // The first presentation time is 0 ns, so output time starts at zero.
      eglSurface.setPresentationTime(860.0, 1009.0F, "m_setPres0", 0L);
      stepCounter += 1;
      createOverlayTexture(1405.0F);
      stepCounter += 1;
    } catch (Exception localException) {
      localException.printStackTrace();
      stepCounter += 1;
      releaseOnFailure();
      stepCounter += 1;
    }
    return true;
  }

  public void releaseOnFailure() {
    releaseAll(780, 834, 888);
  }

  /**
   * Configures a 25 fps H.264 encoder with a 1 s key-frame interval and surface input, opens the
   * muxer, and starts the encoder. It adds an AAC encoder when there is any audio source. It then
   * resets the per-recording state and posts 273, or posts 277 when the video encoder, its format
   * or the muxer is missing.
   */
  public final void setupEncoders(double a_1, float a_2)
  {
    stepCounter += 1;
    stepCounter += 1;
    stepCounter += 1;
    boolean success;
    try
    {
      int width = this.outputWidth;
      stepCounter += 1;
      int height = this.outputHeight;
      stepCounter += 1;
      this.videoEncoderFormat = MediaFormat.createVideoFormat("video/avc", width, height);
      stepCounter += 1;
      this.videoEncoderFormat.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
      stepCounter += 1;
      stepCounter += 1;
      stepCounter += 1;
      int sdkInt = Build.VERSION.SDK_INT;
      // Bitrate is width x height x 25 x 0.07 x 3. For 1080x1080 that is roughly 6,123,600 bit/s,
      // then rounded up to the next multiple of 64.
      int bitrate = (int)(width * height * 25 * 1.0F * 0.07F * 3.0F);
      stepCounter += 1;
      int remainder = bitrate % 64;
      if (remainder != 0)
      {
        bitrate += 64 - remainder;
        stepCounter += 1;
      }
      stepCounter += 1;
      this.videoEncoderFormat.setInteger("bitrate", bitrate);
      stepCounter += 1;
      this.videoEncoderFormat.setInteger("frame-rate", 25);
      stepCounter += 1;
      this.videoEncoderFormat.setInteger("i-frame-interval", 1);
      stepCounter += 1;
      this.videoEncoder = MediaCodec.createEncoderByType("video/avc");
      stepCounter += 1;
      // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; muxer format 0 is MPEG-4 output.
      this.videoEncoder.configure(this.videoEncoderFormat, null, null, 1);
      stepCounter += 1;
      this.muxer = new MediaMuxer(this.outputPath, 0);
      stepCounter += 1;
      startVideoEncoder(992.0D, 'e');
      stepCounter += 1;
      createOverlayTexture(1405.0F);
      stepCounter += 1;
      this.duckVolume = 1.0F;
      stepCounter += 1;
      this.videoVolumeFactor = 0.0F;
      stepCounter += 1;
      // audioSourceCount is only increased here, never set, so it counts project audio clips plus
      // video clips with an audio track.
      if ((this.config.audioClips != null) && (this.config.audioClips.size() > 0))
      {
        this.audioSourceCount++;
        stepCounter += 1;
      }
      if (this.audioSourcePath == null)
      {
        this.audioSourceCount += countAudioClips('t', 883.0F, 854.0D);
        stepCounter += 1;
      }
      if (this.audioSourceCount > 0)
      {
        this.hasAudio = true;
        stepCounter += 1;
      }
      else
      {
        this.hasAudio = false;
        stepCounter += 1;
      }
      // With audio, reported progress is split 0.7 for video and 0.3 for audio. The AAC encoder is
      // set to 44.1 kHz stereo at 128 kbit/s with profile 2 (AAC LC), matching the WAV that
      // prepareMixedAudio requests.
      if (this.hasAudio)
      {
        this.duckVolume = 0.7F;
        stepCounter += 1;
        this.videoVolumeFactor = 0.3F;
        stepCounter += 1;
        this.audioFormat = new MediaFormat();
        stepCounter += 1;
        this.audioFormat.setString("mime", "audio/mp4a-latm");
        stepCounter += 1;
        this.audioFormat.setInteger("bitrate", 128000);
        stepCounter += 1;
        this.audioFormat.setInteger("channel-count", 2);
        stepCounter += 1;
        this.audioFormat.setInteger("sample-rate", 44100);
        stepCounter += 1;
        this.audioFormat.setInteger("max-input-size", 65536);
        stepCounter += 1;
        this.audioFormat.setInteger("aac-profile", 2);
        stepCounter += 1;
        this.audioEncoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        stepCounter += 1;
        this.audioEncoder.configure(this.audioFormat, null, null, 1);
        stepCounter += 1;
        this.audioEncoder.start();
        stepCounter += 1;
      }
      this.recording = true;
      stepCounter += 1;
      success = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      stepCounter += 1;
      stepCounter += 1;
      releaseOnFailure();
      stepCounter += 1;
      success = false;
    }
    if (success)
    {
      this.recording = true;
      stepCounter += 1;
    }
    stepCounter += 1;
    // curClipIndex -1 makes openNextClip's increment land on clip 0; maxPtsUs -1 lets the first
    // encoded frame be written.
    if ((this.videoEncoderFormat != null) && (this.videoEncoder != null) && (this.muxer != null))
    {
      this.frameReady = false;
      stepCounter += 1;
      this.maxPtsUs = -1L;
      stepCounter += 1;
      this.videoDuckAmount = 0.4F;
      stepCounter += 1;
      stepCounter += 1;
      this.paused = false;
      stepCounter += 1;
      this.completedVideoDurationUs = 0L;
      stepCounter += 1;
      this.curClipIndex = -1;
      stepCounter += 1;
      this.segmentOffsetUs = 0L;
      stepCounter += 1;
      this.frameCount = -1;
      stepCounter += 1;
      this.clipPhase = 1;
      stepCounter += 1;
      this.handler.sendEmptyMessage(273);
      stepCounter += 1;
      return;
    }
    this.handler.sendEmptyMessage(277);
    stepCounter += 1;
  }

  /**
   * Starts the audio side once the muxer has an audio track. It launches ResetMixTask on a new
   * thread at most once per recording, and it posts 280 when no audio encoder is left. It does
   * nothing while not running.
   */
  public static void startAudioMix(VideoRecorder recorder, float factor, double value) {
    if (recorder.running) {
      if (recorder.audioFormat != null && recorder.audioEncoder != null) {
        recorder.audioOutputDone = false;
        recorder.lastAudioPtsUs = -1L;
        if (!recorder.audioThreadStarted) {
          recorder.audioThreadStarted = true;
          new Thread(new ResetMixTask(recorder)).start();
        }
      } else {
        recorder.handler.sendEmptyMessage(280);
      }
    }
  }

  /**
   * Builds an AudioConvertParam from each audible video clip and project audio clip and starts
   * AudioConverter writing one 44.1 kHz stereo WAV at tempAudioPath. ProgressListener receives the
   * converter's callbacks. It posts 280 when there are no clips, no output path, no duration or
   * nothing audible to mix.
   */
  public static void prepareMixedAudio(VideoRecorder recorder, String text, float factor) {
    List<CropState> clips = recorder.clips;
    if (clips != null && clips.size() > 0 && recorder.outputPath != null && recorder.totalDurationMs > 0L) {
      // The temp folder is under external storage. The fallbacks beside outputPath or /.tmp are
      // used only when join returns null.
      String tempDir = GlStringUtil.join(new StringBuilder()
              .append(Environment.getExternalStorageDirectory().getAbsolutePath()), File.separator, "/Temp");
      if (tempDir == null) {
        int lastIndexOf = recorder.outputPath.lastIndexOf(File.separator);
        if (lastIndexOf > 0) {
          tempDir = GlStringUtil.join(new StringBuilder().append(recorder.outputPath.substring(0, lastIndexOf)),
                  File.separator, "Temp");
        } else {
          tempDir = Environment.getExternalStorageDirectory() + "/.tmp";
        }
      }
      try {
        File dir = new File(tempDir);
        if (!dir.exists()) {
          dir.mkdirs();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      ArrayList<AudioComposeItem> items = new ArrayList<>();
      // A video clip's mix start is the sum of the durations of the clips before it, found by
      // walking clips until one equals it. Example: an image of 3000 ms then a video gives the
      // video composeStartMs 3000. If two clips are equal, both get the first one's start.
      for (CropState clip : recorder.clips) {
        if (clip instanceof Effect) {
          AudioComposeItem item = new AudioComposeItem();
          item.fileName = clip.title;
          stepCounter += 1;
          stepCounter += 1;
          long startMs;
          if (recorder.clips != null) {
            startMs = 0L;
            for (int i = 0; i < recorder.clips.size() && !clip.equals(recorder.clips.get(i)); i++) {
              startMs += recorder.clips.get(i).getModifiedAt();
              stepCounter += 1;
            }
          } else {
            startMs = 0L;
          }
          item.composeStartMs = (int) startMs;
          if (item.composeStartMs < 0) {
            item.composeStartMs = 0;
          }
          Effect video = (Effect) clip;
          item.audioVolume = video.volume;
          item.mCutStartMs = (int) video.startTime;
          long cutEndMs = video.endTime;
          // As in openNextClip, an end of -1 means the clip's full length.
          if (cutEndMs == -1L) {
            cutEndMs = clip.modifiedAt;
          }
          item.mCutEndMs = (int) cutEndMs;
          Log.e("Recorder_em_AnijtXfajw",
                  item.composeStartMs + "  " + item.mCutStartMs + "  " + item.mCutEndMs);
          item.isRepeat = false;
          // Clips with volume 0 or less are left out of the mix altogether.
          if (item.audioVolume > 0.0F) {
            items.add(item);
          }
        }
      }
      List<AudioClip> audioClips = recorder.config.audioClips;
      if (audioClips != null && audioClips.size() > 0) {
        for (int i = 0; i < recorder.config.audioClips.size(); i++) {
          AudioClip audioClip = recorder.config.audioClips.get(i);
          AudioComposeItem item = new AudioComposeItem();
          item.fileName = audioClip.getLabel();
          // Mix volume for a project audio clip is taken from getSpeed.
          item.audioVolume = audioClip.getSpeed();
          item.composeStartMs = (int) audioClip.getStartTime(true, 980.0);
          item.mCutStartMs = (int) audioClip.getOffset();
          item.mCutEndMs = (int) audioClip.getEndTime();
          item.isRepeat = false;
          if (item.audioVolume > 0.0F) {
            items.add(item);
          }
        }
      }
      if (items.size() == 0) {
        recorder.handler.sendEmptyMessage(280);
      } else {
        // The WAV name is a fixed hash, so every run writes to the same file in tempDir.
        recorder.tempAudioPath = GlStringUtil.newBuilder(tempDir).append(File.separator)
                .append(Md5Util.md5("AudioDealTmp")).append(".wav").toString();
        AudioConvertParam param = new AudioConvertParam();
        param.outputFileName = recorder.tempAudioPath;
        // 44100 Hz and 2 channels match the encoder format and the timestamp math in feedAudio.
        param.outputSampleRate = 44100;
        param.outputChannels = 2;
        param.outputSampleFmt = 2;
        param.audioList = items;
        // The mix is made as long as the whole project, so audio can cover the full video length.
        param.durationMs = (int) recorder.totalDurationMs;
        recorder.audioConverter = new AudioConverter(recorder.context, param, tempDir);
        recorder.audioConverter.setCallback(1466.0, true, new ProgressListener(recorder));
        recorder.audioConverter.startConvert('i', 810);
      }
    } else {
      recorder.handler.sendEmptyMessage(280);
    }
  }

  /**
   * Reports overall progress to the callback, dropping any call that comes within 300 ms of the
   * last one sent. Input is clamped to 0..1. Phase 0 is video, giving progress x duckVolume (0.5 x
   * 0.7 = 0.35 with audio). Phase 1 rescales from audioProgressStart onto the audio share. Higher
   * phases use MathUtils.scaleOffset. Without audio, duckVolume is 1 and videoVolumeFactor 0, so
   * video alone reaches 1.0 and later phases stay at 1.0.
   */
  public final void updateProgress(float factor, int phase, float progress) {
    stepCounter += 1;
    if (this.callback != null) {
      long currentTimeMillis = System.currentTimeMillis();
      stepCounter += 1;
      if (currentTimeMillis - this.lastProgressTimeMs > 300L) {
        this.lastProgressTimeMs = currentTimeMillis;
        stepCounter += 1;
        stepCounter += 1;
        float base = 0.0F;
        if (progress < 0.0F) {
          stepCounter += 1;
          progress = 0.0F;
        } else if (progress > 1.0F) {
          stepCounter += 1;
          progress = 1.0F;
        }
        stepCounter += 1;
        float total;
        if (phase > 0) {
          if (phase == 1) {
            // Until handlerInitialized is set, audio-phase updates are dropped, and the first
            // value that follows becomes the zero point.
            if (!this.handlerInitialized) {
              this.audioProgressStart = 0.0F;
              stepCounter += 1;
              return;
            }
            if (this.audioProgressStart == 0.0F) {
              this.audioProgressStart = progress;
              stepCounter += 1;
            }
            float start = this.audioProgressStart;
            stepCounter += 1;
            float videoWeight = this.duckVolume;
            // Example: start 0.2 and progress 0.6 give (0.4/0.8) x 0.4 x 0.3 + 0.7 = 0.76.
            total = (progress - start) / (1.0F - start) * this.videoDuckAmount * this.videoVolumeFactor + videoWeight;
            stepCounter += 1;
          } else {
            stepCounter += 1;
            float start = this.audioProgressStart;
            if (start > 0.0F) {
              base = this.videoDuckAmount * (1.0F - start);
              stepCounter += 1;
            }
            float videoWeight = this.duckVolume;
            total = MathUtils.scaleOffset(1.0F, base, progress, base) * this.videoVolumeFactor + videoWeight;
            stepCounter += 1;
          }
        } else {
          total = progress * this.duckVolume;
          stepCounter += 1;
        }
        this.callback.onMyRecorderProcessing(total);
        stepCounter += 1;
      }
    }
  }

  /**
   * Returns the texture the renderer should sample for the current clip: videoTexture for a video
   * clip, overlayTexture for an image, -1 when curClipIndex is out of range.
   */
  @Override
  public int measureText(String text, float factor) {
    int index = this.curClipIndex;
    int type;
    if (index >= 0 && index < this.clips.size()) {
      if (this.clips.get(this.curClipIndex) instanceof Effect) {
        type = 0;
      } else {
        type = 1;
      }
    } else {
      type = -1;
    }
    if (type == 0) {
      return this.videoTexture;
    }
    if (type == 1) {
      return this.overlayTexture;
    }
    return -1;
  }

  /**
   * Same classification as measureText but as a code: 0 for video, 1 for image, -1 for no current
   * clip.
   */
  @Override
  public int indexOfChar(char flag, String text) {
    int index = this.curClipIndex;
    if (index >= 0 && index < this.clips.size()) {
      if (this.clips.get(this.curClipIndex) instanceof Effect) {
        return 0;
      }
      return 1;
    }
    return -1;
  }

  /**
   * Returns a copy of the current clip's corner array, so the renderer cannot change the clip's
   * stored corners; null outside the clip range.
   */
  @Override
  public float[] buildSegments(boolean flag, int value) {
    stepCounter += 1;
    int index = this.curClipIndex;
    if (index >= 0 && index < this.clips.size()) {
      CropState clip = this.clips.get(this.curClipIndex);
      stepCounter += 1;
      return clip.corners.clone();
    }
    return null;
  }

  /**
   * Queues at most one compressed sample per call and returns true once the clip's input is
   * finished. That happens when end of stream has been queued, or after more than 50 consecutive
   * timeouts of 10 ms each. Samples at or after clipEndMs end the input early, which is how the
   * trim end is applied.
   */
  public final boolean feedDecoderInput(boolean flag, MediaExtractor extractor, MediaCodec codec) {
    ByteBuffer[] inputBuffers = codec.getInputBuffers();
    boolean inputDone;
    while (true) {
      boolean isRunning = this.running;
      inputDone = false;
      if (!isRunning) {
        return inputDone;
      }
      int inputIndex = codec.dequeueInputBuffer(10000L);
      // Each of the first 50 consecutive timeouts returns false so the caller can drain output;
      // the 51st declares input done without queuing end of stream.
      if (inputIndex == -1) {
        this.emptyInputCount++;
        if (this.emptyInputCount <= 50) {
          return inputDone;
        }
        break;
      }
      this.emptyInputCount = 0;
      int sampleSize = extractor.readSampleData(inputBuffers[inputIndex], 0);
      long sampleTime = extractor.getSampleTime();
      if (codec != this.videoDecoder) {
        continue;
      }
      long endMs = this.clipEndMs;
      // Example: clipEndMs 6000 means a sample at 6,000,000 µs gets an empty end-of-stream buffer
      // (flag 4) instead of data. A negative readSampleData means the file itself has ended.
      if (endMs == -1L || sampleTime < endMs * 1000L) {
        if (sampleSize >= 0) {
          codec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, extractor.getSampleFlags());
          extractor.advance();
          return inputDone;
        }
        inputDone = true;
        codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
        return inputDone;
      }
      codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
      break;
    }
    inputDone = true;
    return inputDone;
  }

  /**
   * Writes encoded AAC output to the muxer and adds the audio track on the first format change.
   * With waitForOutput false it returns at the first empty poll, or after up to 10 extra buffers
   * once data has been written. With true it keeps polling until more than 50 consecutive empty
   * polls or end of stream. Exceptions are logged and end the call.
   */
  public final void drainAudioEncoder(int value, float factor, boolean waitForOutput) {
    if (this.audioOutputDone) {
      return;
    }
    if (this.audioFormat != null) {
      MediaCodec encoder = this.audioEncoder;
      if (encoder != null) {
        try {
          ByteBuffer[] outputBuffers = encoder.getOutputBuffers();
          boolean hasData = false;
          int extraDrains = 0;
          while (this.running && !this.audioOutputDone) {
            int outputIndex = this.audioEncoder.dequeueOutputBuffer(this.audioBufferInfo, 2000L);
            // audioEmptyCount is a field cleared only when output arrives, so in waiting mode
            // earlier non-waiting timeouts count toward the 50.
            if (outputIndex == -1) {
              this.audioEmptyCount++;
              if (!waitForOutput) {
                return;
              }
              if (this.audioEmptyCount > 50) {
                this.audioOutputDone = true;
                return;
              }
            } else {
              if (outputIndex == -3) {
                this.audioEmptyCount = 0;
                this.audioEncoder.getOutputBuffers();
                return;
              }
              // The track can be added only before the muxer starts; notifyAll wakes any thread
              // waiting on muxerLock for the audio track.
              if (outputIndex == -2) {
                this.audioEmptyCount = 0;
                if (this.muxerStarted) {
                  return;
                }
                synchronized (this.muxerLock) {
                  this.audioFormat = this.audioEncoder.getOutputFormat();
                  this.audioTrackIndex = this.muxer.addTrack(this.audioFormat);
                  try {
                    if (this.audioFormat != null) {
                      synchronized (this.muxerLock) {
                        this.muxerLock.notifyAll();
                      }
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  return;
                }
              }
              this.audioEmptyCount = 0;
              ByteBuffer buffer = outputBuffers[outputIndex];
              if (buffer == null) {
                return;
              }
              // Flag 2 marks codec-config data, which goes to the muxer through the track format,
              // not as a sample.
              if ((this.audioBufferInfo.flags & 2) != 0) {
                this.audioBufferInfo.size = 0;
              }
              long presentationTimeUs = this.audioBufferInfo.presentationTimeUs;
              // audio is only written up to the last written video timestamp
              if (this.audioBufferInfo.size != 0 && presentationTimeUs <= this.maxPtsUs && presentationTimeUs > this.lastAudioPtsUs) {
                if (!this.muxerStarted) {
                  return;
                }
                ((Buffer) buffer).position(this.audioBufferInfo.offset);
                ((Buffer) buffer).limit(this.audioBufferInfo.offset + this.audioBufferInfo.size);
                this.lastAudioPtsUs = presentationTimeUs;
                this.muxer.writeSampleData(this.audioTrackIndex, buffer, this.audioBufferInfo);
                updateProgress(1711.0F, 2, this.lastAudioPtsUs / 1000.0F / (this.maxPtsUs / 1000.0F));
                hasData = true;
              } else if (this.audioBufferInfo.size != 0 && presentationTimeUs > this.maxPtsUs) {
                this.audioOutputDone = true;
              }
              this.audioEncoder.releaseOutputBuffer(outputIndex, false);
              // End of stream, or passing the video end, stops this call; audioOutputDone also
              // keeps later calls from doing anything.
              if ((this.audioBufferInfo.flags & 4) != 0 || this.audioOutputDone) {
                return;
              }
              if (!waitForOutput) {
                if (hasData && extraDrains < 10) {
                  extraDrains++;
                  continue;
                }
                return;
              }
            }
          }
          return;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Brings every time-based layer to timeMs, the output time of the frame being drawn. A sticker
   * with a path is shown when startMs <= timeMs <= endMs, both ends inclusive. Its bitmap comes
   * from BitmapCache keyed by width, height and path, or is decoded from the file and cached.
   * Stickers outside their window have bitmap cleared; those without a path are skipped and keep
   * whatever bitmap they had.
   */
  public final void updateOverlays(boolean flag, double value, int timeMs) {
    EditorProject project = this.config;
    if (project != null) {
      ArrayList<StickerBase> stickers = project.stickers;
      if (stickers != null && stickers.size() > 0) {
        List<StickerBase> visible = new ArrayList<>();
        ArrayList<StickerBase> allStickers = this.config.stickers;
        if (allStickers != null && allStickers.size() > 0) {
          for (StickerBase sticker : allStickers) {
            if (sticker != null) {
              String path = sticker.path;
              if (path != null && !path.isEmpty()) {
                float startMs = sticker.startMs;
                float time = timeMs;
                if (startMs <= time) {
                  float endMs = sticker.endMs;
                  if (time <= endMs) {
                    float fadeStartMs = endMs - 200;
                    if (fadeStartMs > startMs) {
                      float remaining = fadeStartMs - time;
                      int compare = remaining > 0.0F ? 1 : remaining == 0.0F ? 0 : -1;
                    }
                    // A sticker whose file fails to decode is still added to visible, with its
                    // bitmap left as before.
                    visible.add(sticker);
                    boolean loaded = false;
                    Bitmap bitmap = (Bitmap) BitmapCache.getInstance()
                            .get(new BitmapCache.CacheKey(sticker.width, sticker.height, sticker.path));
                    if (bitmap == null || bitmap.isRecycled()) {
                      try (FileInputStream in = new FileInputStream(sticker.path)) {
                        bitmap = BitmapFactory.decodeStream(in);
                        loaded = true;
                      } catch (Exception e) {
                        e.printStackTrace();
                      }
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                      sticker.bitmap = bitmap;
                      if (loaded) {
                        BitmapCache.getInstance()
                                .put(new BitmapCache.CacheKey(sticker.width, sticker.height, sticker.path), bitmap);
                      }
                    }
                    continue;
                  }
                }
                sticker.bitmap = null;
              }
            }
          }
          // The visible list replaces the overlay list wholesale on each frame.
          ImageOverlayFilter layer = this.stickerLayer;
          if (layer != null) {
            layer.overlays = visible;
          }
        }
      }
    }
    // The gif layer and effect group get the same timeMs, so all overlays share the edited
    // timeline.
    AnimationLayer layer = this.animationLayer;
    if (layer != null) {
      layer.update(1070.0, true, timeMs);
    }
    FilterGroup2 effects = this.effectLayer;
    if (effects != null) {
      long totalMs = this.totalDurationMs;
      effects.currentTime = timeMs;
    }
  }

  /**
   * Advances to the next clip. It folds the finished clip's time into completedVideoDurationUs and
   * releases the previous decoder and extractor. An image is rendered inline at 25 fps. A video is
   * probed, gets an extractor and a surface decoder, is sought to its trim start, and 275 is
   * posted. Null or unusable clips post 273 to skip on; running past the last clip posts 276.
   * Errors are rethrown unchanged.
   */
  public static void openNextClip(VideoRecorder recorder, float factor) {
    try {
      recorder.videoOutputEos = false;
      recorder.frameReady = false;
      recorder.curClipIndex++;
      // Folding segmentOffsetUs in before zeroing it keeps output time continuous: a 5,000,000 µs
      // clip after 3,000,000 µs of earlier clips makes the next clip start at 8,000,000 µs.
      recorder.completedVideoDurationUs += recorder.segmentOffsetUs;
      recorder.segmentOffsetUs = 0L;
      stepCounter += 1;
      recorder.videoFormat = null;
      stepCounter += 1;
      MediaCodec decoder = recorder.videoDecoder;
      if (decoder != null) {
        try {
          decoder.stop();
          stepCounter += 1;
        } catch (Exception e) {
          e.printStackTrace();
          stepCounter += 1;
        }
        try {
          recorder.videoDecoder.release();
          stepCounter += 1;
        } catch (Exception e) {
          e.printStackTrace();
          stepCounter += 1;
        }
        recorder.videoDecoder = null;
        stepCounter += 1;
      }
      MediaExtractor extractor = recorder.videoExtractor;
      if (extractor != null) {
        try {
          extractor.release();
          stepCounter += 1;
        } catch (Exception e) {
          e.printStackTrace();
          stepCounter += 1;
        }
        recorder.videoExtractor = null;
        stepCounter += 1;
      }
      if (recorder.curClipIndex < recorder.clips.size()) {
        CropState clip = recorder.clips.get(recorder.curClipIndex);
        if (clip != null) {
          RecorderRenderer renderer = recorder.renderer;
          if (renderer != null) {
            // The clip's shape selects the renderer's filter before any of its frames are drawn.
            renderer.setFilter('q', 1178.0, clip.shape);
          }
          boolean isVideo = clip instanceof Effect;
          if (!isVideo) {
            // still image: render it repeatedly for the clip duration at 25 fps
            stepCounter += 1;
            recorder.frameCount = -1;
            stepCounter += 1;
            recorder.updateOverlays(true, 902.0, (int) ((recorder.completedVideoDurationUs + recorder.segmentOffsetUs) / 1000L));
            stepCounter += 1;
            recorder.createOverlayTexture(1405.0F);
            stepCounter += 1;
            recorder.emptyOutputCount = 0;
            stepCounter += 1;
            if (recorder.curClipIndex == 0) {
              recorder.startTimeUs = 0L;
              stepCounter += 1;
            }
            recorder.frameCount = -1;
            stepCounter += 1;
            recorder.frameReady = true;
            stepCounter += 1;
            recorder.frameCount = recorder.startFrameThreshold + 1;
            stepCounter += 1;
            recorder.clipPhase = 1;
            stepCounter += 1;
            recorder.segmentOffsetUs = 0L;
            stepCounter += 1;
            if (recorder.overlayTexture != -1) {
              GLES20.glDeleteTextures(1, new int[]{recorder.overlayTexture}, 0);
            }
            // The previous image texture is deleted first so each image clip does not leave a
            // texture behind.
            recorder.overlayTexture = GlTextureUtil.loadBitmapTexture(BitmapLoader.loadBitmapSafely(RecorderApplication.appContext, clip.title), -1, true);
            stepCounter += 1;
            stepCounter += 1;
            int attempts = 0;
            // Until the muxer starts, up to 10 frames are drawn and encoded at the clip's start
            // time. This gives the encoder input so it reports its format and the muxer can start.
            // drainEncoder writes no data before that, so nothing from these frames is written.
            while (!recorder.muxerStarted && attempts < 10) {
              attempts++;
              stepCounter += 1;
              recorder.createOverlayTexture(1405.0F);
              stepCounter += 1;
              recorder.renderer.onDrawFrame(null);
              stepCounter += 1;
              recorder.renderer.onDrawFrame(null);
              stepCounter += 1;
              recorder.encodeFrame(835.0F, 878.0);
              stepCounter += 1;
            }
            stepCounter += 1;
            long durationMs = clip.getModifiedAt();
            stepCounter += 1;
            stepCounter += 1;
            float progress = 0.0F;
            // Frames are stamped 40,000 µs apart (25 fps). Example: a 3000 ms image encodes frames
            // at 0, 40, ... 3000 ms, 76 frames, and the loop ends when the offset reaches 3040 ms,
            // after 3000.
            while (recorder.running && progress <= 1.0F) {
              progress = (int) (recorder.segmentOffsetUs / 1000L) * 1.0F / durationMs;
              stepCounter += 1;
              stepCounter += 1;
              float clamped;
              if (progress < 0.0F) {
                stepCounter += 1;
                clamped = 0.0F;
              } else {
                clamped = progress;
              }
              if (clamped > 1.0F) {
                stepCounter += 1;
              }
              recorder.emptyOutputCount = 0;
              stepCounter += 1;
              recorder.renderer.onDrawFrame(null);
              stepCounter += 1;
              recorder.renderer.onDrawFrame(null);
              stepCounter += 1;
              recorder.encodeFrame(835.0F, 878.0);
              stepCounter += 1;
              recorder.segmentOffsetUs += 40000L;
              stepCounter += 1;
              if (recorder.segmentOffsetUs / 1000L > durationMs) {
                break;
              }
            }
            // An image clip ends with 274 and a stopped recording with 277, the same messages used
            // when a video clip ends or stops.
            if (recorder.running) {
              recorder.handler.sendEmptyMessage(274);
              stepCounter += 1;
              return;
            }
            recorder.handler.sendEmptyMessage(277);
            stepCounter += 1;
            return;
          }
          if (!TextUtils.isEmpty(clip.title)) {
            stepCounter += 1;
            recorder.videoFormat = null;
            MediaCodec oldDecoder = recorder.videoDecoder;
            if (oldDecoder != null) {
              try {
                oldDecoder.stop();
                recorder.videoDecoder.release();
              } catch (Exception e) {
                e.printStackTrace();
              } finally {
                recorder.videoDecoder = null;
              }
            }
            boolean prepared;
            check: {
              if (isVideo) {
                String path = clip.title;
                if (new File(path).exists()) {
                  MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                  // Metadata keys are MediaMetadataRetriever's: 17 HAS_VIDEO, 9 DURATION, 19
                  // VIDEO_HEIGHT, 18 VIDEO_WIDTH, 24 VIDEO_ROTATION. A file with no video, or with
                  // zero duration, width or height, leaves the clip unprepared, and 273 skips on
                  // to the next clip.
                  readMetadata: {
                    try {
                      retriever.setDataSource(path);
                      String hasVideo = retriever.extractMetadata(17);
                      if (hasVideo == null || "no".equalsIgnoreCase(hasVideo)) {
                        break readMetadata;
                      }
                      String durationText = retriever.extractMetadata(9);
                      if (durationText != null && !TextUtils.isEmpty(durationText)) {
                        recorder.videoDurationMs = Integer.parseInt(durationText);
                      } else {
                        recorder.videoDurationMs = 0L;
                      }
                      String heightText = retriever.extractMetadata(19);
                      if (heightText != null && !TextUtils.isEmpty(heightText)) {
                        recorder.videoHeight = Integer.parseInt(heightText);
                      } else {
                        recorder.videoHeight = 0;
                      }
                      String widthText = retriever.extractMetadata(18);
                      if (widthText != null && !TextUtils.isEmpty(widthText)) {
                        recorder.videoWidth = Integer.parseInt(widthText);
                      } else {
                        recorder.videoWidth = 0;
                      }
                      String rotationText = retriever.extractMetadata(24);
                      if (rotationText != null && !TextUtils.isEmpty(rotationText)) {
                        recorder.videoRotation = Integer.parseInt(rotationText);
                      } else {
                        recorder.videoRotation = 0;
                      }
                      if (recorder.videoDurationMs == 0L || recorder.videoWidth == 0 || recorder.videoHeight == 0) {
                        break readMetadata;
                      }
                      if (recorder.videoRotation < 0) {
                        recorder.videoRotation = 0;
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                      break readMetadata;
                    } finally {
                      retriever.release();
                    }
                    Effect video = (Effect) clip;
                    recorder.trimStartMs = (int) video.startTime;
                    recorder.clipEndMs = (int) video.endTime;
                    // endTime -1 means up to the clip length. Cutting 1000 to -1 on a 6000 ms
                    // clip gives clipDurationMs 5000; a result under 1 ms leaves the clip
                    // unprepared.
                    if (recorder.clipEndMs == -1L) {
                      recorder.clipEndMs = clip.modifiedAt;
                    }
                    recorder.clipDurationMs = recorder.clipEndMs - recorder.trimStartMs;
                    if (recorder.clipDurationMs >= 1L) {
                      MediaExtractor oldExtractor = recorder.videoExtractor;
                      if (oldExtractor != null) {
                        try {
                          oldExtractor.release();
                        } catch (Exception e) {
                        } finally {
                          recorder.videoExtractor = null;
                        }
                      }
                      recorder.videoExtractor = new MediaExtractor();
                      try {
                        recorder.videoExtractor.setDataSource(path);
                      } catch (Exception e) {
                        e.printStackTrace();
                        try {
                          recorder.videoExtractor.release();
                        } catch (Exception e1) {
                          e1.printStackTrace();
                        } finally {
                          recorder.videoExtractor = null;
                        }
                      }
                      if (recorder.videoExtractor != null) {
                        recorder.videoFormat = null;
                        // Each video track found is selected, and the format of the last one
                        // becomes videoFormat; a file without one releases the extractor and
                        // leaves the clip unprepared.
                        for (int i = 0; i < recorder.videoExtractor.getTrackCount(); i++) {
                          MediaFormat trackFormat = recorder.videoExtractor.getTrackFormat(i);
                          if (trackFormat.getString("mime").startsWith("video/")) {
                            recorder.videoExtractor.selectTrack(i);
                            recorder.videoFormat = trackFormat;
                          }
                        }
                        if (recorder.videoFormat != null) {
                          int mode = recorder.outputModeConst;
                          if (mode == 3 || mode == 4 || mode == 5 || mode == 6 || mode == 7) {
                            int sourceWidth = recorder.videoWidth;
                            int sourceHeight = recorder.videoHeight;
                            int rotation = recorder.videoRotation;
                            // For 90 and 270 degree rotation the displayed width and height swap
                            // before fitting.
                            if (rotation == 90 || rotation == 270) {
                              sourceHeight = recorder.videoWidth;
                              sourceWidth = recorder.videoHeight;
                            }
                            int width = recorder.outputWidth;
                            int height = recorder.outputHeight;
                            // Example: a 1920x1080 source in a 1080x1920 output keeps width 1080
                            // and gets height 1080x1080/1920, about 607. crop[1] becomes
                            // (1920-607+2)/2/1920, about 0.342, and crop[3] about 0.658, while
                            // crop[0] and crop[2] stay 0 and 1.
                            if (sourceWidth > sourceHeight) {
                              height = (int) (sourceHeight * width * 1.0F / sourceWidth);
                            } else if (sourceHeight != sourceWidth) {
                              width = (int) (sourceWidth * height * 1.0F / sourceHeight);
                            }
                            int outHeight = recorder.outputHeight;
                            if (outHeight != height) {
                              recorder.cropMatrix[1] = (outHeight - height + 2) / 2.0F / outHeight;
                            } else {
                              recorder.cropMatrix[1] = 0.0F;
                            }
                            float[] crop = recorder.cropMatrix;
                            crop[3] = 1.0F - crop[1];
                            int cropMode = recorder.outputModeConst;
                            if (cropMode != 4 && cropMode != 5) {
                              int outWidth = recorder.outputWidth;
                              if (outWidth != width) {
                                crop[0] = (outWidth - width + 2) / 2.0F / outWidth;
                              } else {
                                crop[0] = 0.0F;
                              }
                              float[] cropBox = recorder.cropMatrix;
                              cropBox[2] = 1.0F - cropBox[0];
                            } else {
                              int outWidth = recorder.outputWidth;
                              if (outWidth != width) {
                                // Modes 4 and 5 measure the horizontal inset against output
                                // height, so crop[2] ends at width/height minus the inset, not at
                                // 1 minus it.
                                recorder.cropMatrix[0] = (outWidth - width + 2) / 2.0F / recorder.outputHeight;
                              } else {
                                recorder.cropMatrix[0] = 0.0F;
                              }
                              float[] cropBox = recorder.cropMatrix;
                              cropBox[2] = (float) recorder.outputWidth / recorder.outputHeight - cropBox[0];
                            }
                          }
                          int rotation = recorder.videoRotation;
                          prepared = true;
                          break check;
                        }
                        try {
                          recorder.videoExtractor.release();
                        } catch (Exception e) {
                          e.printStackTrace();
                        } finally {
                          recorder.videoExtractor = null;
                        }
                      }
                    }
                  }
                }
              }
              prepared = false;
            }
            if (prepared) {
              boolean decoderStarted;
              // A decoder is created only when surfaceTexture exists (made by
              // createOverlayTexture) and none is open. Decoded frames are rendered into
              // decoderSurface and so reach surfaceTexture and onFrameAvailable.
              if (recorder.surfaceTexture != null && recorder.videoDecoder == null) {
                try {
                  recorder.videoDecoder = MediaCodec.createDecoderByType(recorder.videoFormat.getString("mime"));
                  if (recorder.decoderSurface != null) {
                    recorder.decoderSurface.release();
                  }
                  recorder.decoderSurface = new Surface(recorder.surfaceTexture);
                  recorder.videoDecoder.configure(recorder.videoFormat, recorder.decoderSurface, null, 0);
                  recorder.videoDecoder.start();
                  decoderStarted = true;
                } catch (Exception e) {
                  // A failed decoder also clears recording, so drainEncoder stops writing, and the
                  // callback is told through onMyRecorderCreateDecoderFailure.
                  e.printStackTrace();
                  recorder.videoDecoder = null;
                  recorder.recording = false;
                  decoderStarted = false;
                }
              } else {
                decoderStarted = false;
              }
              if (decoderStarted) {
                MediaExtractor clipExtractor = recorder.videoExtractor;
                if (clipExtractor != null && recorder.videoEncoder != null && recorder.videoDecoder != null) {
                  recorder.frameCount = -1;
                  stepCounter += 1;
                  recorder.clipPhase = 1;
                  stepCounter += 1;
                  recorder.videoOutputEos = false;
                  stepCounter += 1;
                  recorder.videoInputDone = false;
                  stepCounter += 1;
                  stepCounter += 1;
                  boolean seekSuccess = false;
                  try {
                    // Extractor seek mode 0 is SEEK_TO_PREVIOUS_SYNC, so decoding starts at the
                    // key frame at or before the trim start; frames before trimStartMs are then
                    // skipped by drainVideoDecoder.
                    clipExtractor.seekTo(recorder.trimStartMs * 1000L, 0);
                    stepCounter += 1;
                    seekSuccess = true;
                  } catch (Exception e) {}
                  if (seekSuccess) {
                    // startTimeUs -1, frameCount 0 and clipPhase 0 arm the warm-up and timing
                    // logic of drainVideoDecoder and encodeFrame for this clip.
                    recorder.startTimeUs = -1L;
                    stepCounter += 1;
                    recorder.frameCount = 0;
                    stepCounter += 1;
                    recorder.clipPhase = 0;
                    stepCounter += 1;
                    stepCounter += 1;
                    if (recorder.running) {
                      recorder.handler.sendEmptyMessage(275);
                      stepCounter += 1;
                    } else {
                      recorder.handler.sendEmptyMessage(277);
                      stepCounter += 1;
                    }
                  }
                }
              } else {
                RecorderCallback clipCallback = recorder.callback;
                if (clipCallback != null) {
                  clipCallback.onMyRecorderCreateDecoderFailure();
                  stepCounter += 1;
                }
              }
            } else {
              recorder.handler.sendEmptyMessage(273);
            }
          } else {
            recorder.handler.sendEmptyMessage(273);
          }
        } else {
          recorder.handler.sendEmptyMessage(273);
        }
      } else {
        recorder.handler.sendEmptyMessage(276);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Feeds input and pulls decoder output until one frame past the warm-up has been latched into
   * surfaceTexture, or the clip ends or recording stops. Each output wait is 10 ms, and more than
   * 30 empty waits in a row count as end of stream. On end of stream it posts 274, when stopped
   * 277, and on an exception or missing decoder state 273. The latched frame drives the next
   * onFrameAvailable.
   */
  public final void drainVideoDecoder(boolean a_1, int a_2, boolean a_3, float a_4, int a_5) {
    stepCounter += 1;
    if (this.videoOutputEos)
      return;
    if (this.videoExtractor != null && this.videoFormat != null && this.videoDecoder != null) {
      MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
      stepCounter += 1;
      stepCounter += 1;
      stepCounter += 1;
      stepCounter += 1;
      boolean fedFrame = false;
      // Each continue outer restarts the inner loop with emptyCount back at 0, so only timeouts
      // with no output in between count toward the 30.
      outer:
      while (true) {
        int emptyCount = 0;
        try {
          while (this.running && !this.videoOutputEos && !fedFrame) {
            if (this.running && !this.videoInputDone) {
              this.videoInputDone = feedDecoderInput(true, this.videoExtractor, this.videoDecoder);
              stepCounter += 1;
            }
            if (!this.running) {
              this.handler.sendEmptyMessage(277);
              stepCounter += 1;
              return;
            }
            if (!this.videoOutputEos) {
              int decoderStatus = this.videoDecoder.dequeueOutputBuffer(info, 10000L);
              stepCounter += 1;
              // -3 is INFO_OUTPUT_BUFFERS_CHANGED and -2 INFO_OUTPUT_FORMAT_CHANGED; neither
              // carries a frame, so it polls again.
              if (decoderStatus == -3) {
                this.videoDecoder.getOutputBuffers();
                stepCounter += 1;
                continue;
              }
              if (decoderStatus == -2)
                continue;
              if (decoderStatus == -1) {
                if (emptyCount > 30) {
                  this.videoOutputEos = true;
                  stepCounter += 1;
                }
                emptyCount++;
                stepCounter += 1;
                continue;
              }
              stepCounter += 1;
              // Flag 2 is codec-config and flag 4 end of stream; neither buffer is rendered.
              if ((info.flags & 2) != 0)
              {
                this.videoDecoder.releaseOutputBuffer(decoderStatus, false);
                stepCounter += 1;
                continue outer;
              }
              if ((info.flags & 4) != 0)
              {
                this.videoOutputEos = true;
                stepCounter += 1;
                this.videoDecoder.releaseOutputBuffer(decoderStatus, false);
                stepCounter += 1;
                continue outer;
              }
              if (info.size >= 0)
              {
                this.currentPtsUs = info.presentationTimeUs;
                stepCounter += 1;
                // Frames before trimStartMs still go to the surface but never set startTimeUs,
                // count toward the warm-up, or stop the loop.
                if (this.currentPtsUs >= this.trimStartMs * 1000L)
                {
                  if (this.startTimeUs == -1L) {
                    this.startTimeUs = this.currentPtsUs;
                    stepCounter += 1;
                  }
                  // the first frames only reset the start time and are not rendered
                  if (this.frameCount < this.startFrameThreshold) {
                    this.frameCount++;
                    stepCounter += 1;
                    this.startTimeUs = this.currentPtsUs;
                    stepCounter += 1;
                  }
                  else {
                    // The frame at the threshold moves startTimeUs once more, so clip time 0 is
                    // this frame's timestamp. Example: after trim, frames at 1,000,000, 1,033,333
                    // and 1,066,666 µs make startTimeUs 1,066,666.
                    if (this.frameCount == this.startFrameThreshold) {
                      this.frameCount++;
                      stepCounter += 1;
                      this.startTimeUs = this.currentPtsUs;
                      stepCounter += 1;
                    }
                    this.frameReady = true;
                    stepCounter += 1;
                    stepCounter += 1;
                    // updateTexImage latches the newest image already queued to surfaceTexture
                    // into videoTexture; it must run on the thread holding the EGL context.
                    this.surfaceTexture.updateTexImage();
                    stepCounter += 1;
                    stepCounter += 1;
                    fedFrame = true;
                  }
                }
                // Releasing with render true sends this frame to decoderSurface, which is what
                // makes onFrameAvailable fire.
                this.videoDecoder.releaseOutputBuffer(decoderStatus, true);
                stepCounter += 1;
                continue outer;
              }
              this.videoDecoder.releaseOutputBuffer(decoderStatus, false);
              stepCounter += 1;
              continue outer;
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          stepCounter += 1;
          this.handler.sendEmptyMessage(273);
          stepCounter += 1;
          return;
        }
        if (!fedFrame) {
          if (!this.running) {
            this.handler.sendEmptyMessage(277);
            stepCounter += 1;
          } else if (this.videoOutputEos) {
            this.handler.sendEmptyMessage(274);
            stepCounter += 1;
          }
        }
        return;
      }
    }
    this.handler.sendEmptyMessage(273);
    stepCounter += 1;
  }

  /**
   * Feeds the audio encoder from the mixed WAV when nextState is 2, otherwise with silence, and
   * posts 288 when the audio input is finished. Both paths need an audio encoder with a muxer
   * track; the WAV path also needs tempAudioPath. When not running it posts 277. The WAV path
   * posts 277 on a read error; the silent path does so on any exception.
   */
  public final void feedAudio(char flag, double value) {
    stepCounter += 1;
    int mode = this.nextState;
    boolean failed = false;
    if (mode == 2) {
      if (!this.running) {
        this.handler.sendEmptyMessage(277);
      } else if (!TextUtils.isEmpty(this.tempAudioPath) && this.audioFormat != null && this.audioEncoder != null && this.audioTrackIndex != -1) {
        FileInputStream stream = null;
        try {
          this.audioOutputDone = false;
          stream = new FileInputStream(this.tempAudioPath);
          ByteBuffer[] inputBuffers = this.audioEncoder.getInputBuffers();
          new MediaCodec.BufferInfo();
          byte[] chunk = new byte[4096];
          // skip the 44-byte WAV header
          int read = stream.read(new byte[44]);
          boolean inputEnded = read == -1;
          long ptsUs = 0L;
          int waitCount = 0;
          boolean reachedEnd = false;
          int totalBytes = 0;
          boolean eosQueued = false;
          while (!eosQueued) {
            int inputIndex = this.audioEncoder.dequeueInputBuffer(10000L);
            if (inputIndex >= 0) {
              ByteBuffer buffer = inputBuffers[inputIndex];
              ((Buffer) buffer).clear();
              // The chunk is resized to each input buffer's free space, so one read fills one
              // buffer.
              int remaining = buffer.remaining();
              if (remaining != chunk.length) {
                chunk = new byte[remaining];
              }
              if (!inputEnded && !reachedEnd) {
                read = stream.read(chunk);
                if (read == -1) {
                  inputEnded = true;
                }
              }
              if (!inputEnded && !reachedEnd) {
                buffer.put(chunk, 0, read);
                totalBytes += read;
                // Each buffer is stamped with the time of its first sample: 4 bytes per stereo
                // 16-bit frame, so after 176,400 bytes the next buffer starts at 1,000,000 µs.
                this.audioEncoder.queueInputBuffer(inputIndex, 0, read, ptsUs, 0);
                // 16-bit stereo PCM at 44100 Hz
                ptsUs = (long) (totalBytes / 2.0 / 2.0 * 1E06 / 44100);
                // Once input time passes the last video timestamp no more WAV is read, and the
                // next free buffer carries end of stream.
                if (ptsUs > this.maxPtsUs) {
                  reachedEnd = true;
                }
              } else {
                this.audioEncoder.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                eosQueued = true;
                reachedEnd = true;
              }
              // Draining without waiting after each queued buffer keeps input buffers freeing up;
              // every third input timeout also drains.
              drainAudioEncoder(1116, 1165.0F, false);
              waitCount = 0;
              continue;
            }
            waitCount++;
            if (waitCount % 3 == 0) {
              drainAudioEncoder(1116, 1165.0F, false);
            }
          }
          // The final drain waits for remaining output until end of stream or 50 empty polls.
          drainAudioEncoder(1116, 1165.0F, true);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          failed = true;
        } catch (IOException e) {
          e.printStackTrace();
          failed = true;
        } finally {
          if (stream != null) {
            try {
              stream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
        if (failed) {
          this.handler.sendEmptyMessage(277);
        } else {
          this.handler.sendEmptyMessage(288);
        }
      } else {
        this.handler.sendEmptyMessage(288);
      }
      stepCounter += 1;
    } else {
      stepCounter += 1;
      if (!this.running) {
        this.handler.sendEmptyMessage(277);
        stepCounter += 1;
      } else if (this.audioFormat != null && this.audioEncoder != null && this.audioTrackIndex != -1) {
        // no mixed audio: feed a few silent buffers and finish the audio track
        this.silentBufferCount = 0;
        stepCounter += 1;
        this.audioOutputDone = false;
        stepCounter += 1;
        while (true) {
          Exception error = null;
          boolean queued = false;
          try {
            // Three input buffers are used: the first two get up to 8192 zero bytes stamped
            // 100,000 and 200,000 µs with flag 1 (BUFFER_FLAG_KEY_FRAME), and the third gets end
            // of stream. Each queued buffer breaks out here, then the outer loop sleeps 10 ms and
            // drains before asking for the next.
            while (this.running && this.silentBufferCount < 3) {
              int inputIndex = this.audioEncoder.dequeueInputBuffer(10000L);
              stepCounter += 1;
              if (inputIndex != -1) {
                this.silentBufferCount++;
                stepCounter += 1;
                if (this.silentBufferCount == 3) {
                  this.audioEncoder.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                  stepCounter += 1;
                  continue;
                }
                this.audioInputWaitCount = 0;
                stepCounter += 1;
                byte[] silence = new byte[8192];
                stepCounter += 1;
                for (int i = 0; i < 8192; i++) {
                  silence[i] = 0;
                  stepCounter += 1;
                }
                ByteBuffer buffer = this.audioEncoder.getInputBuffers()[inputIndex];
                int size = Math.min(8192, buffer.capacity());
                ((Buffer) buffer).clear();
                stepCounter += 1;
                ((Buffer) buffer.put(silence, 0, size)).position(0);
                stepCounter += 1;
                ((Buffer) buffer).limit(size);
                stepCounter += 1;
                this.audioEncoder.queueInputBuffer(inputIndex, 0, size, this.silentBufferCount * 100000, 1);
                stepCounter += 1;
                queued = true;
                break;
              }
              this.audioInputWaitCount++;
              stepCounter += 1;
              if (this.audioInputWaitCount % 5 == 0) {
                drainAudioEncoder(1116, 1165.0F, false);
                stepCounter += 1;
              }
              // After 50 input timeouts in a row it stops waiting, drains with waiting, and
              // finishes with 288 as if the silence had been queued.
              if (this.audioInputWaitCount >= 50) {
                break;
              }
            }
            if (!queued && this.running) {
              drainAudioEncoder(1116, 1165.0F, true);
              stepCounter += 1;
            }
          } catch (Exception e) {
            error = e;
          }
          // Reaching here without queuing data means either end of stream was queued or the wait
          // gave up; both end with 288 when still running.
          if (error == null && !queued) {
            if (this.running) {
              Log.e("Recorder_em_AnijtXfajw", "HandlerAudioFinish handlerAudioMixStop!");
              stepCounter += 1;
              this.handler.sendEmptyMessage(288);
              stepCounter += 1;
            }
            break;
          }
          if (error == null) {
            try {
              Thread.sleep(10L);
              stepCounter += 1;
            } catch (Exception e) {}
            try {
              drainAudioEncoder(1116, 1165.0F, false);
              stepCounter += 1;
              continue;
            } catch (Exception e) {
              error = e;
            }
          }
          error.printStackTrace();
          stepCounter += 1;
          Log.e("Recorder_em_AnijtXfajw", "HandlerStop handlerAudioMixStop!");
          stepCounter += 1;
          this.handler.sendEmptyMessage(277);
          stepCounter += 1;
          break;
        }
      }
      stepCounter += 1;
    }
  }

  /**
   * Scales the output to a size tier and reshapes it to aspectRatio, which startRecording must
   * have set. The longer side is capped to 1920, 1280, 720 or 640 (the highest tier it exceeds),
   * or kept if 640 or less. Example: 1080x1920 caps to 1280. Height 1280/0.5625 = 2275 is over the
   * cap, so the size becomes 720x1280. Both sides are then made even.
   */
  public final void computeOutputSize(String a_1, char a_2)
  {
    stepCounter += 1;
    int maxDim = this.outputWidth;
    int height = this.outputHeight;
    if (maxDim <= height)
    {
      maxDim = height;
    }
    stepCounter += 1;
    int maxSize = 0;
    stepCounter += 1;
    if (maxDim > 1920)
    {
      stepCounter += 1;
      maxSize = 1920;
    }
    else if (maxDim > 1280)
    {
      stepCounter += 1;
      maxSize = 1280;
    }
    else if (maxDim > 720)
    {
      stepCounter += 1;
      maxSize = 720;
    }
    else if (maxDim > 640)
    {
      stepCounter += 1;
      maxSize = 640;
    }
    else
    {
      maxSize = maxDim;
    }
    float maxSizeF = maxSize;
    float scaled = 1.0F * maxSizeF;
    float aspectRatio = this.aspectRatio;
    int h = (int)(scaled / aspectRatio);
    stepCounter += 1;
    int w;
    // When the height for full width would exceed the cap, the height takes the cap and the width
    // shrinks to match; otherwise the width takes the cap and maxSize is reused as the height.
    if (h > maxSize)
    {
      stepCounter += 1;
      w = (int)(maxSizeF * aspectRatio);
      stepCounter += 1;
    }
    else
    {
      w = maxSize;
      maxSize = h;
    }
    if (maxSize % 2 == 1)
    {
      maxSize--;
      stepCounter += 1;
    }
    if (w % 2 == 1)
    {
      w--;
      stepCounter += 1;
    }
    this.outputWidth = w;
    stepCounter += 1;
    this.outputHeight = maxSize;
    stepCounter += 1;
  }

  @Override
  public boolean isEnabled(boolean a_1)
  {
    return true;
  }

  // rethrows checked exceptions (such as those from MediaMetadataRetriever.release) unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Within this class, updateProgress calls onMyRecorderProcessing with the weighted overall
   * progress, and openNextClip calls onMyRecorderCreateDecoderFailure when a video decoder cannot
   * be created.
   */
  public interface RecorderCallback {
    void onMyRecorderNoVideoTrack();

    void onMyRecorderNoAudioTrack();

    void onMyRecorderCreateDecoderFailure();

    void onMyRecorderNotSupportVideoFormat();

    void onMyRecorderNotSupportAudioFormat();

    void onMyRecorderProcessFinish();

    void onMyRecorderProcessStoped();

    void onMyRecorderProcessing(float p);
  }
}
