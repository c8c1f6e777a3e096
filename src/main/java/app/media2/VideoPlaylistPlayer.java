/*
 * Plays an ordered list of CropState items as one timeline, in which getModifiedAt() is each
 * item's length in milliseconds and position and totalDuration are measured across the joined
 * items. Effect items are video clips: ExoPlayer decodes them into SurfaceTexture-backed textures.
 * Other items get a slot that is ready without any player. The entries window keeps the current
 * item at its head and the following item prepared behind it, and setupEntries rebuilds it
 * whenever switchNext or seekTo changes currentIndex. While playing, two TimedTasks run on the
 * main-thread handler; frame callbacks and entry preparation queue work in pendingTasks until
 * runPendingTasks drains it. An optional MusicPlayerManager is paused, resumed and positioned
 * along with the video, and a PlaybackListener hears item changes, progress and render requests.
 */
package app.media2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import app.draft.media.MusicClipTrack;
import app.draft.media.StateListener;
import app.media.MusicPlayerManager;
import app.media.TimedTask;
import app.recorder.ui.AudioClip;
import app.recorder.ui.CharMeasureProvider;
import app.recorder.ui.CurveProvider;
import app.recorder.ui.Effect;
import app.recorder.ui.FloatArrayProvider;
import app.recorder.ui.ImageClip;
import app.sticker.CropState;
import app.sticker.EmptyMarker2;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.quanevex.screen.recorder.RecorderApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each provider method answers from the head of the window or the item at currentIndex:
 * measureText gives the head's texture id, indexOfChar tells video from other items, isEnabled
 * reports head readiness, and buildCurve, buildVertices and buildSegments supply geometry for the
 * current item.
 */
public class VideoPlaylistPlayer implements
    EmptyMarker2,
    SurfaceTexture.OnFrameAvailableListener, CharMeasureProvider,
    FloatArrayProvider, CurveProvider
{
    public static float opCounter;
    static {
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__Zvkiob502=" + true);
        Log.d("UnusedCode", "m_Hqfxx_e0=" + 'j');
        Log.d("UnusedCode", "m_xecon_m1=" + 998.0);
        Log.d("UnusedCode", "m_vkcc_Zv2=" + 980.0);
        Log.d("UnusedCode", "m_kiob6013=" + true);
        opCounter = 301.0F;
    }
   private static final String TAG = "Recorder_em_Uqfdjw";
    /**
     * Both tickers are posted this many milliseconds after play(), advancePosition steps the
     * timeline by the same amount at an item's end, and seekToMedia(int) lands this far past an
     * item's start.
     */
    private static final long FRAME_INTERVAL_MS = 40;
    /**
     * Passed to the bandwidth meter as its sliding-window maximum weight.
     */
    private static final int MAX_BUFFER_COUNT = 2000;
    /**
     * Byte interval, 1 MiB, at which the progressive source checks whether to keep loading.
     */
    private static final int AVI_CACHE_SIZE = 1 * 1024 * 1024;
    /**
     * seekTo drops a call arriving less than this many milliseconds after the last accepted one;
     * setting lastSeekTime to -1 lets the next call through.
     */
    private static final long SEEK_THROTTLE_MS = 300;
    /**
     * Application name handed to Util.getUserAgent to build the data source's user agent.
     */
    private static final String DEFAULT_SAMPLE = "videoplus";

    /**
     * Main-looper handler on which play() posts both tickers and stopTickers removes them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The timeline in play order; calcDuration, updateTotalDuration and seekTo all sum
     * getModifiedAt() over it as durations in milliseconds.
     */
    public final List<CropState> mediaItems = new ArrayList<>();
    /**
     * Loaded window: index 0 is the head that is played, rendered and read by the provider
     * methods, and the entry after it is the next item, prepared paused.
     */
    public final List<MediaEntry> entries = new ArrayList<>();
    /**
     * Filled by onFrameAvailable and prepareEntry, emptied by runPendingTasks; every access locks
     * the list itself because frame callbacks can arrive on another thread.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    /**
     * -1 means nothing is loaded, in which case play() rebuilds from mediaItems; switchNext moves
     * it up by one.
     */
    public int currentIndex = -1;
    /**
     * Timeline position in milliseconds, -1 after internalRelease.
     */
    public long position = -1;
    /**
     * Sum of all item durations, -1 until updateTotalDuration first sees a positive sum.
     */
    public long totalDuration = -1;
    /**
     * seekTo stores the in-clip time and item index of its last video seek here; prepareEntry then
     * skips rewinding that item to its clip start, and play() clears both.
     */
    public long seekTarget = -1;
    public int seekIndex = -1;
    /**
     * Wall-clock time of the last seek that seekTo accepted, read by its throttle.
     */
    public long lastSeekTime = -1;
    /**
     * Set by setMediaList so that switchNext sends a single onRenderRequest(false) for a freshly
     * loaded list.
     */
    public boolean firstPlay = true;
    /**
     * Posted together by play() and stopped together by stopTickers; isPlaying reads their running
     * flags.
     */
    public TimedTask ticker = new VideoPlaybackTask(this);
    public TimedTask secondTicker = new ImageRefreshTask(this);
    public final PlaybackListener listener;
    /**
     * Created by addAudio on first use; paused, resumed, released and positioned alongside the
     * video timeline.
     */
    public MusicPlayerManager glRenderer;
    /**
     * Notified only when set: onStateChanged from play() and onValueChanged from pause().
     */
    public StateListener overlayRenderer;

    /**
     * Calls go out on whichever thread triggers them; onRenderRequest(true) follows a head frame
     * or a still that needs drawing, while false follows a window rebuild in seekTo or the first
     * item of a new list.
     */
    public interface PlaybackListener {
        void onMediaChanged(CropState mediaItem);
        void onProgress(long currentTime, long totalTime);
        void onRenderRequest(boolean renderNext);
    }

    /**
     * Pairs a timeline item with the slot that renders it; equality and hash use only the media,
     * so setupEntries can find a loaded entry by building a fresh MediaEntry for the same item.
     */
    class MediaEntry {
        public CropState media;
        public PlayerSlot slot;

        public MediaEntry() {}

        @Override
        public boolean equals(Object obj) {
            boolean isEntry = obj instanceof MediaEntry;
            boolean result = isEntry && ((MediaEntry) obj).media.equals(media);
            DebugLog.track(TAG, "MediaGLDataEntity equals:" + result + "  path:" + media.title);
            if (isEntry) {
                DebugLog.checkFlag();
            }
            return result;
        }

        @Override
        public int hashCode() {
            return media.hashCode();
        }
    }

    /**
     * For a video, holds the ExoPlayer and the Surface and SurfaceTexture it draws into; for other
     * items only the ready flag matters. textureId is -1 until a texture is assigned, and
     * onFrameAvailable sets ready once the head's texture delivers a frame.
     */
    class PlayerSlot {
        public ExoPlayer player;
        public Surface surface;
        public SurfaceTexture surfaceTexture;
        public int textureId = -1;
        public boolean ready = false;

        public PlayerSlot() {}

        /**
         * The surface and texture are released on the calling thread and the slot is marked not
         * ready, while PlayerReleaseTask is posted to the player's own looper first: ExoPlayer
         * takes every call on the looper it was built on. A slot without a player runs it at once.
         */
        public void release() {
            PlayerReleaseTask task = new PlayerReleaseTask(this);
            if (player != null) {
                new Handler(player.getApplicationLooper()).post(task);
            } else {
                task.run();
            }
            if (surface != null) surface.release();
            surface = null;
            if (surfaceTexture != null) surfaceTexture.release();
            surfaceTexture = null;
            ready = false;
        }
    }

    /**
     * The listener may be null; every callback site checks it.
     */
    public VideoPlaylistPlayer(PlaybackListener listener) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        this.listener = listener;
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * Static pass-throughs to fields and helpers of the given player; each only reads or forwards,
     * except setPositionOf.
     */
    public static List entriesOf(VideoPlaylistPlayer player) {
        return player.entries;
    }

    public static int currentIndexOf(VideoPlaylistPlayer player) {
        return player.currentIndex;
    }

    public static Handler handlerOf(VideoPlaylistPlayer player) {
        return player.handler;
    }

    public static TimedTask secondTickerOf(VideoPlaylistPlayer player) {
        return player.secondTicker;
    }

    public static long positionOf(VideoPlaylistPlayer player) {
        return player.position;
    }

    public static PlaybackListener listenerOf(VideoPlaylistPlayer player) {
        return player.listener;
    }

    public static long totalDurationOf(VideoPlaylistPlayer player) {
        return player.totalDuration;
    }

    public static MusicPlayerManager glRendererOf(VideoPlaylistPlayer player) {
        return player.glRenderer;
    }

    public static TimedTask tickerOf(VideoPlaylistPlayer player) {
        return player.ticker;
    }

    public static boolean checkImageAt(VideoPlaylistPlayer player, int index) {
        return player.isImageAt(index);
    }

    public static boolean checkVideoAt(VideoPlaylistPlayer player, int index) {
        return player.isVideoAt(index);
    }

    public static void recordEventFor(VideoPlaylistPlayer player, char c, String tag) {
        player.recordEvent(c, tag);
    }

    public static int createTextureFor(VideoPlaylistPlayer player, double magic, char prefix) {
        return player.createTexture(magic, prefix);
    }

    public static boolean advancePositionOf(VideoPlaylistPlayer player, double clock, boolean flag) {
        return player.advancePosition(clock, flag);
    }

    public static long calcDurationOf(VideoPlaylistPlayer player, int gap, char prefix, int limitIndex) {
        return player.calcDuration(gap, prefix, limitIndex);
    }

    /**
     * Writes position directly, with no listener, audio or window update, and returns the value it
     * was given.
     */
    public static long setPositionOf(VideoPlaylistPlayer player, long position) {
        player.position = position;
        return position;
    }

    /**
     * Receives frames from any slot's SurfaceTexture. The texture update is queued as a
     * FrameUpdateTask for runPendingTasks. Only a frame from the head's texture marks its slot
     * ready and requests a render; frames from the prepared next entry only log. With an empty
     * window, a render is requested anyway.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (pendingTasks) {
            pendingTasks.add(new FrameUpdateTask(this, surfaceTexture));
        }
        PlayerSlot slot = entries.size() > 0 ? entries.get(0).slot : null;
        if (slot != null) {
            if (surfaceTexture.equals(slot.surfaceTexture)) {
                slot.ready = true;
                if (listener != null) {
                    listener.onRenderRequest(true);
                }
                DebugLog.track(TAG, "onFrameAvailable playerRequestRender 1");
            } else {
                DebugLog.track(TAG, "onFrameAvailable playerRequestRender 3");
            }
        } else {
            if (listener != null) {
                listener.onRenderRequest(true);
            }
            DebugLog.track(TAG, "onFrameAvailable playerRequestRender 2");
        }
        recordEvent('e', "m_window0");
    }

    /**
     * True while either ticker's running flag is set; play() posts the tickers and stopTickers
     * clears the flags.
     */
    public boolean isPlaying() {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        return ticker.running || secondTicker.running;
    }

    /**
     * Only the head's player is paused, because the next entry was prepared with playWhenReady
     * false; tickers, background audio and the overlay follow.
     */
    public void pause() {
        MediaEntry entry = entries.size() > 0 ? entries.get(0) : null;
        if (entry != null && entry.slot != null && entry.slot.player != null) {
            entry.slot.player.setPlayWhenReady(false);
        }
        stopTickers(true, 583.0F, 576);
        if (glRenderer != null) {
            glRenderer.pauseAll();
        }
        if (overlayRenderer != null) {
            overlayRenderer.onValueChanged(true, 770.0);
        }
    }

    /**
     * internalRelease alone keeps the background audio players; release also frees them.
     */
    public void release() {
        internalRelease("m_Release01", 'j');
        if (glRenderer != null) {
            glRenderer.releaseAll();
        }
    }

    public void play() {
        // After a release or a finished run, play() restarts from the first item. setMediaList
        // gets mediaItems itself, so its identity check skips the append, and its switchNext calls
        // play() again with currentIndex 0.
        if (currentIndex == -1 && mediaItems.size() > 0) {
            setMediaList(mediaItems);
            return;
        }
        MediaEntry entry = entries.size() > 0 ? entries.get(0) : null;
        if (entry != null && entry.slot != null && entry.slot.player != null) {
            ExoPlayer player = entry.slot.player;
            if (entry.media instanceof Effect) {
                float volume = ((Effect) entry.media).volume;
                // The player limits the clip volume to 0..1 and tells its listeners only when the
                // value actually changes.
                player.setVolume(volume);
            }
            entry.slot.player.setPlayWhenReady(true);
        }
        // Both tickers start one frame interval after the head player has been told to play.
        handler.postDelayed(ticker, FRAME_INTERVAL_MS);
        handler.postDelayed(secondTicker, FRAME_INTERVAL_MS);
        // With the remembered seek cleared, a later prepareEntry of any video rewinds it to its
        // clip start.
        seekIndex = -1;
        seekTarget = -1;
        if (glRenderer != null) {
            glRenderer.resumeAll();
        }
        if (overlayRenderer != null) {
            overlayRenderer.onStateChanged(744, true);
        }
    }

    /**
     * Effect items count as video; any other item, and any index out of range, does not.
     */
    public final boolean isVideoAt(int index) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        return index >= 0 && index < mediaItems.size() && mediaItems.get(index) instanceof Effect;
    }

    /**
     * Lands FRAME_INTERVAL_MS into the item at index. With durations 3000 and 5000, index 2 gives
     * 40 + 8000 = 8040. seekWithReset bypasses the throttle, and an index out of range does
     * nothing.
     */
    public void seekToMedia(int index) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (index < 0 || index >= mediaItems.size()) {
            return;
        }
        long seekPos = FRAME_INTERVAL_MS;
        if (index != 0) {
            seekPos = (long) (FRAME_INTERVAL_MS + calcDuration(840, 'e', index - 1));
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
        seekWithReset('b', "m_last0", seekPos);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (listener != null) {
            listener.onProgress(position, totalDuration);
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * Sums every item's duration, e.g. 3000 + 5000 = 8000; an empty list or a zero sum leaves
     * totalDuration as it was, which can be -1.
     */
    public final void updateTotalDuration(boolean flag, int millis) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        long total = 0;
        for (CropState item : mediaItems) {
            total += item.getModifiedAt();
        }
        if (total > 0) {
            totalDuration = total;
        }
    }

    /**
     * Resets the window, tickers, position and currentIndex, then appends items after whatever
     * mediaItems already holds, unless items is that same list. switchNext then moves currentIndex
     * from -1 to 0 and starts playback.
     */
    public void setMediaList(List<CropState> items) {
        internalRelease("m_Release01", 'j');
        firstPlay = true;
        if (items != null && mediaItems != items) {
            mediaItems.addAll(items);
        }
        updateTotalDuration(true, 1194);
        switchNext(true);
    }

    /**
     * Returns true while the current item has time left, leaving position untouched. Take
     * durations 3000 and 5000, currentIndex 0 and position 2970: 2970 + 40 = 3010 >= 3000, so
     * position becomes 3010, the listener and audio hear of it, switchNext loads item 1, and false
     * is returned. Position 2900 gives 2940 and returns true.
     */
    public final boolean advancePosition(double clock, boolean flag) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        long currentEnd = (long) calcDuration(840, 'e', currentIndex);

        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (position + FRAME_INTERVAL_MS >= currentEnd) {
            position += FRAME_INTERVAL_MS;
            opCounter += 1.0f;
            opCounter -= -1.0f;
            if (listener != null) {
                listener.onProgress(position, totalDuration);
                opCounter += 1.0f;
                opCounter -= -1.0f;
            }
            if (glRenderer != null) {
                glRenderer.setPositionMs(672, 'j', 'h', position);
            }
            opCounter += 1.0f;
            opCounter -= -1.0f;
            switchNext(true);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            return false;
        }
        return true;
    }

    /**
     * Running past the last item pauses and releases, leaving currentIndex at -1 so the next
     * play() starts again from the first item.
     */
    public final void switchNext(boolean flag) {
        ++currentIndex;
        if (currentIndex >= mediaItems.size()) {
            pause();
            internalRelease("m_Release01", 'j');
            return;
        }
        DebugLog.track(TAG, "switchNext:" + currentIndex);
        if (listener != null) {
            listener.onMediaChanged(mediaItems.get(currentIndex));
        }
        // Pairs the new item with the next one; for the last item currentIndex + 1 is out of
        // range, and setupEntries falls back to item 0.
        setupEntries(true, 932.0, currentIndex, currentIndex + 1);
        if (firstPlay && listener != null) {
            listener.onRenderRequest(false);
            firstPlay = false;
        }
        play();
    }

    public final void recordEvent(char c, String tag) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * -1 until a positive total has been computed.
     */
    public long getDuration() {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        return totalDuration;
    }

    /**
     * Releases each slot that exists, then empties the list, so the next setupEntries starts from
     * an empty window.
     */
    public final void releaseEntries(boolean flag, List<MediaEntry> list) {
        for (MediaEntry entry : list) {
            if (entry.slot != null) {
                entry.slot.release();
            }
        }
        list.clear();
    }

    /**
     * An index out of range is ignored. The entry leaves the list even when it lacks media or a
     * slot, but its slot is released only when both are present.
     */
    public final void removeEntry(char c, int value, int index) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (index < 0 || index >= entries.size()) {
            return;
        }
        MediaEntry entry = entries.remove(index);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (entry == null || entry.media == null || entry.slot == null) {
            return;
        }
        DebugLog.track("Surface", "release:" + entry.media.title);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        entry.slot.release();
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * Picks the item whose span holds position: the first whose running end exceeds it. With
     * durations 3000, 5000 and 2000, position 4500 passes 3000, stops at 8000 and picks index 1. A
     * position beyond totalDuration restarts at 0, and the throttle is checked after that wrap.
     */
    public void seekTo(long position) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (position > totalDuration) {
            position = 0;
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
        long now = System.currentTimeMillis();
        opCounter += 1.0f;
        opCounter -= -1.0f;
        // A call dropped here also skips the audio update at the end.
        if (now - lastSeekTime < SEEK_THROTTLE_MS) {
            return;
        }
        lastSeekTime = now;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        long cumulative = 0;
        int index = 0;
        for (CropState item : mediaItems) {
            cumulative += item.getModifiedAt();
            // The test is strictly greater, so a position on a boundary belongs to the later item:
            // 3000 picks index 1. A position equal to totalDuration runs off the end and leaves
            // index equal to the size, so only the audio moves.
            if (cumulative > position) {
                break;
            }
            index++;
        }
        DebugLog.track("Seek", "seekTo index:" + index);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (index >= 0 && index < mediaItems.size()) {
            if (index != currentIndex) {
                if (listener != null) {
                    listener.onMediaChanged(mediaItems.get(index));
                }
                opCounter += 1.0f;
                opCounter -= -1.0f;
            }
            // The window is rebuilt around the new index before the head is sought, so the seek
            // below reaches the new head's player.
            currentIndex = index;
            opCounter += 1.0f;
            opCounter -= -1.0f;
            this.position = position;
            opCounter += 1.0f;
            opCounter -= -1.0f;
            setupEntries(true, 932.0, currentIndex, currentIndex + 1);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            if (listener != null) {
                listener.onRenderRequest(false);
            }
            opCounter += 1.0f;
            opCounter -= -1.0f;
            CropState targetRef = mediaItems.get(index);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            if (targetRef instanceof Effect) {
                MediaEntry firstEntry = null;
                opCounter += 1.0f;
                opCounter -= -1.0f;
                if (entries.size() > 0) {
                    firstEntry = entries.get(0);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                }
                if (firstEntry != null && firstEntry.slot != null && firstEntry.slot.player != null) {
                    // In-clip time is the item's length minus what remains of it, plus the clip's
                    // start: in the 4500 example, 5000 - (8000 - 4500) gives 1500 ms past
                    // startTime.
                    long seekTo = targetRef.getModifiedAt() - (cumulative - position) + ((Effect) targetRef).startTime;
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    firstEntry.slot.player.seekTo(seekTo);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    // Stored so that prepareEntry does not rewind this item to its clip start.
                    seekIndex = index;
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    seekTarget = seekTo;
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    DebugLog.track("Seek", "seekTo video:" + targetRef.title + "  seekTo:" + seekTo);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                }
            } else {
                // A still brings no frame callback, so the render is requested directly.
                if (listener != null) {
                    listener.onRenderRequest(true);
                }
                opCounter += 1.0f;
                opCounter -= -1.0f;
                DebugLog.track("Seek", "seekTo Image:" + targetRef.title);
                opCounter += 1.0f;
                opCounter -= -1.0f;
            }
        }
        if (glRenderer != null) {
            // Gets the local position, which is 0 after a wrap, even when no item matched.
            glRenderer.setCurrentMs(position);
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * Returns the head slot's texture id, or -1 when there is no head or no texture yet.
     */
    @Override
    public int measureText(String text, float paramIndex) {
        MediaEntry entry = entries.size() > 0 ? entries.get(0) : null;
        if (entry != null && entry.slot != null) {
            return entry.slot.textureId;
        }
        return -1;
    }

    /**
     * Returns the head entry's media, which after setupEntries is the item at currentIndex; null
     * with an empty window.
     */
    public CropState getCurrentMedia(float f, int magic_) {
        if (entries != null && entries.size() > 0) {
            return entries.get(0).media;
        }
        return null;
    }

    /**
     * Index by CropState.equals; -1 for null or an item not in the list.
     */
    public int findMedia(boolean flag, CropState media) {
        if (media == null) {
            return -1;
        }
        return mediaItems.indexOf(media);
    }

    /**
     * Swaps two items, drops the whole window and seeks to the start of index2, which now holds
     * the item that was at index1. totalDuration stays valid because the sum is unchanged. The
     * listener hears onProgress twice, once from seekToMedia.
     */
    public void swapMedia(float f, int index1, int index2) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (index1 < 0 || index2 < 0 || index1 >= mediaItems.size() || index2 >= mediaItems.size()) {
            return;
        }
        CropState temp = null;
        // List.set returns the element it replaces, so temp holds the old item at index1.
        temp = mediaItems.set(index1, mediaItems.get(index2));
        opCounter += 1.0f;
        opCounter -= -1.0f;
        mediaItems.set(index2, temp);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        releaseEntries(true, entries);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        seekToMedia(index2);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (listener != null) {
            listener.onProgress(position, totalDuration);
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * Delegates to the audio manager by the clip's source; false with no manager or no source.
     */
    public boolean removeAudio(boolean timingFlag, double magic1, MusicClipTrack config) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (glRenderer != null && config.clipSource != null) {
            return glRenderer.stopPlayer(781.0F, 906, config.clipSource);
        }
        return false;
    }

    /**
     * Only ImageClip items count; prepareEntry still treats an item that is neither ImageClip nor
     * Effect as non-video.
     */
    public final boolean isImageAt(int index) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        return index >= 0 && index < mediaItems.size() && mediaItems.get(index) instanceof ImageClip;
    }

    /**
     * Clears both running flags and removes any posts still queued on the handler.
     */
    public final void stopTickers(boolean flag, float opacity, int index) {
        ticker.updateState(1321.0F, false);
        secondTicker.updateState(1321.0F, false);
        handler.removeCallbacks(ticker);
        handler.removeCallbacks(secondTicker);
    }

    public long getCurrentPosition() {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        return position;
    }

    /**
     * Returns 0 when the current item is a video, 1 for any other item and -1 when nothing is
     * current.
     */
    @Override
    public int indexOfChar(char target, String contextStr) {
        if (currentIndex < 0 || currentIndex >= mediaItems.size()) {
            return -1;
        }
        CropState current = mediaItems.get(currentIndex);
        if (current instanceof Effect) {
            return 0;
        }
        return 1;
    }

    /**
     * Creates a GL_TEXTURE_EXTERNAL_OES texture with linear filtering and edge clamping, the kind
     * a SurfaceTexture writes into; a GL context must be current on the calling thread.
     */
    public final int createTexture(double magic, char prefix) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        int texId = ids[0];
        int target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glBindTexture(target, texId);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return texId;
    }

    /**
     * Returns the current item's rotated unit corners, or null when nothing is current.
     */
    @Override
    public float[] buildCurve(float unused) {
        if (currentIndex < 0 || currentIndex >= mediaItems.size()) {
            return null;
        }
        CropState current = mediaItems.get(currentIndex);
        return current.getRotatedUnitCorners(990, 's');
    }

    /**
     * Sums the durations of items 0 through limitIndex inclusive, giving that item's end time.
     * With durations 3000, 5000 and 2000, limitIndex 1 gives 8000; 5 is clamped to the last index
     * and gives 10000. -1 or an empty list gives 0.
     */
    public final long calcDuration(int gap, char prefix, int limitIndex) {
        int actualEnd = Math.min(limitIndex, mediaItems.size() - 1);
        long total = 0;
        for (int i = 0; i <= actualEnd; i++) {
            total += mediaItems.get(i).getModifiedAt();
        }
        DebugLog.track(TAG, "calDuration index:" + actualEnd + "  duration:" + total);
        return total;
    }

    /**
     * Stops playback and drops the window but keeps mediaItems and the audio players; audio is
     * paused only if some of it is playing, and is then repositioned by seekAll.
     */
    public final void internalRelease(String paramName, char prefix) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        position = -1;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        currentIndex = -1;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        releaseEntries(true, entries);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        stopTickers(true, 583.0F, 576);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (glRenderer != null && glRenderer.isAnyPlaying()) {
            glRenderer.pauseAll();
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (glRenderer != null) {
            glRenderer.seekAll(943.0F, 944.0);
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
        DebugLog.track(TAG, "internalRelease");
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * idx1 is the item to play and idx2 the next one, and entries compare by media, so loaded
     * players are reused. Walking items A, B, C: index 0 on an empty window loads [A, B]; index 1
     * finds B second, drops A and appends C for [B, C]; index 2 gives [C, A], since idx2 falls
     * back to 0. Seeking back to 1 then finds C at the head, drops A, puts B in front and rewinds
     * C.
     */
    public final void setupEntries(boolean flag, double magic, int idx1, int idx2) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        // With one or two items and an empty window, every item is loaded at once. With two items
        // idx1 picks which one is the head; otherwise the indices passed in are ignored.
        if (mediaItems.size() == 1 && entries.size() == 0) {
            MediaEntry entry = new MediaEntry();
            opCounter += 1.0f;
            opCounter -= -1.0f;
            entry.media = mediaItems.get(0);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            prepareEntry(0, entry);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            entries.add(entry);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            DebugLog.track("Surface", "addMediaGLData only one:" + entry.media.title);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            return;
        }
        if (mediaItems.size() == 2 && entries.size() == 0) {
            // Item 1 is the head only when idx1 is 1; any other value puts item 0 first.
            int head = idx1 == 1 ? 1 : 0;
            MediaEntry entry0 = new MediaEntry();
            opCounter += 1.0f;
            opCounter -= -1.0f;
            entry0.media = mediaItems.get(head);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            prepareEntry(head, entry0);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            entries.add(entry0);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            DebugLog.track("Surface", "addMediaGLData only two  1:" + entry0.media.title);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            MediaEntry entry1 = new MediaEntry();
            opCounter += 1.0f;
            opCounter -= -1.0f;
            entry1.media = mediaItems.get(1 - head);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            prepareEntry(1 - head, entry1);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            entries.add(entry1);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            DebugLog.track("Surface", "addMediaGLData only two  2:" + entry1.media.title);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            return;
        }
        // An index out of range falls back to item 0, which wraps the item after the last back to
        // the start.
        if (idx1 < 0 || idx1 >= mediaItems.size()) {
            idx1 = 0;
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (idx2 < 0 || idx2 >= mediaItems.size()) {
            idx2 = 0;
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
        MediaEntry mg1 = new MediaEntry();
        opCounter += 1.0f;
        opCounter -= -1.0f;
        mg1.media = mediaItems.get(idx1);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        MediaEntry mg2 = new MediaEntry();
        opCounter += 1.0f;
        opCounter -= -1.0f;
        mg2.media = mediaItems.get(idx2);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        int pos1 = entries.indexOf(mg1);
        if (pos1 != -1) {
            // If the head already sits in front, nothing changes; if it is second, playback moved
            // forward, so the old head goes and idx2 is loaded behind it.
            if (pos1 != 0) {
                removeEntry('l', 906, 0);
                opCounter += 1.0f;
                opCounter -= -1.0f;
                prepareEntry(idx2, mg2);
                opCounter += 1.0f;
                opCounter -= -1.0f;
                entries.add(mg2);
                opCounter += 1.0f;
                opCounter -= -1.0f;
                DebugLog.track("Surface", "addMediaGLData:" + mg2.media.title);
                opCounter += 1.0f;
                opCounter -= -1.0f;
            }
        } else {
            int pos2 = entries.indexOf(mg2);
            if (pos2 != -1) {
                // The next item is loaded but not last, so it is at the head and playback moved
                // back; the last entry goes and idx1 is put in front.
                if (pos2 != entries.size() - 1) {
                    removeEntry('l', 906, entries.size() - 1);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    prepareEntry(idx1, mg1);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    entries.add(0, mg1);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    DebugLog.track("Surface", "addMediaGLData:" + mg1.media.title);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    MediaEntry last = entries.get(entries.size() - 1);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    if (last != null) {
                        if (last.slot != null) {
                            if (last.slot.player != null) {
                                if (last.media instanceof Effect) {
                                    // The former head may have played past its start, so its
                                    // player is rewound to its clip start before it becomes the
                                    // head again.
                                    last.slot.player.seekTo(((Effect) last.media).startTime);
                                    opCounter += 1.0f;
                                    opCounter -= -1.0f;
                                }
                            }
                        }
                    }
                }
            } else if (entries.size() == 0) {
                prepareEntry(idx1, mg1);
                opCounter += 1.0f;
                opCounter -= -1.0f;
                entries.add(mg1);
                opCounter += 1.0f;
                opCounter -= -1.0f;
                DebugLog.track("Surface", "addMediaGLData:" + mg1.media.title);
                opCounter += 1.0f;
                opCounter -= -1.0f;
                prepareEntry(idx2, mg2);
                opCounter += 1.0f;
                opCounter -= -1.0f;
                entries.add(mg2);
                opCounter += 1.0f;
                opCounter -= -1.0f;
                DebugLog.track("Surface", "addMediaGLData:" + mg2.media.title);
                opCounter += 1.0f;
                opCounter -= -1.0f;
            } else {
                // Two unrelated entries are replaced one at a time: [X, Y] becomes [Y, mg1], then
                // [mg1, mg2].
                if (entries.size() == 2) {
                    removeEntry('l', 906, 0);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    prepareEntry(idx1, mg1);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    entries.add(mg1);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    DebugLog.track("Surface", "addMediaGLData:" + mg1.media.title);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    removeEntry('l', 906, 0);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    prepareEntry(idx2, mg2);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    entries.add(mg2);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                    DebugLog.track("Surface", "addMediaGLData:" + mg2.media.title);
                    opCounter += 1.0f;
                    opCounter -= -1.0f;
                }
            }
        }
        for (MediaEntry gd : entries) {
            if (gd.media != null) {
                DebugLog.track(TAG + " Window", gd.media.title);
            }
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * unused is the item's index; an index out of range or a null entry leaves the entry without a
     * slot. Non-video items get a slot that is ready at once plus a queued PrepareLaterTask.
     * Videos get a player that reads the item's title as a local file path, prepared paused and
     * sought to the clip start, plus a queued SurfaceSetupTask. An exception during setup is
     * printed and leaves a slot that is not ready.
     */
    public final void prepareEntry(int unused, MediaEntry entry) {
        if (unused < 0 || unused >= mediaItems.size() || entry == null) {
            return;
        }
        boolean isVideo = isVideoAt(unused);
        if (!isVideo) {
            PlayerSlot slot = new PlayerSlot();
            slot.ready = true;
            entry.slot = slot;
            synchronized (pendingTasks) {
                pendingTasks.add(new PrepareLaterTask(this, entry));
            }
        } else {
            try {
                PlayerSlot slot = new PlayerSlot();
                slot.ready = false;
                entry.slot = slot;
                Context ctx = RecorderApplication.appContext;
                // The track selection reads its bandwidth estimate from the player's meter.
                DefaultBandwidthMeter ak = new DefaultBandwidthMeter.Builder(ctx)
                        .setInitialBitrateEstimate(1000000L)
                        .setSlidingWindowMaxWeight(MAX_BUFFER_COUNT)
                        .setClock(Clock.DEFAULT)
                        .build();
                AdaptiveTrackSelection.Factory ad = new AdaptiveTrackSelection.Factory();
                DefaultTrackSelector factory = new DefaultTrackSelector(ctx, ad);
                DefaultRenderersFactory g = new DefaultRenderersFactory(ctx);
                DefaultLoadControl e = new DefaultLoadControl();
                // The player takes every call on this looper: the calling thread's, else the main
                // one.
                Looper l = Util.getCurrentOrMainLooper();
                DefaultAnalyticsCollector a2 = new DefaultAnalyticsCollector(Clock.DEFAULT);
                DefaultDataSourceFactory uriFactory = new DefaultDataSourceFactory(
                        RecorderApplication.appContext,
                        Util.getUserAgent(RecorderApplication.appContext, DEFAULT_SAMPLE));
                DefaultLoadErrorHandlingPolicy extractor = new DefaultLoadErrorHandlingPolicy();
                DefaultExtractorsFactory eh = new DefaultExtractorsFactory();
                ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(uriFactory, eh)
                        .setLoadErrorHandlingPolicy(extractor)
                        .setContinueLoadingCheckIntervalBytes(AVI_CACHE_SIZE);
                // Built on the same source factory that creates the media source below, with the
                // looper chosen above.
                slot.player = new ExoPlayer.Builder(ctx, g, sourceFactory, factory, e, ak, a2)
                        .setLooper(l)
                        .build();
                File srcFile = new File(mediaItems.get(unused).title);
                Uri videoUri = Uri.fromFile(srcFile);
                MediaSource playback = sourceFactory.createMediaSource(MediaItem.fromUri(videoUri));
                // Prepared without starting, so a preloaded next entry stays still until play()
                // starts the head.
                slot.player.setPlayWhenReady(false);
                slot.player.setMediaSource(playback);
                slot.player.prepare();
                CropState targetRef = null;
                if (unused >= 0 && unused < mediaItems.size()) {
                    targetRef = mediaItems.get(unused);
                }
                if (targetRef instanceof Effect) {
                    long clipStart = ((Effect) targetRef).startTime;
                    // A seek stored for this index beyond the clip start is kept; otherwise the
                    // player starts from startTime. Keeping it clears the stored index and resets
                    // the throttle, so the next seekTo runs.
                    if (seekIndex != unused || seekTarget <= clipStart) {
                        entry.slot.player.seekTo((long) clipStart);
                        String prefixInfo = unused + " SeekTo start:"
                                + ((Effect) targetRef).startTime;
                        DebugLog.track("seekTo", prefixInfo);
                    } else {
                        DebugLog.track("seekTo", unused + " SeekTo no start");
                        seekIndex = -1;
                        lastSeekTime = -1;
                    }
                }
                // Surface setup waits in the queue for runPendingTasks.
                synchronized (pendingTasks) {
                    pendingTasks.add(new SurfaceSetupTask(this, entry));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Forces the seek through the throttle.
     */
    public void seekWithReset(char c, String tag, long position) {
        lastSeekTime = -1;
        seekTo(position);
    }

    /**
     * Runs queued tasks in FIFO order on the caller's thread while holding the lock, so producers
     * block until the drain ends. An exception stops the loop after the failing task was removed,
     * leaving the rest for the next call.
     */
    public void runPendingTasks(int unused, double frame, String tag) {
        try {
            synchronized (pendingTasks) {
                while (pendingTasks != null && pendingTasks.size() > 0) {
                    Runnable r = pendingTasks.poll();
                    r.run();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the head's readiness: set at once for a non-video item, and for a video after its
     * texture's first frame.
     */
    @Override
    public boolean isEnabled(boolean flag) {
        MediaEntry entry = entries.size() > 0 ? entries.get(0) : null;
        return entry != null && entry.slot.ready;
    }

    // Vertex coordinates that fit the current item into the given viewport, keeping its aspect ratio
    @Override
    public float[] buildVertices(boolean flag, int width, int height) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        // Returns null with nothing current or a viewport without area.
        if (currentIndex < 0 || currentIndex >= mediaItems.size() || width <= 0 || height <= 0) {
            return null;
        }
        CropState current = mediaItems.get(currentIndex);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        float ratio = current.getAspectRatio('q', 870);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        float viewWidth = width;
        float viewHeight = height;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        int fitHeight;
        int fitWidth;
        // An item wider than the view gets full width and reduced height: ratio 16/9 in 1080x1920
        // gives fitHeight = (int)(1080 / 1.778) = 607.
        if (ratio > viewWidth / viewHeight) {
            opCounter += 1.0f;
            opCounter -= -1.0f;
            opCounter += 1.0f;
            opCounter -= -1.0f;
            fitHeight = (int) (viewWidth / ratio);
            fitWidth = width;
        } else {
            opCounter += 1.0f;
            opCounter -= -1.0f;
            fitWidth = (int) (ratio * viewHeight);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            fitHeight = height;
        }
        // The leftover fraction of each axis equals the inset per side in normalized device
        // coordinates, whose span is 2: (1920 - 607) / 1920 = 0.684 puts y between -0.316 and
        // 0.316.
        float marginX = (width - fitWidth) / viewWidth;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        float marginY = (height - fitHeight) / viewHeight;
        opCounter += 1.0f;
        opCounter -= -1.0f;
        // Corners as x, y pairs in triangle-strip order: bottom-left, bottom-right, top-left,
        // top-right.
        float[] vertices = new float[8];
        vertices[0] = marginX + -1.0F;
        vertices[1] = -1.0F + marginY;
        vertices[2] = 1.0F - marginX;
        vertices[3] = vertices[1];
        vertices[4] = vertices[0];
        vertices[5] = 1.0F - marginY;
        vertices[6] = vertices[2];
        vertices[7] = vertices[5];
        return vertices;
    }

    @Override
    public float[] buildSegments(boolean flag, int unused2) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (currentIndex < 0 || currentIndex >= mediaItems.size()) {
            return null;
        }
        CropState mg = mediaItems.get(currentIndex);
        opCounter += 1.0f;
        opCounter -= -1.0f;
        // Returns a copy so the caller cannot change the item's own corners.
        return (float[]) mg.corners.clone();
    }

    /**
     * Ignores a null clip; otherwise creates the audio manager on first use and adds the clip to
     * it.
     */
    public void addAudio(boolean visible, double opacity, AudioClip config) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (config == null) {
            return;
        }
        if (glRenderer == null) {
            glRenderer = new MusicPlayerManager();
        }
        opCounter += 1.0f;
        opCounter -= -1.0f;
        glRenderer.addPlayer(config);
        opCounter += 1.0f;
        opCounter -= -1.0f;
    }

    /**
     * Recomputes the total, then lands 2 ms into the target item, or at 0 for the first; with
     * durations 3000 and 5000, the third item gives 8002. This goes through the throttled seekTo,
     * so a call within SEEK_THROTTLE_MS of the last seek is dropped.
     */
    public void seekToMedia(float f, double frame, CropState targetMedia) {
        if (targetMedia == null) {
            return;
        }
        int targetIndex = mediaItems.indexOf(targetMedia);
        if (targetIndex < 0) {
            return;
        }
        updateTotalDuration(true, 1194);
        long seekPos = 0;
        if (targetIndex != 0) {
            seekPos = (long) (calcDuration(840, 'e', targetIndex - 1) + 2);
        }
        seekTo(seekPos);
        if (listener != null) {
            listener.onProgress(position, totalDuration);
        }
    }

    /**
     * Inserts after index, which must be an existing position, so an empty list cannot take media
     * here. The window is dropped and playback lands 2 ms into the item at index, the one before
     * the new media: with durations 3000 and 5000, index 1 gives 3002.
     */
    public void insertMedia(boolean unused2, CropState media, int index) {
        if (media == null || index < 0 || index >= mediaItems.size() || entries == null) {
            return;
        }
        releaseEntries(true, entries);
        mediaItems.add(index + 1, media);
        updateTotalDuration(true, 1194);
        long seekPos = 0;
        if (index != 0) {
            seekPos = (long) (calcDuration(840, 'e', index - 1) + 2);
        }
        seekWithReset('b', "m_last0", seekPos);
        if (listener != null) {
            listener.onProgress(position, totalDuration);
        }
    }

    /**
     * Removes the first equal item, then drops the window, recomputes the total and seeks to 0
     * past the throttle. If the list ends up empty, totalDuration keeps its old value and the seek
     * only moves the audio.
     */
    public void removeMedia(char unused2, boolean flag, boolean unused3, CropState media) {
        opCounter += 1.0f;
        opCounter -= -1.0f;
        if (media == null) {
            return;
        }
        boolean removed = mediaItems.remove(media);
        if (removed) {
            releaseEntries(true, entries);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            updateTotalDuration(true, 1194);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            seekWithReset('b', "m_last0", 0);
            opCounter += 1.0f;
            opCounter -= -1.0f;
            if (listener != null) {
                listener.onProgress(position, totalDuration);
            }
            opCounter += 1.0f;
            opCounter -= -1.0f;
        }
    }
}
