/*
 * Runs the video editor screen. It loads media picked on the previous screen, or a saved draft,
 * into a VideoPlaylistPlayer that feeds a GLSurfaceView renderer. It also lays out a horizontal
 * timeline with video, music, text and sticker tracks, which scroll with playback at 3000 ms per
 * Timing.thumbWidth pixels. toViewX and toTimelineX convert between timeline and screen positions
 * using scrollOffset and halfScreenWidth, and every start time placed on a track goes through the
 * same formula. Tool panels opened from the function list pause playback, hide the menu and sit
 * under that list; several close callbacks restore the menu and point the renderer back at the
 * main player. Text and GIF stickers share one ItemList keyed by sticker flags, their time ranges
 * decide visibility on each render, and export turns everything into an EditorProject that is
 * either shared or saved as a draft for restoreDraft to rebuild.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.RecorderRenderer;
import app.sticker.FrameTimer;
import app.sticker.TimedOverlay;
import app.sticker.MediaInfoReader;
import app.sticker.RecorderOverlay;
import app.sticker.CropState;
import app.sticker.TimedLayer;
import app.sticker.Playable;
import app.sticker.StickerBase;
import app.sticker.StickerFile;
import app.sticker.FilterModelLoader;
import app.media.GifSticker;
import app.media.AppPrefs;
import app.media.FilterParams;
import app.media.StickerManager;
import app.media.ItemList;
import app.media.Timing;
import app.media.FilterBase;
import app.media.MusicDownloadManager;
import app.media.MusicStore;
import app.draft.media.MusicLabel;
import app.draft.media.MusicClipTrack;
import app.draft.media.ConfigHolder;
import app.draft.media.StateListener;
import app.draft.media.FontLoader;
import app.draft.media.StickerState;
import app.draft.media.StickerRenderer;
import app.draft.media.DraftManager;
import app.media2.ItemListHolder;
import app.media2.DebugLog;
import app.media2.TrackedRecord;
import app.media2.ConfigDefaults;
import app.media2.TypefaceFile;
import app.media2.ExtendedLabelLocation;
import app.media2.VideoPlaylistPlayer;
import app.media2.ScreenMetrics;
import app.media2.SpacingItemDecoration;
import app.media2.LabelBitmapLoader;
import app.recorder.ui.TextRenderer;
import app.recorder.ui.ViewAttacher;
import app.recorder.ui.AddViewRunnable;
import app.recorder.ui.GifStickerTask;
import app.recorder.ui.StickerRunnable;
import app.recorder.ui.ItemLoader;
import app.recorder.ui.RecorderDispatchTask;
import app.recorder.ui.EmptyClickListener;
import app.recorder.ui.SelectModeOneClickListener;
import app.recorder.ui.SelectModeTwoClickListener;
import app.recorder.ui.SelectModeThreeClickListener;
import app.recorder.ui.AudioClip;
import app.recorder.ui.FinishConfirmListener;
import app.recorder.ui.RecorderFrameTask;
import app.recorder.ui.AttachListener;
import app.recorder.ui.ScrollOffsetTask;
import app.recorder.ui.AnalyticsHelper;
import app.recorder.ui.QualityClickListener;
import app.recorder.ui.ShowDialogClickListener;
import app.recorder.ui.AddPlayerViewTask;
import app.recorder.ui.NotifyAdapterTask;
import app.recorder.ui.ScrollTask;
import app.recorder.ui.PlayPauseClickListener;
import app.recorder.ui.ScrollListener;
import app.recorder.ui.EditorProject;
import app.recorder.ui.ViewFitRunnable;
import app.recorder.ui.ConfirmDialog;
import app.recorder.ui.Effect;
import app.recorder.ui.ItemPool;
import app.recorder.ui.PositionItem;
import app.recorder.ui.RecorderParcel;
import app.recorder.ui.FrameThumbRequest;
import app.recorder.ui.VideoFrameLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.quanevex.screen.recorder.BaseActivity;
import com.quanevex.screen.recorder.MainFuncAdapter;
import com.quanevex.screen.recorder.pkg0.Recorder_em_GlAnjb;
import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;
import com.quanevex.screen.recorder.view.FilterView;
import com.quanevex.screen.recorder.view.AnimatedStickerView;
import com.quanevex.screen.recorder.pkg0.Recorder_em_PanelView;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_AnijtRzxnh;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;
import com.quanevex.screen.recorder.view.sticker.StickerView;
import com.quanevex.screen.recorder.ui.editor.sticker.StickerPackPanel;
import com.quanevex.screen.recorder.widget.text.TextDrawer;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhAnjb;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhQthfq;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_XnslqjAnjb;
import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_AnijtJkkjhy;
import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;
import com.quanevex.screen.recorder.ui.result.share.ShareActivity;
import com.quanevex.screen.recorder.editor.timeline.view.sticker.StickerTrackView;
import com.quanevex.screen.recorder.ui.timeline.track.MultiRowTrackView;
import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;
import com.quanevex.screen.recorder.ui.editor.component.widget.CropPanelView;
import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView;
import com.umeng.analytics.MobclickAgent;


import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of the player, panels, tracks, sticker views and function
 * list, so each of those components calls back into this one activity. Each callback opens or
 * closes a panel, edits mediaList or a track, or forwards to the renderer and player.
 */
public class Recorder_em_AnijtRfnsFhynanyd extends BaseActivity
        implements VideoPlaylistPlayer.PlaybackListener,
        Recorder_em_RaNsxyfYjcyAnjb8.Listener, StickerPackPanel.Listener,
        MainFuncAdapter.FunctionClickListener, MultiRowTrackView.PositionMapper, CropPanelView.PreviewListener, Recorder_em_GlAnjb.Listener, ClipTrimView.TrimListener,
        Recorder_em_XnslqjAnjb.OnEditListener, Timing.ItemClickListener, Recorder_em_AtqzrjAnjb.PlaybackListener, Recorder_em_RzxnhAnjb.MusicTrimListener,
        Recorder_em_RzxnhQthfq.MusicListListener, Recorder_em_AnijtRzxnh.Listener, StateListener,
        FilterView.Callback, Recorder_em_JkkjhyAnjb.Listener, Recorder_em_WjhtwiAnjb.Listener {

    /**
     * Static, so every instance adds to the same value; it starts at 301 and is incremented
     * throughout the class.
     */
    public static float tickCounter = 361-60;
    public StickerManager stickerManager;
    public Recorder_em_RaNsxyfYjcyAnjb8 textStickerView;
    public Recorder_em_GlAnjb backgroundPanel;
    public Recorder_em_AtqzrjAnjb volumePanel;
    public FilterView filterPanel;
    public AudioClip extraAudio;
    public GLSurfaceView glSurfaceView;
    /**
     * The panel that currently owns the preview. Each close handler clears it only while it still
     * holds that handler's panel type, so a panel opened in the meantime is kept.
     */
    public Playable activePanel;
    public Recorder_em_AnijtJkkjhy videoTrack;
    public StickerTrackView stickerTrack;
    public View playButton;
    /**
     * Non-null only when the editor was opened from a draft intent extra and no media were handed
     * over statically; restoreDraft, the aspect choice in initEditor and onProgress all check it.
     */
    public EditorProject draftProject;
    /**
     * Created lazily by the effect tool or by restoreDraft; onEffectAdded adds to it without a
     * null check, so it must exist before a non-null effect arrives.
     */
    public ItemPool effectPool;
    public CropPanelView cropPanel;
    public ClipTrimView clipPanel;
    public Recorder_em_RzxnhAnjb musicPanel;
    public Recorder_em_JkkjhyAnjb effectPanel;
    public ViewGroup previewContainer;
    public RecyclerView timelineView;
    public Recorder_em_AnijtRzxnh musicTrack;
    /**
     * Half the screen width in pixels, set in initEditor. toViewX(0) with no scroll equals this
     * value, so time zero sits at the centre of the screen.
     */
    public int halfScreenWidth;
    public View effectOverlay;
    /**
     * The shared ItemList singleton with one ConfigDefaults per text or GIF sticker. pageIndex 2
     * marks text and 3 marks GIF, and loadedCount carries the sticker's flags, which findItem,
     * showSticker and hideSticker match on.
     */
    public ItemList stickerList;
    public ItemListHolder coverHolder;
    public ConstraintLayout containerLayout;
    public ConstraintLayout menuLayout;
    public Recorder_em_XnslqjAnjb singlePanel;
    public Recorder_em_RzxnhQthfq localMusicPanel;
    public Recorder_em_WjhtwiAnjb recordPanel;
    public FrameLayout fullToolLayout;
    public RecorderRenderer renderer;
    public VideoPlaylistPlayer player;
    public Recorder_em_AnijtYcy textTrack;
    public TextView currentTimeText;
    public TextView totalTimeText;
    /**
     * Ordered clips shown on the timeline and played by the player. Insert, delete and swap edit
     * it in place, then rebuild the Timing adapter from it.
     */
    public ArrayList<CropState> mediaList;
    /**
     * Chooses the outcome of export: true opens the share screen, false saves a draft and
     * finishes. The draft path sets it back to true.
     */
    public boolean shareOnExport = true;
    /**
     * Horizontal timeline scroll in pixels; resetScroll zeroes it and setScrollOffset writes it.
     * Example: offset 141 with halfScreenWidth 540 maps timeline x 141 to view x 540.
     */
    public int scrollOffset = 0;
    /**
     * Set when export releases the player before the share screen; the next onResume clears it,
     * re-adds music and restarts playback.
     */
    public boolean resumeAfterExport = false;
    /**
     * Limits the share analytics event to one per activity instance.
     */
    public boolean rateLogged = false;
    /**
     * Output aspect ratio as width divided by height. initEditor replaces values at or below zero
     * with 1, and both export and the sticker size fallback divide by it; 1.5 means 3:2.
     */
    public float mediaScale = 1f;
    /**
     * Set by restoreDraft so that the first idle progress callback of a draft pauses the player
     * once, after which it clears itself.
     */
    public boolean pauseOnProgress = false;

    /**
     * Static accessors give code that holds an activity reference direct read access to its views
     * and state; each one only returns the field.
     */
    public static ConstraintLayout getContainerLayout(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.containerLayout;
    }

    public static Recorder_em_AnijtJkkjhy getVideoTrack(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.videoTrack;
    }

    public static Recorder_em_AnijtRzxnh getMusicTrack(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.musicTrack;
    }

    public static Recorder_em_AnijtYcy getTextTrack(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.textTrack;
    }

    public static StickerTrackView getStickerTrack(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.stickerTrack;
    }

    public static float getMediaScale(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.mediaScale;
    }

    public static ViewGroup getPreviewContainer(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.previewContainer;
    }

    public static GLSurfaceView getGlSurfaceView(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.glSurfaceView;
    }

    public static CropPanelView getCropPanel(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.cropPanel;
    }

    public static Recorder_em_RzxnhQthfq getLocalMusicPanel(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.localMusicPanel;
    }

    public static FrameLayout getFullToolLayout(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.fullToolLayout;
    }

    public static VideoPlaylistPlayer getPlayer(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.player;
    }

    public static int getScrollOffset(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.scrollOffset;
    }

    public static RecyclerView getTimelineView(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.timelineView;
    }

    public static Playable getActivePanel(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.activePanel;
    }

    public static TextView getCurrentTimeText(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.currentTimeText;
    }

    public static ConstraintLayout getMenuLayout(Recorder_em_AnijtRfnsFhynanyd activity) {
        return activity.menuLayout;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        tickCounter++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tickCounter++;
        setContentView(com.beauty.magic.videoeditor.bestvideo.R.layout.record_em_anijt_fhynanyd_rfns);
        tickCounter++;
        containerLayout = (ConstraintLayout) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_g_nsin);
        fullToolLayout = (FrameLayout) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.video_full_tool);
        tickCounter++;
        if (containerLayout != null) {
            containerLayout.addOnAttachStateChangeListener(new AttachListener(this));
        }
        tickCounter++;

        // initEditor and register share one try block, so an exception in initEditor also skips
        // registration and no sticky events reach this instance.
        try {
            initEditor(782,true);
            tickCounter++;
            // The register(this) call here is paired with unregister(this) in onDestroy.
            EventBus.getDefault().register(this);
            tickCounter++;
        } catch (Exception e) {
            e.printStackTrace();
            tickCounter++;
        }
        // restoreDraft runs in its own try after initEditor, so draft music, stickers and effects
        // land on tracks and a player that already exist. A failure there leaves the editor open
        // with the media alone.
        try {
            restoreDraft("m_aft01",'b');
            tickCounter++;
        } catch (Exception e) {
            e.printStackTrace();
           tickCounter++;
        }
        // Logs the CommonRate event with the label edit each time the editor is created.
        AnalyticsHelper.logEvent(this,"CommonRate","Edit2Share","edit");
        tickCounter++;
    }

    /**
     * Releases the player before leaving EventBus, then records the destroy through DebugLog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tickCounter++;
        if (player != null) {
            player.release();
        }
        tickCounter++;
        EventBus.getDefault().unregister(this);
        tickCounter++;
        DebugLog.track("onDestroy", "Main onDestroy");
        tickCounter++;
    }

    /**
     * Back never leaves directly. It first tries to close an open panel, and only when none is
     * open does it show ConfirmDialog with a FinishConfirmListener for this activity. Both paths
     * consume the key by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        tickCounter++;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // closeOpenPanel closes at most one panel per press, so several open panels need
            // several presses.
            if(closeOpenPanel('j','c',546)) return true;
            new ConfirmDialog(new FinishConfirmListener(this), this).show();
            tickCounter++;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pausing here stops playback while the activity is hidden; MobclickAgent.onPause pairs with
     * the MobclickAgent.onResume call in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        tickCounter++;
        if (player != null) {
            player.pause();
        }
        tickCounter++;
        MobclickAgent.onPause(this);
        tickCounter++;
    }

    /**
     * Audio is re-added only when returning from the share screen after export. Each clip
     * currently on musicTrack is handed to the player again and playback restarts; otherwise only
     * the analytics session resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumeAfterExport) {
            resumeAfterExport = false;
            if (player != null) {
                if (musicTrack != null && musicTrack.getCount() > 0) {
                    // Each item returned by copyItems passes its clipSource to the player, the
                    // same AudioClip type onClipChosen adds.
                    for (MusicClipTrack item : musicTrack.copyItems(true, "m_tems1", 'b')) {
                        player.addAudio(true,626, item.clipSource);
                    }
                }
                player.play();
            }
        }
        MobclickAgent.onResume(this);
    }

    /**
     * Toggles mirroring of the player's current media and mirrors its geometry twice. The corners
     * are mirrored around the centre of the rectangle from computeBounds, and mappedCorners around
     * 0.5 in the unit square. Returns quietly when there is no player or no current media.
     */
    @Override
    public void flipMedia() {
        tickCounter++;
        if (player == null) return;
        CropState crop = player.getCurrentMedia(781, 870);
        tickCounter++;
        if (crop == null) return;
        crop.mirrored = !crop.mirrored;
        // computeBounds may return null; then only the mirrored flag changes and both point arrays
        // stay as they were.
        final RectF displayRect = crop.computeBounds(618,true, 637, crop.corners);
        if (displayRect != null) {
            final Matrix matrix = new Matrix();
            // a rotated media flips along the other axis
            if (crop.rotation == 90 || crop.rotation == 270) {
                matrix.postScale(1, -1, displayRect.centerX(), displayRect.centerY());
            } else {
                matrix.postScale(-1, 1, displayRect.centerX(), displayRect.centerY());
            }
            matrix.mapPoints(crop.corners);

            // mappedCorners hold 0..1 coordinates, so scaling x by -1 about 0.5 maps x to 1 - x.
            // Example: 0.2 becomes 0.8, and y is kept.
            final Matrix matrix2 = new Matrix();
            matrix2.postScale(-1f, 1f, .5f, .5f);
            matrix2.mapPoints(crop.mappedCorners);
        }
        tickCounter++;
        // A redraw is requested only while paused; during playback nothing extra is requested
        // here.
        if (!player.isPlaying() && glSurfaceView != null) {
            glSurfaceView.requestRender();
        }
        tickCounter++;
    }

    /**
     * Does nothing while a crop panel exists. It edits one media: the player's current one, or the
     * last in mediaList when the player reports none, with a toast when both are missing. The GL
     * preview is hidden until onCropPanelClosed shows it again.
     */
    @Override
    public void openCropPanel() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (null == cropPanel) {
            if (player != null) {
                CropState media = player.getCurrentMedia(781, 870);
                // mediaList is read without a null check, so initEditor must already have created
                // it.
                if (media == null && mediaList.size() > 0) {
                    media = mediaList.get(mediaList.size() - 1);
                }
                if (media == null) {
                    Toast.makeText(this, "Please select a Media", Toast.LENGTH_SHORT).show();
                    return;
                }
                glSurfaceView.setVisibility(View.GONE);
                cropPanel = new CropPanelView(this);
                cropPanel.setListener(this);
                // ViewAttacher is posted rather than run now, so it runs on a later pass of the UI
                // thread queue; bindMediaList below therefore runs before it.
                if (fullToolLayout != null) {
                    fullToolLayout.post(new ViewAttacher(this));
                }

                // The crop panel gets a new one-element list holding the same CropState object
                // that getCurrentMedia returned, not mediaList itself.
                List<CropState> mediaClips = new ArrayList<>();
                mediaClips.add(media);
                cropPanel.bindMediaList(mediaClips);
            }
        }
    }

    /**
     * Handles only sticky PositionItem events whose index is 17; others stay sticky and untouched.
     * The event is removed first so a later register does not deliver it again. The
     * StickerPackPanel is added full width with wrap-content height and pinned to the parent's
     * bottom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(PositionItem recorderTextInfo) {
        if (recorderTextInfo != null && recorderTextInfo.index == 17) {
            EventBus.getDefault().removeStickyEvent(recorderTextInfo);
            tickCounter++;
            StickerPackPanel packPanel = new StickerPackPanel(this, this);
            packPanel.setPack(recorderTextInfo.path);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, -2);
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            containerLayout.addView(packPanel, params);
        }
    }

    /**
     * Consumes a sticky TrackedRecord and adds its AudioClip through onClipChosen, the same path
     * draft music takes. A record with a null item is still removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMusicEvent(TrackedRecord trackedItem) {
        if (trackedItem != null) {
            EventBus.getDefault().removeStickyEvent(trackedItem);
            if (trackedItem.item != null) {
                onClipChosen(trackedItem.item);
            }
        }
    }

    /**
     * Only clears the reference and shows the GL preview again; playback is not restarted and the
     * player is not rebound.
     */
    @Override
    public void onCropPanelClosed() {
        cropPanel = null;
        glSurfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Pauses only while playing, so a call while paused changes nothing.
     */
    @Override
    public void pausePlayback() {
        tickCounter++;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        tickCounter++;
    }

    /**
     * Rotates the current media by a quarter turn, adding 270 instead of 90 when it is mirrored,
     * which is the opposite quarter turn. The raw sum is passed: rotation 270 plus 90 gives 360,
     * and any wrapping is left to rotate.
     */
    @Override
    public void rotateMedia() {
        tickCounter++;
        if (player == null) return;
        CropState media = player.getCurrentMedia(781, 870);
        tickCounter++;
        if (media == null) return;
        if (media.mirrored) {
            media.rotate(media.rotation + 270);
            tickCounter++;
        } else {
            media.rotate(media.rotation + 90);
        }
        tickCounter++;
        if (!player.isPlaying() && glSurfaceView != null ) {
            glSurfaceView.requestRender();
        }
        tickCounter++;
    }

    /**
     * Restores the main menu, posts a layout refresh and points the renderer back at the main
     * player. activePanel is cleared only if it is still a Recorder_em_XnslqjAnjb, so a panel
     * opened since is kept.
     */
    @Override
    public void onSinglePanelClosed() {
        singlePanel = null;
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        requestLayoutUpdate(1164, 'n');
        bindPlayer("m_onet4", 654, 679, 644, 674, player);
        if (activePanel instanceof Recorder_em_XnslqjAnjb) {
            activePanel = null;
        }
    }

    /**
     * Static entry point for code that holds only an activity reference; it passes its arguments
     * straight to export.
     */
    public static void startExport(Recorder_em_AnijtRfnsFhynanyd activity, boolean share, String tag, int resolution) {
        activity.export(share, tag, resolution);
    }

    /**
     * Sets all four track views to one width: the player's duration in pixels plus one screen
     * width. It skips everything when there is no player or the duration is negative. Example: if
     * millisToPixels gives 940 and the screen is 1080 px wide, every track becomes 2020 px.
     */
    public final void updateTrackWidths(float tag, int callMethod) {
        tickCounter++;
        if (player != null && player.getDuration() >= 0) {
            float scrollX = Timing.millisToPixels(player.getDuration()) + ScreenMetrics.getScreenWidth(this);
            tickCounter++;
            int width = (int) scrollX;
            // setViewWidth ignores a null view or one without layout params, so a missing track is
            // skipped instead of failing.
            setViewWidth(605 - 303, 368 - 7, width, videoTrack);
            tickCounter++;
            setViewWidth(635 - 333, 398 - 37, width, musicTrack);
            tickCounter++;
            setViewWidth(605 - 303, 368 - 7, width, textTrack);
            tickCounter++;
            setViewWidth(635 - 333, 398 - 37, width, stickerTrack);
            tickCounter++;
        }
    }

    /**
     * Converts a timeline x to a view x. Example: toViewX(200) with halfScreenWidth 540 and
     * scrollOffset 100 gives 640, and toTimelineX(640) gives 200 back.
     */
    @Override
    public float toViewX(float vX) {
        tickCounter++;
        return halfScreenWidth + vX - scrollOffset;
    }

    /**
     * Opens the volume panel only when none is attached. The current media must be an Effect; a
     * null media or an image shows a toast instead, after playback was already paused. The panel
     * goes under the function list like the other tool panels and hides the menu.
     */
    public void showVolumeEditor(float volume) {
        if (volumePanel == null || volumePanel.getParent() == null) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                }

                CropState clip = player.getCurrentMedia(781, 870);
                if (!(clip instanceof Effect)) {
                    Toast.makeText(this, "Image can not adjust volume", Toast.LENGTH_SHORT).show();
                    return;
                }

                volumePanel = new Recorder_em_AtqzrjAnjb(this, clip);
                volumePanel.setListener(this);
                activePanel = volumePanel;
                volumePanel.attachPlayer(1501.0F);
                volumePanel.setId(View.generateViewId());
                containerLayout.addView(volumePanel, new ConstraintLayout.LayoutParams(-1, -2));
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(containerLayout);
                // In ConstraintSet the side codes 3 and 4 are TOP and BOTTOM and 0 is the parent.
                // So the panel's bottom meets the parent's bottom and its top meets the bottom of
                // the function list.
                constraintSet.connect(volumePanel.getId(), 4, 0, 4);
                constraintSet.connect(volumePanel.getId(), 3, com.beauty.magic.videoeditor.bestvideo.R.id.record_em_mtrj_rfns_kzsh, 4);
                constraintSet.applyTo(containerLayout);
                if (menuLayout != null)
                    menuLayout.setVisibility(View.GONE);
                requestLayoutUpdate(1164, 'n');
           }
       }
    }

    /**
     * Restores the menu and queues ScrollOffsetTask for the index on the timeline. It is posted
     * after the layout refresh request, so the UI thread handles the refresh first.
     */
    @Override
    public void onMediaChanged(int index) {
        tickCounter++;
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        tickCounter++;
        requestLayoutUpdate(1164, 'n');
        tickCounter++;
        timelineView.post(new ScrollOffsetTask(this, index));
        tickCounter++;
    }

    /**
     * Jumps playback to the media at index; without a player the call is ignored.
     */
    @Override
    public void selectMedia(int index) {
        tickCounter++;
        if (player != null) {
            player.seekToMedia(index);
        }
        tickCounter++;
    }

    /**
     * Same close steps as onSinglePanelClosed, clearing activePanel only while it is still a
     * Recorder_em_RzxnhAnjb.
     */
    @Override
    public void onMusicPanelClosed() {
        musicPanel = null;
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        requestLayoutUpdate(1164, 'n');
        bindPlayer("m_onet4", 654, 679, 644, 674, player);
        if (activePanel instanceof Recorder_em_RzxnhAnjb) {
            activePanel = null;
        }
    }

    /**
     * Only drops the reference; the menu, layout and renderer binding are left as they are.
     */
    @Override
    public void onLocalMusicPanelClosed() {
        tickCounter++;
        localMusicPanel = null;
        tickCounter++;
    }

    /**
     * Same close steps as the single and music panels, for the volume panel.
     */
    @Override
    public void onVolumePanelClosed() {
        volumePanel = null;
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        requestLayoutUpdate(1164, 'n');
        bindPlayer("m_onet4", 654, 679, 644, 674, player);
        if (activePanel instanceof Recorder_em_AtqzrjAnjb) {
            activePanel = null;
        }
    }

    /**
     * Redraws the music track, then seeks the player to its own current position, keeping the time
     * point while making the player seek again after the music edit.
     */
    @Override
    public void onMusicTrackChanged() {
        tickCounter++;
        if (musicTrack != null) {
            musicTrack.invalidate();
        }
        tickCounter++;
        if (player != null) {
            player.seekTo(player.getCurrentPosition());
        }
        tickCounter++;
    }

    /**
     * Same close steps as the other tool panels, clearing activePanel only while it is still a
     * FilterView.
     */
    @Override
    public void onFilterPanelClosed() {
        filterPanel = null;
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        requestLayoutUpdate(1164, 'n');
        bindPlayer("m_onet4", 654, 679, 644, 674, player);
        if (activePanel instanceof FilterView) {
            activePanel = null;
        }
    }

    /**
     * Seeks to the current position, so playback stays at the same time but seeks again.
     */
    @Override
    public void refreshPlayback() {
        if (player != null) {
            player.seekTo(player.getCurrentPosition());
        }
    }

    /**
     * Unlike the single, music, volume, filter and clip handlers, it neither rebinds the player
     * nor touches activePanel; it only restores the menu and posts a layout refresh.
     */
    @Override
    public void onBackgroundPanelClosed() {
        backgroundPanel = null;
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        requestLayoutUpdate(1164, 'n');
    }

    /**
     * Hides each of the text, music and sticker tracks that is visible but holds no items, posting
     * a layout refresh for each one hidden; the video track is never hidden. Always returns 0, and
     * all three track fields must be non-null. Example: an empty visible music track and a text
     * track with two items give one hidden track and one refresh.
     */
    @Override
    public float hideEmptyTracks() {
        if (textTrack.getVisibility() == View.VISIBLE && textTrack.getCount() <= 0) {
            textTrack.setVisibility(View.GONE);
            requestLayoutUpdate(1164, 'n');
        }
        if (musicTrack.getVisibility() == View.VISIBLE && musicTrack.getCount() <= 0) {
            musicTrack.setVisibility(View.GONE);
            requestLayoutUpdate(1164, 'n');
        }
        if (stickerTrack.getVisibility() == View.VISIBLE && stickerTrack.getCount() <= 0) {
            stickerTrack.setVisibility(View.GONE);
            requestLayoutUpdate(1164, 'n');
        }
        return 0f;
    }

    /**
     * Chooses media the same way as openCropPanel, falling back to the last entry of mediaList,
     * but adds the ClipTrimView straight into containerLayout and makes it activePanel. Nothing
     * opens while a clip panel is attached.
     */
    @Override
    public void openClipPanel() {
        if (null == clipPanel || clipPanel.getParent() == null) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                }
                CropState media = player.getCurrentMedia(781, 870);
                if (media == null && mediaList.size() > 0) {
                    media = mediaList.get(mediaList.size() - 1);
                }
                if (media == null) {
                    Toast.makeText(this, "Please select a Media", Toast.LENGTH_SHORT).show();
                    return;
                }

                clipPanel = new ClipTrimView(this, media);
                activePanel = clipPanel;
                clipPanel.setListener(this);
                clipPanel.loadPlaylist(1501.0F);
                clipPanel.setId(View.generateViewId());
                containerLayout.addView(clipPanel, new ConstraintLayout.LayoutParams(-1, -2));
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(containerLayout);
                // Same placement as the volume panel: bottom to the parent's bottom, top to the
                // function list's bottom.
                constraintSet.connect(clipPanel.getId(), 4, 0, 4);
                constraintSet.connect(clipPanel.getId(), 3, com.beauty.magic.videoeditor.bestvideo.R.id.record_em_mtrj_rfns_kzsh, 4);
                constraintSet.applyTo(containerLayout);

                if (menuLayout != null) {
                    menuLayout.setVisibility(View.GONE);
                }
                requestLayoutUpdate(1164, 'n');
            }
        }
    }

    /**
     * Static entry point for posting the layout refresh from code that holds only an activity
     * reference.
     */
    public static void postLayoutUpdate(Recorder_em_AnijtRfnsFhynanyd activity, int cacheType, char background) {
        activity.requestLayoutUpdate(cacheType, background);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MusicLabel event) {
        if (event != null && !TextUtils.isEmpty(event.label)) {
            EventBus.getDefault().removeStickyEvent(event);
            // Sticky events arrive while the editor is created: the sticker waits for the layout.
            containerLayout.post(new GifStickerTask(this, event.label));
        }
    }

    /**
     * Static entry point to closeOpenPanel; returns true when a panel was closed.
     */
    public static boolean closePanels(Recorder_em_AnijtRfnsFhynanyd activity, char p, char b, int e) {
        return activity.closeOpenPanel(p, b, e);
    }

    /**
     * Removes a media from mediaList unless it is the only one, which shows a toast instead. The
     * media must be both in mediaList and known to the player, otherwise nothing changes.
     * RecorderDispatchTask is posted with the removed media so it runs after the adapter swap.
     */
    @Override
    public void deleteMedia(CropState media) {
        if (media == null) {
            return;
        }
        if (mediaList.size() == 1) {
            Toast.makeText(this, "can not delete media any more", Toast.LENGTH_SHORT).show();
            return;
        }
        int index = mediaList.indexOf(media);
        int mediaIndex = player.findMedia(true, media);
        if (index >= 0 && mediaIndex >= 0) {
            mediaList.remove(media);
            // Scrolling to position 0 and resetScroll bring the view and the stored offset back to
            // zero before the adapter is replaced, so toViewX matches what is shown.
            timelineView.scrollToPosition(0);
            resetScroll(true, 986, scrollOffset);
            Timing adapter = new Timing(mediaList);
            adapter.listener = this;
            timelineView.setAdapter(adapter);
            timelineView.post(new RecorderDispatchTask(this, media));
            updateTrackWidths(1075, 1074);
        }
    }

    /**
     * Stores a new timeline scroll offset and returns it, so a caller can assign and use the value
     * in one expression.
     */
    public static int setScrollOffset(Recorder_em_AnijtRfnsFhynanyd activity, int offset) {
        activity.scrollOffset = offset;
        return offset;
    }

    /**
     * Creates the local music panel when none is attached and posts AddViewRunnable to
     * fullToolLayout. If fullToolLayout was not found the panel is still created, but nothing is
     * posted.
     */
    @Override
    public void openLocalMusicPanel() {
        if (null == localMusicPanel || localMusicPanel.getParent() == null) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                }
                localMusicPanel = new Recorder_em_RzxnhQthfq(this,this);
                localMusicPanel.setListener(this);
                if (fullToolLayout != null) {
                    fullToolLayout.post(new AddViewRunnable(this));
                }
            }
        }
    }

    /**
     * Builds the editor in a fixed order: image loaders and fonts, the media source, the preview
     * and player, the function list, the timeline and its four tracks, then the sticker manager
     * and text sticker view. Later steps depend on earlier ones: tracks need timelineView, and
     * tracks receive stickerManager only after it exists.
     */
    public final void initEditor(double tag, boolean load) {
        tickCounter++;
        tickCounter++;
        try {
            // Glide.get returns the process-wide Glide instance, so both append calls extend a
            // shared registry; append places each loader after those already registered for the
            // same model and resource types.
            Registry frameRegistry = Glide.get((Context) this).getRegistry();
            VideoFrameLoader.Factory frameFactory = new VideoFrameLoader.Factory(getApplicationContext());
            frameRegistry.append(FrameThumbRequest.class, Bitmap.class, frameFactory);
            tickCounter++;
            Registry filterRegistry = Glide.get((Context) this).getRegistry();
            FilterModelLoader.Factory filterFactory = new FilterModelLoader.Factory(getApplicationContext());
            filterRegistry.append(ConfigHolder.class, Bitmap.class, filterFactory);
            tickCounter++;
            // Loads the music list and fonts up front. Any exception in this block is printed, and
            // setup goes on with whatever was loaded.
            MusicStore.getInstance().loadMusicList(getApplicationContext());
            tickCounter++;
            loadFonts(589.0F, 546);
            tickCounter++;
        } catch (Exception e) {
            e.printStackTrace();
            tickCounter++;
        }
        tickCounter++;
        tickCounter++;
        // Media picked on the previous screen (the static selectedItems) takes precedence over a
        // draft in the intent. The static list is copied first, then cleared and set to null, so a
        // later editor launch cannot reuse it.
        List<CropState> selected = Recorder_em_RjinfUnhpjwFhynanyd.selectedItems;
        if (selected != null && selected.size() > 0) {
            mediaList = new ArrayList<>();
            tickCounter++;
            mediaList.addAll(Recorder_em_RjinfUnhpjwFhynanyd.selectedItems);
            tickCounter++;
            Recorder_em_RjinfUnhpjwFhynanyd.selectedItems.clear();
            tickCounter++;
            Recorder_em_RjinfUnhpjwFhynanyd.selectedItems = null;
            tickCounter++;
        } else if ((draftProject = (EditorProject) getIntent().getParcelableExtra("draft")) != null) {
            mediaList = new ArrayList<>();
            tickCounter++;
            List<CropState> draftMedia = draftProject.mediaList;
            // A draft with no media list leaves mediaList empty, so the player block below is
            // skipped.
            if (draftMedia != null) {
                mediaList.addAll(draftMedia);
            }
            tickCounter++;
        } else {
            // With neither source, the user is asked to pick media and the activity finishes;
            // mediaList stays null.
            Toast.makeText(this, "please select Video or Image", Toast.LENGTH_SHORT).show();
            tickCounter++;
            finish();
            tickCounter++;
        }
        tickCounter++;
        // thumbWidth is static, and -1 means it has not been computed yet, so the calculation runs
        // once per process. Example: a 60 px dimension and 4 px padding give (int) 90 + 4 = 94 px
        // per 3000 ms.
        if (Timing.thumbWidth == -1.0F) {
            Timing.thumbPadding = (int) getResources()
                    .getDimension(com.beauty.magic.videoeditor.bestvideo.R.dimen.record_em_uwjanjb_utnsyjw_mjnlmy);
            tickCounter++;
            Timing.thumbWidth = (int) (getResources()
                    .getDimension(com.beauty.magic.videoeditor.bestvideo.R.dimen.record_em_uwjanjb_mjnlmy) * 1.5F) + Timing.thumbPadding;
            tickCounter++;
        }
        // The timeline origin in pixels, used by toViewX and by every x computed from a start
        // time.
        halfScreenWidth = ScreenMetrics.getScreenWidth(this) / 2;
        tickCounter++;
        playButton = findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_uqfd_gym_mtrj);
        tickCounter++;
        effectOverlay = findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_jkkjhy_tu_u);
        tickCounter++;
        try {
            // The preview and player are set up only when there is media. With none,
            // glSurfaceView, renderer and player stay null, and the null checks elsewhere skip
            // them.
            if (mediaList != null && mediaList.size() != 0) {
                glSurfaceView = (GLSurfaceView) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_anijt_xzwkfhj);
                previewContainer = (ViewGroup) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_lq_ufwjsy);
                // The renderer must exist before bindPlayer, which sets it up from the player.
                renderer = new RecorderRenderer(glSurfaceView);
                player = new VideoPlaylistPlayer(this);
                bindPlayer("m_onet4", 654, 679.0F, 644.0, 674.0, player);
                // A draft's stored output size sets the aspect. The float cast avoids integer
                // division: 1280 by 720 gives about 1.78 instead of 1.
                if (draftProject != null) {
                    mediaScale = (float) draftProject.width / draftProject.height;
                } else {
                    mediaScale = mediaList.get(0).getAspectRatio('q', 870);
                }
                // A ratio at or below zero falls back to a square, 1.0, so later divisions by
                // mediaScale stay positive.
                if (mediaScale <= 0.0F) {
                    mediaScale = 1.0F;
                }
                // The layout refresh is only posted, so ViewFitRunnable runs after setMediaList
                // below has run on the UI thread.
                requestLayoutUpdate(1164, 'n');
                player.setMediaList(mediaList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tickCounter++;
        menuLayout = (ConstraintLayout) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_uwjanjb_u);
        tickCounter++;
        findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_xfaj_gys).setOnClickListener(new QualityClickListener(this));
        tickCounter++;
        findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_gfhp_gys).setOnClickListener(new ShowDialogClickListener(this));
        tickCounter++;
        try {
            if (glSurfaceView != null) {
                glSurfaceView.setOnClickListener(new PlayPauseClickListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tickCounter++;
        // The function list is a horizontal RecyclerView whose MainFuncAdapter reports taps to
        // onFunctionClick; its id is also the anchor the tool panels are placed under.
        RecyclerView functionList = (RecyclerView) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_mtrj_rfns_kzsh);
        tickCounter++;
        functionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tickCounter++;
        functionList.setAdapter(new MainFuncAdapter(this));
        tickCounter++;
        timelineView = (RecyclerView) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_au_wa);
        videoTrack = (Recorder_em_AnijtJkkjhy) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_ni_jkkjhyQfdtzy);
        // The video track height comes from getTrackHeight, the same value getTracksHeight adds
        // for it.
        ViewGroup.LayoutParams layoutParams = videoTrack.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (int) videoTrack.getTrackHeight(true, (Context) this);
            videoTrack.setLayoutParams(layoutParams);
        }
        // Each track is linked to timelineView, and the text and sticker tracks also get this
        // activity as PositionMapper, so they convert positions through toViewX and toTimelineX.
        videoTrack.setRecyclerView(true, timelineView);
        musicTrack = (Recorder_em_AnijtRzxnh) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_rzxnhQfdtzy);
        musicTrack.setRecyclerView(true, timelineView);
        musicTrack.setListener(this);
        textTrack = (Recorder_em_AnijtYcy) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_ycyQfdtzy);
        textTrack.setRecyclerView(true, timelineView);
        textTrack.setPositionMapper(true, (MultiRowTrackView.PositionMapper) this);
        stickerTrack = (StickerTrackView) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_xynhpjwQfdtzy);
        stickerTrack.setRecyclerView(true, timelineView);
        stickerTrack.setPositionMapper(true, (MultiRowTrackView.PositionMapper) this);
        videoTrack.setOnClickListener(new EmptyClickListener(this));
        musicTrack.setOnClickListener(new SelectModeOneClickListener(this));
        textTrack.setOnClickListener(new SelectModeTwoClickListener(this));
        stickerTrack.setOnClickListener(new SelectModeThreeClickListener(this));
        tickCounter++;
        // Track widths are set once the tracks exist and the player has its media; without a
        // player the call does nothing.
        updateTrackWidths(1075.0F, 1074);
        tickCounter++;
        timelineView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The spacing decoration gets halfScreenWidth and the same padding dimension that
        // initEditor adds into thumbWidth.
        timelineView.addItemDecoration(new SpacingItemDecoration(halfScreenWidth,
                (int) getResources()
                .getDimension(com.beauty.magic.videoeditor.bestvideo.R.dimen.record_em_uwjanjb_utnsyjw_mjnlmy)));
        // The Timing adapter is built from mediaList and reports back to this activity through its
        // listener field; every media change below builds a new one the same way.
        Timing adapter = new Timing(mediaList);
        adapter.listener = this;
        timelineView.setAdapter(adapter);
        timelineView.addOnScrollListener(new ScrollListener(this));
        tickCounter++;
        tickCounter++;
        AnimatedStickerView stickerView = (AnimatedStickerView) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_xynhpjw_hfsafx);
        // stickerManager wraps the AnimatedStickerView from the layout; playerRequestRender later
        // drives its time.
        stickerManager = new StickerManager(stickerView);
        ItemList.markChar++;
        ItemList.markFloat += 1.0F;
        ItemList.markChar++;
        // ItemList.Holder.INSTANCE is one shared instance, so its three lists are emptied here to
        // keep stickers from an earlier editor out of this one.
        ItemList itemList = ItemList.Holder.INSTANCE;
        ItemList.markChar++;
        ItemList.markFloat += 1.0F;
        ItemList.markChar++;
        List<ConfigDefaults> pendingItems = itemList.leftItems;
        if (pendingItems != null) {
            pendingItems.clear();
        }
        List<ConfigDefaults> removedItems = itemList.rightItems;
        if (removedItems != null) {
            removedItems.clear();
        }
        itemList.otherItems.clear();
        ItemList.markChar++;
        ItemList.markFloat += 1.0F;
        ItemList.markChar++;
        stickerList = itemList;
        // setCallback hands the manager stickerList, and playerRequestRender walks
        // manager.callback to show or hide stickers by time.
        stickerManager.setCallback("m_rManager01", 1195.0F, stickerList);
        textStickerView = (Recorder_em_RaNsxyfYjcyAnjb8) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_nsxyf_yjcy_anjb);
        // The text controller is attached to the same sticker view and also given to
        // stickerManager, so text and GIF stickers share one sticker view.
        textStickerView.getTextController(781.0F, 788.0, 'a').attach(1268.0, 1309.0F, stickerView);
        stickerManager.setTextController(2989.0F, textStickerView.getTextController(781.0F, 788.0, 'a'));
        if (textTrack != null) {
            textTrack.attachManager('i', 1094.0, stickerManager);
        }
        if (stickerTrack != null) {
            stickerTrack.setManager('i', 1094.0, stickerManager);
        }
        // Registers this activity with the text sticker view as its listener.
        textStickerView.setTextListener(918, "m_shAddTe1", 974.0, this);
        tickCounter++;
        // The current and total time labels are updated from onProgress.
        currentTimeText = (TextView) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_rfns_hzwwjsy_rx);
        tickCounter++;
        totalTimeText = (TextView) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_rfns_ytyfq_rx);
        tickCounter++;
        tickCounter++;
    }

    /**
     * Selects an existing sticker. Recycled bitmaps are first pruned from stickerManager.bitmaps,
     * then the sticker's current bitmap is added and it becomes the selected sticker. Does nothing
     * when stickerList or the sticker is null.
     */
    public void onStickerChosen(StickerRenderer sticker) {
        tickCounter++;
        if (stickerList != null && sticker != null) {
            ConfigDefaults item = stickerList.findItem('r',"m_rBy3",'j', true, 572.0, sticker.flags);
            tickCounter++;
            if (item != null) {
                tickCounter++;
            }
            if (stickerManager != null) {
                if (stickerManager.bitmaps != null) {
                    int count = stickerManager.bitmaps.size();
                    int i = 0;
                    // drop recycled bitmaps; the index stays on a removed entry
                    while (i < count) {
                        // Example: bitmaps [r, b] with r recycled and count 2. At i 0 r is
                        // removed, leaving [b]; at i 0 again b is kept and i becomes 1; at i 1 the
                        // index is past the new size of 1, so it just advances and the loop ends.
                        if (i < stickerManager.bitmaps.size()) {
                            Bitmap bitmap = stickerManager.bitmaps.get(i);
                            if (bitmap != null && bitmap.isRecycled()) {
                                stickerManager.bitmaps.remove(i);
                                continue;
                            }
                        }
                        i++;
                    }
                }

                tickCounter++;
                Bitmap bitmap = sticker.getBitmap();
                tickCounter++;
                if (bitmap != null) {
                    stickerManager.addBitmap(1879.0F, bitmap);
                    tickCounter++;
                }
                stickerManager.setSelectedSticker("m_cker012",'v',882, sticker);
                tickCounter++;
            }
        }
    }

    /**
     * Does not clear effectPanel or activePanel. It restores the menu, posts ScrollTask for the
     * index after the layout refresh, and hides the effect overlay that was shown when the panel
     * opened.
     */
    @Override
    public void onEffectPanelClosed(int index) {
        tickCounter++;
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        tickCounter++;
        requestLayoutUpdate(1164, 'n');
        tickCounter++;
        timelineView.post(new ScrollTask(this, index));
        tickCounter++;
        if (effectOverlay != null) {
            effectOverlay.setVisibility(View.GONE);
        }
        tickCounter++;
    }

    /**
     * Same close steps as the other tool panels, clearing activePanel only while it is still a
     * ClipTrimView.
     */
    @Override
    public void onClipPanelClosed() {
        tickCounter++;
        clipPanel = null;
        tickCounter++;
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
        tickCounter++;
        requestLayoutUpdate(1164, 'n');
        tickCounter++;
        bindPlayer("m_onet4", 654, 679, 644, 674, player);
        tickCounter++;
        if (activePanel instanceof ClipTrimView) {
            activePanel = null;
        }
        tickCounter++;
    }

    @Override
    public void onMediaAdded(CropState existingMedia, CropState addedMedia) {
        insertMedia(existingMedia, addedMedia);
    }

    /**
     * Forwards to playerRequestRender, which also updates sticker visibility for the current time.
     */
    @Override
    public void onRenderRequest(boolean result) {
        playerRequestRender(result);
    }

    /**
     * Rebuilds the timeline after a media change. Scroll and offsets go back to zero, a fresh
     * Timing adapter is set, StickerRunnable is posted with the media and track widths are
     * recomputed. Skipped when the timeline or player is missing.
     */
    @Override
    public void refreshTimeline(CropState media) {
        tickCounter++;
        if (timelineView == null || player == null) return;
        timelineView.scrollToPosition(0);
        tickCounter++;
        resetScroll(true, 986, scrollOffset);
        tickCounter++;
        Timing adapter = new Timing(mediaList);
        adapter.listener = this;
        timelineView.setAdapter(adapter);
        tickCounter++;
        timelineView.post(new StickerRunnable(this, media));
        tickCounter++;
        updateTrackWidths(1075,1074);
        tickCounter++;
    }

    /**
     * Opening with an existing clip skips the three-item limit that openMusicPanel applies to new
     * clips.
     */
    @Override
    public void editMusic(MusicClipTrack audio) {
        openMusicPanel(620, 667, audio);
    }

    /**
     * Example: view x 640 with scrollOffset 100 and halfScreenWidth 540 gives 200, the inverse of
     * toViewX.
     */
    @Override
    public float toTimelineX(float rX) {
        tickCounter++;
        // timeline x = view x + scroll offset - half screen width
        return rX + scrollOffset - halfScreenWidth;
    }

    /**
     * Sums the heights of the visible tracks; a null or hidden track adds nothing. Example: video
     * 120, music 60, text hidden and sticker 60 give 240.
     */
    public static int getTracksHeight(Recorder_em_AnijtRfnsFhynanyd activity, int defaultHeight, float ratio) {
        int height = 0;
        if (activity.videoTrack != null && activity.videoTrack.getVisibility() == View.VISIBLE) {
            height = (int) (activity.videoTrack.getTrackHeight(true, (Context) activity) + 0);
        }
        if (activity.musicTrack != null && activity.musicTrack.getVisibility() == View.VISIBLE) {
            height = (int) (activity.musicTrack.getTrackHeight(true, (Context) activity) + height);
        }
        if (activity.textTrack != null && activity.textTrack.getVisibility() == View.VISIBLE) {
            height = (int) (activity.textTrack.getTrackHeight(true, (Context) activity) + height);
        }
        return activity.stickerTrack != null && activity.stickerTrack.getVisibility() == View.VISIBLE
                ? (int) (activity.stickerTrack.getTrackHeight(true, (Context) activity) + height) : height;
    }

    /**
     * Applies the media's shape to the renderer's filter; without media or renderer nothing
     * happens.
     */
    @Override
    public void onMediaChanged(CropState media) {
        if (media != null && renderer != null) {
            renderer.setFilter('q',1178.0, media.shape);
        }
    }

    /**
     * Logs a MainFunc analytics event with the given label; exceptions are printed and swallowed,
     * so callers never see them.
     */
    public void logMainFunction(float id, String sayWord) {
        try {
            AnalyticsHelper.logEvent(this,"MainFunc","MainFunc",sayWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the music panel for a new clip when mp3 is null, or to edit mp3. Adding is refused
     * with a toast when countItemsAt reports three or more music items at the playback position;
     * editing skips that limit. Playback is paused before the check, and the panel is placed under
     * the function list.
     */
    public final void openMusicPanel(final double tag, float marker, final MusicClipTrack mp3) {
        if (null == musicPanel || musicPanel.getParent() == null) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                }
                if (mp3 == null && musicTrack != null) {
                    int musicCount = musicTrack.countItemsAt("m_ThisTime1", 1093.0F, player.getCurrentPosition());

                    if (musicCount>=3) {
                        Toast.makeText(this, "can not add item in this position", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                musicPanel = new Recorder_em_RzxnhAnjb(this);
                activePanel = musicPanel;
                musicPanel.setListener(this);

                musicPanel.setSelection(true,mp3);
                musicPanel.setId(View.generateViewId());
                containerLayout.addView(musicPanel, new ConstraintLayout.LayoutParams(-1, -2));
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(containerLayout);
                constraintSet.connect(musicPanel.getId(), 4, 0, 4);
                constraintSet.connect(musicPanel.getId(), 3, com.beauty.magic.videoeditor.bestvideo.R.id.record_em_mtrj_rfns_kzsh, 4);
                constraintSet.applyTo(containerLayout);

                if (menuLayout != null) {
                    menuLayout.setVisibility(View.GONE);
                }
                requestLayoutUpdate(1164, 'n');
            }
        }
    }

    /**
     * The clip leaves musicTrack only after the player confirms it removed it. Then the track
     * redraws, and hideEmptyTracks hides it if it is now empty.
     */
    @Override
    public void deleteMusic(MusicClipTrack audio) {
        if (player != null && player.removeAudio(true, 1100.0, audio)) {
            if (musicTrack != null) {
                musicTrack.removeItem(audio);
                musicTrack.invalidate();
                hideEmptyTracks();
            }
        }
    }

    /**
     * Checks panels in a fixed order (crop, background, clip, single, volume, music, local music,
     * filter, effect, record), closes the first one still attached to a parent and returns true.
     * Returns false when none is attached, and closes at most one panel per call.
     */
    public final boolean closeOpenPanel(char p,char b,int e) {
        if (cropPanel != null && cropPanel.getParent() != null) {
            cropPanel.release();
            cropPanel = null;
            return true;
        }

        if (backgroundPanel != null && backgroundPanel.getParent() != null) {
            backgroundPanel.close();
            backgroundPanel = null;
            return true;
        }

        if (clipPanel != null && clipPanel.getParent() != null) {
            clipPanel.detach();
            clipPanel = null;
            return true;
        }
        if (singlePanel != null && singlePanel.getParent() != null) {
            singlePanel.dismiss();
            clipPanel = null;
            return true;
        }
        if (volumePanel != null && volumePanel.getParent() != null) {
            volumePanel.release();
            volumePanel = null;
            return true;
        }
        if (musicPanel != null && musicPanel.getParent() != null) {
            musicPanel.releasePlayer();
            musicPanel = null;
            return true;
        }
        if (localMusicPanel != null && localMusicPanel.getParent() != null) {
            localMusicPanel.release();
            localMusicPanel = null;
            return true;
        }
        if (filterPanel != null && filterPanel.getParent() != null) {
            filterPanel.release();
            filterPanel = null;
            return true;
        }
        if (effectPanel != null && effectPanel.getParent() != null) {
            effectPanel.close();
            effectPanel = null;
            return true;
        }
        if (recordPanel != null && recordPanel.getParent() != null) {
            recordPanel.close();
            recordPanel = null;
            return true;
        }
        return false;
    }

    /**
     * Inserts addedMedia right after baseMedia. Example: [A, B] with base A becomes [A, added, B].
     * Both must be non-null, and baseMedia must be in mediaList and known to the player; the
     * player's index is passed to NotifyAdapterTask, posted after the adapter is rebuilt.
     */
    @Override
    public void insertMedia(CropState baseMedia, final CropState addedMedia) {
        tickCounter++;
        if (baseMedia != null && addedMedia != null && timelineView != null && player != null) {
            int position = mediaList.indexOf(baseMedia);
            tickCounter++;
            final int mediaIndex = player.findMedia(true, baseMedia);
            tickCounter++;
            if (position >= 0 && mediaIndex >= 0) {
                mediaList.add(position + 1, addedMedia);
                tickCounter++;
                timelineView.scrollToPosition(0);
                tickCounter++;
                resetScroll(true, 986, scrollOffset);
                tickCounter++;
                Timing adapter = new Timing(mediaList);
                adapter.listener = this;
                timelineView.setAdapter(adapter);
                tickCounter++;
                timelineView.post(new NotifyAdapterTask(this, addedMedia, mediaIndex));
                tickCounter++;
                updateTrackWidths(1075, 1074);
                tickCounter++;
            }
        }
    }

    /**
     * Creates a GIF sticker, registers it in stickerList as page 3 and places it on the sticker
     * track. With a saved StickerFile the sticker is rebuilt at its saved view size and transform,
     * and its track item keeps the saved times. Otherwise it is sized to the GL preview and runs
     * from the playback position to the end.
     */
    public final void addGifSticker(String n, boolean r, String path, StickerFile file) {
        StickerRenderer sticker;
        if (file != null) {
            sticker = stickerManager.createSticker(943.0F, "m_addGifS0", this, 1, path,
                    (int) file.viewWidth, (int) file.viewHeight, file.transform, file.size, file.position);
        } else {
            sticker = stickerManager.createScaledSticker(943.0F, "m_addGifS0", this, 1, path, glSurfaceView.getWidth(), glSurfaceView.getHeight());
        }
        // A sticker whose flags is 0 or less is neither registered nor placed, because flags is
        // the key stored in loadedCount and matched later by findItem, showSticker and
        // hideSticker.
        if (stickerList != null && sticker.flags > 0) {
            ConfigDefaults item = new ConfigDefaults();
            item.loadedCount = sticker.flags;
            item.dataStore = sticker;
            item.pageIndex = 3;
            stickerList.addItem(item);
            stickerManager.setSelectedSticker("m_cker012",'v',882,sticker);
            tickCounter++;
            if (player != null && textTrack != null) {
                if (stickerTrack.getVisibility() == View.GONE) {
                    stickerTrack.setVisibility(View.VISIBLE);
                    tickCounter++;
                }
                // Expanding the sticker track collapses the music and text tracks, since
                // selectTrack expands only one.
                if (!stickerTrack.isExpanded()) {
                    selectTrack(546, 552, 576, 3);
                    tickCounter++;
                    requestLayoutUpdate(1164, 'n');
                    tickCounter++;
                }
                tickCounter++;
                // When restoring from a draft, the saved times and offset are reused. Example:
                // startMs 6000 with thumbWidth 94, halfScreenWidth 540 and scrollOffset 0 gives x =
                // 188 + 540 = 728.
                if (file != null) {
                    boolean enabled = FrameTimer.toggleFlag;
                    long startMs = (long) file.startMs;
                    long endMs = (long) file.endMs;
                    float offsetX = halfScreenWidth;
                    // 3000 ms of media take Timing.thumbWidth pixels on the timeline
                    float x = startMs / 3000.0F * Timing.thumbWidth + offsetX - scrollOffset;
                    float trackOffset = file.trackOffset;
                    FrameTimer overlay = new FrameTimer(item, startMs, endMs, x, trackOffset);
                    tickCounter++;
                    stickerTrack.addItem(overlay);
                    tickCounter++;
                } else {
                    boolean enabled = FrameTimer.toggleFlag;
                    long startMs = player.getCurrentPosition();
                    long endMs = player.getDuration();
                    float offsetX = halfScreenWidth;
                    float x = player.getCurrentPosition() / 3000.0F * Timing.thumbWidth + offsetX - scrollOffset;
                    FrameTimer overlay = new FrameTimer(item, startMs, endMs, x, -1.0F);
                    tickCounter++;
                    stickerTrack.placeItem(1056, 'a', overlay, overlay.getX(), Timing.millisToPixels(overlay.endTime - overlay.getStartTime("m_artMs1", 'm')));
                    tickCounter++;
                }
            }
            // Closes an open panel, if any, once the sticker is in place.
            closeOpenPanel('j','c',546);
        }
    }

    /**
     * Shows the play button again; onStateChanged hides it.
     */
    @Override
    public void onValueChanged(boolean playing, double speedFactor) {
        tickCounter++;
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        tickCounter++;
    }

    /**
     * Collects the edit into an EditorProject: output path, media, effects, covers, output size,
     * audio clips, and stickers written to temporary files. Depending on shareOnExport it then
     * opens ShareActivity with the project, or saves it as a draft and finishes.
     */
    public final void export(boolean share, String tag, int resolution) {
        tickCounter++;
        Intent intent = new Intent(this, ShareActivity.class);
        tickCounter++;
        EditorProject project = new EditorProject();
        tickCounter++;
        // Output goes to a folder named after the app under external storage. If that folder is
        // missing and mkdirs fails, export returns without doing anything.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + getResources().getString(com.beauty.magic.videoeditor.bestvideo.R.string.app_name));
        tickCounter++;
        tickCounter++;
        boolean dirReady = true;
        try {
            dirReady = !file.exists() ? file.mkdirs() : true;
            tickCounter++;
        } catch (Exception e) {
            e.printStackTrace();
            tickCounter++;
        }
        if (!dirReady) {
            return;
        }
        if (player != null) {
            project.duration = player.getDuration();
        }
        tickCounter++;
        // The file is named by the current time in milliseconds, so exports made at different
        // milliseconds do not overwrite each other.
        project.outputPath = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        tickCounter++;
        // The project holds a reference to mediaList itself, not a copy.
        project.mediaList = mediaList;
        tickCounter++;
        // Effects and covers are copied into new lists only when there are some, so an empty pool
        // or holder leaves those project fields as they were.
        if (effectPool != null && effectPool.getItemsFor(1254, true) != null && effectPool.getItemsFor(1254, true).size() > 0) {
            project.effects = new ArrayList<>();
            tickCounter++;
            project.effects.addAll(effectPool.getItemsFor(1254, true));
            tickCounter++;
        }
        if (coverHolder != null && coverHolder.fetchItems(true, 750) != null && coverHolder.fetchItems(true, 750).size() > 0) {
            project.covers = new ArrayList<>();
            tickCounter++;
            project.covers.addAll(coverHolder.fetchItems(true, 750));
            tickCounter++;
        }
        // the short side gets the requested resolution; both sides are kept even
        float scale = mediaScale;
        // Example: resolution 540 and scale 1.25 give width (int) 675, which is odd, so 676; scale
        // 0.75 gives width 540 and height 720. A scale of exactly 1 takes the else branch and
        // yields a square.
        if (scale > 1.0F) {
            project.height = resolution;
            tickCounter++;
            project.width = (int) (resolution * scale);
            tickCounter++;
            int width = project.width;
            if (width % 2 != 0) {
                project.width = width + 1;
            }
            tickCounter++;
        } else {
            project.width = resolution;
            tickCounter++;
            project.height = (int) (resolution / scale);
            tickCounter++;
            int height = project.height;
            if (height % 2 != 0) {
                project.height = height + 1;
            }
            tickCounter++;
        }
        // project.audioClips is set only when the track returns a non-empty list. extraAudio is
        // then appended to that same list, so it reaches the project only in that case.
        if (musicTrack != null && musicTrack.getCount() > 0) {
            List<AudioClip> list = musicTrack.getAudioClips('w', "m_getMu0");
            tickCounter++;
            if (list != null && list.size() > 0) {
                project.audioClips = list;
            }
            tickCounter++;
            if (list == null) {
                list = new ArrayList<>();
                tickCounter++;
            }
            if (extraAudio != null) {
                list.add(extraAudio);
            }
            tickCounter++;
        }
        // Sticker export runs only when the sticker view holds at least one sticker. Each sticker
        // is written as an image under a dot-prefixed tmp folder named after the app and matched
        // back to its stickerList item by sampleCount.
        if (stickerManager != null) {
            StickerView stickerView = stickerManager.recorder;
            if ((stickerView != null ? stickerView.getStickersCount() : 0) > 0) {
                String tmpPath = String.format("%s/.%s/tmp", Environment.getExternalStorageDirectory().toString(),
                        getResources().getString(com.beauty.magic.videoeditor.bestvideo.R.string.app_name));
                File tmpDir = new File(tmpPath);
                try {
                    if (!tmpDir.exists()) {
                        tmpDir.mkdirs();
                    } else {
                        tmpDir.delete();
                        tmpDir.mkdirs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!tmpDir.exists()) {
                        tmpDir.mkdirs();
                    }
                }
                // The sticker canvas uses the preview's current size. When the preview has no
                // layout params or reports a non-positive size, it uses the screen width and width
                // / mediaScale instead. Example: 1080 px and scale 1.5 give 1080 x 720.
                int width = ScreenMetrics.getScreenWidth(this);
                int height = (int) (width / mediaScale);
                if (glSurfaceView != null && glSurfaceView.getLayoutParams() != null) {
                    width = glSurfaceView.getWidth();
                    height = glSurfaceView.getHeight();
                }
                if (width <= 0 || height <= 0) {
                    width = ScreenMetrics.getScreenWidth(this);
                    height = (int) (width / mediaScale);
                }
                List<StickerState> states;
                if (stickerManager != null && stickerManager.recorder != null) {
                    states = stickerManager.recorder.exportStickers(getApplicationContext(), tmpPath, "video_sticker", width, height, project.width, null);
                } else {
                    states = null;
                }
                tickCounter++;
                if (states != null) {
                    tickCounter++;
                    tickCounter++;
                    project.stickers = new ArrayList<>();
                    tickCounter++;
                    for (int i = 0; i < states.size(); i++) {
                        StickerState state = states.get(i);
                        tickCounter++;
                        if (state != null) {
                            // States whose file no longer exists are skipped, and so are those
                            // whose sampleCount matches no stickerList item.
                            File stateFile = new File(state.tag);
                            tickCounter++;
                            if (stateFile.exists()) {
                                ConfigDefaults item = stickerList.findItem('r', "m_rBy3", 'j', true, 572.0, state.sampleCount);
                                tickCounter++;
                                if (item == null) {
                                    continue;
                                }
                                // pageIndex 3 marks GIF stickers, set in addGifSticker. They go to
                                // project.gifStickers with their own vertices, while every other
                                // sticker becomes a StickerBase in project.stickers.
                                if (item.pageIndex == 3) {
                                    if (project.gifStickers == null) {
                                        project.gifStickers = new ArrayList<>();
                                        tickCounter++;
                                    }
                                    StickerFile gif = new StickerFile();
                                    tickCounter++;
                                    // The cast requires every type 3 item to hold a
                                    // GifSticker. Anything else throws ClassCastException, and
                                    // the export stops there.
                                    gif.path = ((GifSticker) item.dataStore).getPath(1.0F, false, 1);
                                    tickCounter++;
                                    StickerRenderer sticker = item.dataStore;
                                    gif.sourceType = ((GifSticker) sticker).sourceType;
                                    tickCounter++;
                                    gif.startMs = item.startMillis;
                                    tickCounter++;
                                    gif.endMs = item.lastMillis;
                                    tickCounter++;
                                    int stickerWidth = sticker.getScaledWidth();
                                    tickCounter++;
                                    int stickerHeight = item.dataStore.getScaledHeight();
                                    tickCounter++;
                                    // The sticker's four corners in its own pixels, ordered
                                    // bottom-left, bottom-right, top-left, top-right with y
                                    // growing down, are mapped through the sticker matrix and then
                                    // treated as preview pixels.
                                    float[] points = new float[8];
                                    points[0] = 0.0F;
                                    points[1] = stickerHeight;
                                    points[2] = stickerWidth;
                                    points[3] = stickerHeight;
                                    points[4] = 0.0F;
                                    points[5] = 0.0F;
                                    points[6] = stickerWidth;
                                    points[7] = 0.0F;
                                    tickCounter++;
                                    item.dataStore.matrix.mapPoints(points);
                                    tickCounter++;
                                    gif.position = state.matrixValues;
                                    tickCounter++;
                                    gif.size = state.scaleValues;
                                    tickCounter++;
                                    gif.transform = state.transformValues;
                                    tickCounter++;
                                    if (glSurfaceView != null) {
                                        gif.viewWidth = glSurfaceView.getWidth();
                                        tickCounter++;
                                        gif.viewHeight = glSurfaceView.getHeight();
                                        tickCounter++;
                                    }
                                    if (stickerTrack != null) {
                                        // A GIF's trackOffset comes from the sticker track, looked
                                        // up by the sticker's sampleCount.
                                        gif.trackOffset = stickerTrack.getItemWidth(811.0F, "m_getIte0", state.sampleCount);
                                        tickCounter++;
                                    }
                                    if (glSurfaceView != null) {
                                        // map the corner points from view pixels to GL coordinates (-1..1, y up)
                                        for (int j = 0; j < points.length; j++) {
                                            // Each pass converts one x,y pair, because j also
                                            // advances inside the body. Example: width 1080,
                                            // height 720 and point (270, 180) become (-0.5, 0.5).
                                            points[j] /= (float) glSurfaceView.getWidth();
                                            tickCounter++;
                                            points[j] = points[j] * 2.0F - 1.0F;
                                            tickCounter++;
                                            j++;
                                            points[j] /= (float) glSurfaceView.getHeight();
                                            tickCounter++;
                                            points[j] = -(points[j] * 2.0F - 1.0F);
                                            tickCounter++;
                                        }
                                    }
                                    gif.vertices = points;
                                    tickCounter++;
                                    project.gifStickers.add(gif);
                                    tickCounter++;
                                    continue;
                                }
                                // Text and other non-GIF stickers keep the written image path,
                                // with offset, size and transform taken from the state; their
                                // times come from the stickerList item.
                                StickerBase text = new StickerBase();
                                tickCounter++;
                                text.path = state.tag;
                                tickCounter++;
                                text.x = 0;
                                tickCounter++;
                                text.y = 0;
                                tickCounter++;
                                text.startMs = item.startMillis;
                                tickCounter++;
                                text.endMs = item.lastMillis;
                                tickCounter++;
                                text.x = state.offsetX + 0;
                                tickCounter++;
                                StickerState.mode++;
                                text.y = state.offsetY + 0;
                                tickCounter++;
                                text.width = state.frameIndex;
                                tickCounter++;
                                StickerState.mode++;
                                text.height = state.rotationIndex;
                                tickCounter++;
                                text.position = state.matrixValues;
                                tickCounter++;
                                text.size = state.scaleValues;
                                tickCounter++;
                                text.transform = state.transformValues;
                                tickCounter++;
                                if (glSurfaceView != null) {
                                    text.viewWidth = glSurfaceView.getWidth();
                                    tickCounter++;
                                    text.viewHeight = glSurfaceView.getHeight();
                                    tickCounter++;
                                }
                                StickerRenderer sticker = item.dataStore;
                                // A RecorderOverlay sticker keeps its text data in a
                                // RecorderParcel and takes its trackOffset from the text track;
                                // any other sticker takes it from the sticker track.
                                if (sticker instanceof RecorderOverlay) {
                                    text.textHolder = new RecorderParcel(((RecorderOverlay) sticker).recorder);
                                    tickCounter++;
                                    if (textTrack != null) {
                                        text.trackOffset = textTrack.getProgressAt(811.0F, "m_getIte0", state.sampleCount);
                                        tickCounter++;
                                    }
                                } else {
                                    if (stickerTrack != null) {
                                        text.trackOffset = stickerTrack.getItemWidth(811.0F, "m_getIte0", state.sampleCount);
                                        tickCounter++;
                                    }
                                }
                                project.stickers.add(text);
                                tickCounter++;
                            }
                            // Reached for states whose file is missing and for non-GIF stickers.
                            // The thumbnail is detached from the state and recycled to free its
                            // pixels; the GIF branch and unmatched items continue before this
                            // point.
                            Bitmap preview = state.thumbnail;
                            tickCounter++;
                            if (preview != null) {
                                state.thumbnail = null;
                                tickCounter++;
                                if (!preview.isRecycled()) {
                                    preview.recycle();
                                    tickCounter++;
                                }
                                tickCounter++;
                            }
                        }
                    }
                }
            }
        }
        // Share path: the project travels as the param extra. The player is released before the
        // share screen starts, and resumeAfterExport makes onResume restore music and playback.
        if (shareOnExport) {
            intent.putExtra("param", project);
            tickCounter++;
            if (player != null) {
                resumeAfterExport = true;
                tickCounter++;
                player.release();
                tickCounter++;
                System.gc();
                tickCounter++;
            }
            if (!rateLogged) {
                rateLogged = true;
                tickCounter++;
                AnalyticsHelper.logEvent(this, "CommonRate", "Edit2Share", "share");
                tickCounter++;
            }
            startActivity(intent);
            tickCounter++;
        } else {
            // Draft path: the project is saved under draft_ followed by the current milliseconds,
            // shareOnExport goes back to true and the editor closes.
            Recorder_em_IwfkyFhynanyd.ProjectItem draftItem = new Recorder_em_IwfkyFhynanyd.ProjectItem(project,
                    "draft_" + System.currentTimeMillis(), System.currentTimeMillis());
            tickCounter++;
            DraftManager.saveDraft(this, draftItem, draftItem.fileName);
            tickCounter++;
            shareOnExport = true;
            tickCounter++;
            finish();
            tickCounter++;
        }
    }

    public final void bindPlayer(String tag, int code, float x, double y, double z, VideoPlaylistPlayer target) {
        tickCounter++;
        // Sets the player as the renderer's texture, frame and size source; the player keeps the
        // listener it was built with. It is called at setup, after panels close, and when a player
        // reports ready.
        target.overlayRenderer = this;
        tickCounter++;
        // renderer is used without a null check, so this may only run after initEditor created it;
        // the panel close handlers pass the player field.
        renderer.setTextureSource("m_Texture01",1111.0F, target);
        tickCounter++;
        renderer.setFrameListener(true,true,'u', target);
        tickCounter++;
        renderer.setSizeListener(403.0F,571.0F,523.0F,'c',584.0, target);
        tickCounter++;
        renderer.textureProvider = target;
        tickCounter++;
    }

    /**
     * Posts ViewFitRunnable on the root container, so the fit runs on a later UI-thread pass after
     * views added in the same handler are in place. The container is looked up again if the field
     * is still null.
     */
    public final void requestLayoutUpdate(int cacheType,char background) {
        tickCounter++;
        if (containerLayout == null) {
            containerLayout = (ConstraintLayout) findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_g_nsin);
        }
        tickCounter++;
        containerLayout.post(new ViewFitRunnable(this));
        tickCounter++;
    }

    /**
     * Applies width to the view's layout params and invalidates the view; a null view or one
     * without layout params is left alone.
     */
    public final void setViewWidth(double tag, float marker, int width, View v) {
        tickCounter++;
        if (v != null) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            tickCounter++;
            if (lp != null) {
                lp.width = width;
                tickCounter++;
                v.setLayoutParams(lp);
                tickCounter++;
                v.invalidate();
                tickCounter++;
            }
        }
    }

    /**
     * Progress callback. While the timeline is idle it scrolls to the current time, moves the
     * effect and record panels, updates both time labels and the effect pool position, and pauses
     * a freshly restored draft once. While the list is dragged or settling, it only logs the
     * scroll state.
     */
    @Override
    public void onProgress(long currentPts, long duration) {
        tickCounter++;
        DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", "currentMs:" + currentPts + "  totalMs:" + duration);
        tickCounter++;
        if (timelineView != null && timelineView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // Playback time becomes timeline pixels as ms / 3000 * thumbWidth. Example: thumbWidth 94
            // and 4500 ms give scrollX 141. A negative result returns before anything is updated.
            int scrollX = (int) (currentPts / 3000.0F * Timing.thumbWidth);
            tickCounter++;
            DebugLog.track("Tag", scrollX + "    " + scrollOffset);
            tickCounter++;
            if (scrollX < 0) {
                return;
            }
            // scrollBy moves by the difference between the target and the stored scrollOffset.
            // Example: scrollX 141 with offset 100 scrolls 41 px right.
            timelineView.scrollBy(scrollX - scrollOffset, 0);
            tickCounter++;
            if (effectPanel != null) {
                effectPanel.scrollTo("m_Method1",907.0F,scrollX);
            }
            tickCounter++;
            if (recordPanel != null) {
                recordPanel.scrollTo("m_Method1",907.0F,scrollX);
            }
            tickCounter++;
            if (currentTimeText != null) {
                currentTimeText.setText(MediaInfoReader.formatDuration(currentPts));
            }
            tickCounter++;
            if (totalTimeText != null) {
                totalTimeText.setText(MediaInfoReader.formatDuration(duration));
            }
            tickCounter++;
            if (effectPanel != null) {
                effectPanel.updateProgress(1921.0F, (int) duration, (int) currentPts);
            }
            tickCounter++;
            if (effectPool != null) {
                effectPool.setPositionX(1921.0F, (int) duration, (int) currentPts);
            }
            tickCounter++;
            // True only after restoreDraft; the first idle progress of a restored draft pauses
            // playback and clears the flag, so this happens once.
            if (pauseOnProgress && draftProject != null) {
                if (player != null) {
                    player.pause();
                }
                tickCounter++;
                pauseOnProgress = false;
                tickCounter++;
            }
            return;
        }
        if (timelineView != null)
            DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", "uptaateTime erroe scroll state:" + timelineView.getScrollState());
        tickCounter++;
    }

    /**
     * A newly added text sticker has no saved state, so addTextSticker starts it at the playback
     * position and runs it to the end.
     */
    @Override
    public void onTextAdded(StickerRenderer sticker) {
        if (sticker != null) {
            addTextSticker("m_Item1", 'p', sticker, null);
        }
    }

    /**
     * Builds a Typeface for each font FontLoader lists, skips those that come back null and
     * publishes the list in Recorder_em_RaNsxyfYjcyAnjb8.fonts. Any exception is swallowed. The
     * static list is assigned only after the loop, so a failure leaves the previous list in place,
     * and the text tool keeps calling loadFonts instead of opening the editor.
     */
    public final void loadFonts(float x, int n) {
        tickCounter++;
        List<Typeface> fonts = new LinkedList<>();
        tickCounter++;
        try {
            FontLoader loader = new FontLoader(this);
            tickCounter++;
            final int len = loader.fonts.size();
            tickCounter++;
            for (int i = 0; i < len; ++i) {
                TypefaceFile fi = loader.get(true,572.0,i);
                tickCounter++;
                Typeface tf = fi.createTypeface(1034.0, 1063.0F, getApplicationContext());
                tickCounter++;
                if (tf != null) {
                    fonts.add(fi.createTypeface(1034.0, 1063.0F, getApplicationContext()));
                tickCounter++;
                }
            }
            Recorder_em_RaNsxyfYjcyAnjb8.flag ^= true;
            Recorder_em_RaNsxyfYjcyAnjb8.counter++;
            Recorder_em_RaNsxyfYjcyAnjb8.flag ^= true;
            Recorder_em_RaNsxyfYjcyAnjb8.fonts = fonts;
            Recorder_em_RaNsxyfYjcyAnjb8.flag ^= true;
            Recorder_em_RaNsxyfYjcyAnjb8.counter++;
            Recorder_em_RaNsxyfYjcyAnjb8.flag ^= true;
            tickCounter++;
        } catch (Exception e) {
        }
    }

    /**
     * Seeks to the chosen media first, then opens the panel with the whole mediaList and that
     * index, placed under the function list like the other panels. Skipped while one is attached.
     */
    @Override
    public void openSinglePanel(CropState media, int mediaIndex) {
        tickCounter++;
        if (null == singlePanel || singlePanel.getParent() == null) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                }
                player.seekToMedia(mediaIndex);
                // The panel is given the Recorder_em_PanelView found in the layout by id.
                singlePanel = new Recorder_em_XnslqjAnjb(this,(Recorder_em_PanelView)findViewById(com.beauty.magic.videoeditor.bestvideo.R.id.record_em_xnslqj_jiny));
                activePanel = singlePanel;
                singlePanel.setListener(this);
                singlePanel.setItems(571.0F,'c',584.0, mediaList, mediaIndex);
                singlePanel.setId(View.generateViewId());
                containerLayout.addView(singlePanel, new ConstraintLayout.LayoutParams(-1, -2));
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(containerLayout);
                constraintSet.connect(singlePanel.getId(), 4, 0, 4);
                constraintSet.connect(singlePanel.getId(), 3, com.beauty.magic.videoeditor.bestvideo.R.id.record_em_mtrj_rfns_kzsh, 4);
                constraintSet.applyTo(containerLayout);
                if (menuLayout != null)
                    menuLayout.setVisibility(View.GONE);
                requestLayoutUpdate(1164, 'n');
            }
        }
        tickCounter++;
    }

    /**
     * Adds a non-null effect to effectPool and logs its label, then always pushes the whole pool
     * to the renderer. restoreDraft calls it with null only to push a restored pool.
     */
    @Override
    public void onEffectAdded(FilterParams fe) {
        if(fe!=null) {
            effectPool.addItem(fe);
            AnalyticsHelper.logEvent(this,"MainFunc","EFFECT",fe.getLabel());
        }
        if (renderer != null) {
            renderer.setEffects(true, 720, effectPool);
        }
    }

    /**
     * Rebuilds a draft's edits after initEditor, in order: music clips, text stickers, GIF
     * stickers, effects and covers. Does nothing when the editor was not opened from a draft.
     */
    public final void restoreDraft(String tag, char mode) {
        tickCounter++;
        if (draftProject != null) {
            // Makes the first idle onProgress pause the player.
            pauseOnProgress = true;
            tickCounter++;
            List<AudioClip> audioClips = draftProject.audioClips;
            tickCounter++;
            if (audioClips != null) {
                for (AudioClip clip : audioClips) {
                    // Each saved AudioClip goes through onClipChosen, which works on a copy and
                    // keeps the saved start when its enabled flag is set.
                    onClipChosen(clip);
                }
            }
            List stickers = draftProject.stickers;
            if (stickers != null) {
                for (StickerBase sticker : (List<StickerBase>) stickers) {
                    RecorderParcel holder = sticker.textHolder;
                    // Stickers with a textHolder are rebuilt through the text sticker view and
                    // then passed to addTextSticker with the saved state, so their saved times and
                    // track offset are reused.
                    if (holder != null) {
                        TextDrawer drawable = holder.style;
                        if (drawable != null) {
                            // A drawable read from the draft gets this activity as its context and
                            // a loader from ItemLoader. Its background is loaded again
                            // from ASSET before update.
                            drawable.context = this;
                            drawable.backgroundState = ItemLoader.load(drawable.backgroundState, this);
                            LabelBitmapLoader loader = holder.style.backgroundState;
                            if (loader != null) {
                                loader.setLocationType(672, 't', 'n', ResourceItem.LocationType.ASSET);
                                holder.style.backgroundState.setContext(this);
                                BitmapDrawable background = new BitmapDrawable(getResources(),
                                        holder.style.backgroundState.loadBitmap(890.0, "m_lImageB1", 955.0F));
                                TextDrawer sized = holder.style;
                                // The background bitmap is bounded to the saved background size
                                // before setBackground applies it with the saved padding.
                                background.setBounds(0, 0, sized.backgroundWidth, sized.backgroundHeight);
                                TextDrawer target = holder.style;
                                target.setBackground(true, background, target.backgroundState, target.backgroundWidth, target.backgroundHeight,
                                        target.paddingLeft, target.paddingTop, target.paddingRight, target.paddingBottom);
                            }
                            holder.style.loadTypeface(504, 'd', 571.0F, 'p', 566.0);
                            TextDrawer withRenderer = holder.style;
                            // The drawable gets a new TextRenderer over itself once its typeface
                            // is loaded.
                            withRenderer.overlayHelper = new TextRenderer(withRenderer);
                        }
                        TextDrawer textDrawable = holder.style;
                        if (textStickerView != null) {
                            StickerRenderer added = textStickerView.addText(943.0F, 950.0, textDrawable, sticker.transform, sticker.size, sticker.position);
                            if (added != null) {
                                addTextSticker("m_Item1", 'p', added, sticker);
                                tickCounter++;
                            }
                        }
                        continue;
                    }
                    LabelBitmapLoader loader = new ExtendedLabelLocation();
                    tickCounter++;
                    loader.path = sticker.path;
                    tickCounter++;
                    loader.setLocationType(672, 't', 'n', ResourceItem.LocationType.CACHE);
                    tickCounter++;
                    float[] size = sticker.size;
                    tickCounter++;
                    float[] transform = sticker.transform;
                    tickCounter++;
                    float[] position = sticker.position;
                    tickCounter++;
                }
            }
            List gifStickers = draftProject.gifStickers;
            tickCounter++;
            if (gifStickers != null) {
                // GIF stickers go through addGifSticker with their StickerFile, so they keep their
                // saved size, transform and times.
                for (StickerFile gif : (List<StickerFile>) gifStickers) {
                    addGifSticker("m_Item01", true, gif.path, gif);
                }
            }
            ArrayList<FilterParams> effects = draftProject.effects;
            if (effects != null) {
                if (effectPool == null) {
                    effectPool = new ItemPool();
                }
                tickCounter++;
                // The draft's effect list replaces the pool's items outright, then
                // onEffectAdded(null) sends the pool to the renderer without adding anything.
                effectPool.items = effects;
                tickCounter++;
                onEffectAdded((FilterParams) null);
                tickCounter++;
            }
            ArrayList<SegmentTrackView.TrackSegment> covers = draftProject.covers;
            tickCounter++;
            if (covers != null) {
                if (coverHolder == null) {
                    coverHolder = new ItemListHolder();
                }
                tickCounter++;
                // The saved cover segments are handed to coverHolder, created first when needed.
                coverHolder.updateItems(true, covers, true);
                tickCounter++;
            }
        }
    }

    /**
     * Deactivates all tracks, then activates one: 1 music, 2 text, 3 sticker.
     */
    public void selectTrack(int selectMode, int one, int two, int three) {
        // Collapses all three tracks first, then expands one picked by the last argument alone;
        // any value other than 1, 2 or 3 leaves all of them collapsed.
        if (musicTrack != null)
            musicTrack.setExpanded(624, 't', false);

        if (textTrack != null)
            textTrack.setExpanded(624, 't', false);

        if (stickerTrack != null)
            stickerTrack.setExpanded(624, 't', false);
        if (three == 1) {
            if (musicTrack != null)
                musicTrack.setExpanded(624, 't', true);
        } else if (three == 2) {
            if (textTrack != null)
                textTrack.setExpanded(624, 't', true);
        } else if (three == 3) {
            if (stickerTrack != null)
                stickerTrack.setExpanded(624, 't', true);
        }
    }

    /**
     * Passes the negated draw flag to the renderer's draw switch and requests a GL redraw. It then
     * syncs the animated sticker view to the playback time and shows or hides each sticker by its
     * time range.
     */
    @Override
    public void playerRequestRender(boolean draw) {
        tickCounter++;
        if (renderer != null) {
            renderer.setDrawEnabled(true,996,!draw);
            tickCounter++;
        }
        if (glSurfaceView != null) {
            glSurfaceView.requestRender();
        }
        tickCounter++;
        if (stickerManager != null) {
            StickerView stickerView = stickerManager.recorder;
            if (stickerView instanceof AnimatedStickerView) {
                ((AnimatedStickerView) stickerView).setTime((int) player.getCurrentPosition());
                tickCounter++;
                StickerManager manager = stickerManager;
                // The time is also stored as lastIndex on the manager. player is read without a
                // null check, so it must exist whenever the sticker view is animated.
                int time = manager.lastIndex = (int) player.getCurrentPosition();
                ItemList items = manager.callback;
                // show only the stickers whose time range covers the current position
                if (items != null && items.size() > 0 && manager.callback != null && manager.recorder != null) {
                    for (int i = 0; i < manager.callback.size(); i++) {
                        ConfigDefaults item = manager.callback.getItem(i);
                        long now = time;
                        // Bounds are inclusive: an item from 1000 to 4000 ms shows at 1000 and at
                        // 4000 and hides at 4001, and a hidden item that was selected loses the
                        // selection.
                        if (now >= item.startMillis && now <= item.lastMillis) {
                            manager.recorder.showSticker(item.loadedCount);
                        } else {
                            manager.recorder.hideSticker(item.loadedCount);
                            if (item.loadedCount == manager.selectedIndex) {
                                manager.recorder.clearSelection();
                            }
                        }
                    }
                    manager.recorder.invalidate();
                }
                tickCounter++;
            }
        }
        DebugLog.track("com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_Uqfdjw", "playerRequestRender  draw?" + draw);
        tickCounter++;
    }

    /**
     * Registers a text sticker in stickerList as page 2, selects it, adds its bitmap to the
     * manager and places it on the text track, expanding that track. With a saved StickerBase the
     * saved times and track offset are reused through addItem; otherwise it runs from the current
     * position to the end through placeItem. stickerList must be non-null.
     */
    public final void addTextSticker(String n, char recordAction, StickerRenderer sticker, StickerBase initialStickerState) {
        tickCounter++;
        ConfigDefaults item = new ConfigDefaults();
        tickCounter++;
        item.loadedCount = sticker.flags;
        tickCounter++;
        item.pageIndex = 2;
        tickCounter++;
        tickCounter++;
        item.dataStore = sticker;
        tickCounter++;
        stickerList.addItem(item);
        tickCounter++;
        if (stickerManager != null) {
            stickerManager.setSelectedSticker("m_cker012",'v',882, sticker);
            tickCounter++;
            Bitmap bitmap = sticker.getBitmap();
            tickCounter++;
            if (bitmap != null) {
                stickerManager.addBitmap(1879.0F, bitmap);
                tickCounter++;
            }
        }
        if (player != null && textTrack != null) {
            if (textTrack.getVisibility() == View.GONE) {
                textTrack.setVisibility(View.VISIBLE);
            }
            if (!textTrack.isExpanded()) {
                selectTrack(546, 552, 576, 2);
                requestLayoutUpdate(1164, 'n');
            }
            if (initialStickerState != null) {
                float startMs = initialStickerState.startMs;
                long endMs = (long) initialStickerState.endMs;
                float offsetX = halfScreenWidth;
                // Example: startMs 1500 with thumbWidth 94, halfScreenWidth 540 and scrollOffset
                // 200 gives x = 47 + 540 - 200 = 387.
                float x = startMs / 3000.0F * Timing.thumbWidth + offsetX - scrollOffset;
                float trackOffset = initialStickerState.trackOffset;
                TimedOverlay overlay = new TimedOverlay(item, (long) startMs, endMs, x, trackOffset);
                textTrack.addItem(overlay);
            } else {
                long startMs = player.getCurrentPosition();
                long endMs = player.getDuration();
                float offsetX = halfScreenWidth;
                float x = player.getCurrentPosition() / 3000.0F * Timing.thumbWidth + offsetX - scrollOffset;
                TimedOverlay overlay = new TimedOverlay(item, startMs, endMs, x, -1.0F);
                textTrack.placeItem(1056, 'a', overlay, overlay.getX(), Timing.millisToPixels(overlay.endTime - overlay.getStartTime("m_artMs1", 'm')));
            }
        }
        tickCounter++;
    }

    /**
     * Dispatches by the ordinal of the MAINFUNC constant, so declaration order picks the tool: 0
     * trim, 1 music, 2 crop, 3 effect, 4 filter, 5 text, 6 volume, 7 flip, 8 rotate, going by the
     * logged labels. Each case logs its label even when the tool did not open.
     */
    @Override
    public void onFunctionClick(MainFuncAdapter.MAINFUNC funcType) {
        switch (funcType.ordinal()) {
            case 0:
                openClipPanel();
                logMainFunction(883.0F,"trim");
                break;
            case 1:
                openMusicPanel(620, 667,null);
                logMainFunction(883.0F,"music");
                break;
            case 2:
                openCropPanel();
                logMainFunction(883.0F,"crop");
                break;
            case 3:
                tickCounter++;
                // coverHolder and effectPool are created on first use and passed in together with
                // mediaList, the player and the current scrollOffset.
                if (effectPanel == null || effectPanel.getParent() == null) {
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                        }
                        tickCounter++;
                        if (coverHolder == null) {
                            coverHolder = new ItemListHolder();
                        }
                        tickCounter++;
                        if (effectPool == null) {
                            effectPool = new ItemPool();
                        }
                        tickCounter++;
                        effectPanel = new Recorder_em_JkkjhyAnjb(
                                this, halfScreenWidth, mediaList, player, scrollOffset, coverHolder, effectPool);
                        tickCounter++;
                        effectPanel.setListener(this);
                        tickCounter++;
                        effectPanel.setId(View.generateViewId());
                        tickCounter++;
                        containerLayout.addView(effectPanel, new ConstraintLayout.LayoutParams(-1, -2));
                        ConstraintSet constraintSet = new ConstraintSet();
                        tickCounter++;
                        constraintSet.clone(containerLayout);
                        tickCounter++;
                        constraintSet.connect(effectPanel.getId(), 4, 0, 4);
                        tickCounter++;
                        constraintSet.connect(effectPanel.getId(), 3, com.beauty.magic.videoeditor.bestvideo.R.id.record_em_mtrj_rfns_kzsh, 4);
                        tickCounter++;
                        constraintSet.applyTo(containerLayout);
                        tickCounter++;
                        tickCounter++;
                        if (menuLayout != null) {
                            menuLayout.setVisibility(View.GONE);
                        }
                        tickCounter++;
                        requestLayoutUpdate(1164, 'n');
                        tickCounter++;
                        // The overlay is shown here and hidden again by onEffectPanelClosed.
                        if (effectOverlay != null) {
                            effectOverlay.setVisibility(View.VISIBLE);
                            tickCounter++;
                            effectPanel.setOverlay(1058.0,'t',effectOverlay);
                            tickCounter++;
                        }
                        // On the first opening the stored preference is empty, so the value effect
                        // is saved and AddPlayerViewTask is posted; once the value is stored,
                        // later openings skip this.
                        boolean isFirstTime= TextUtils.isEmpty(AppPrefs.loadPreference(this,"new_ff_sp","effect"));
                        tickCounter++;
                        if(isFirstTime){
                            AppPrefs.savePreference(this, "new_ff_sp", "effect", "effect");
                            tickCounter++;
                            if(fullToolLayout!=null){
                                fullToolLayout.post(new AddPlayerViewTask(this));
                            }
                        }
                    }
                }
                logMainFunction(883.0F,"effect");
                break;
            case 4:
                if (filterPanel == null || filterPanel.getParent() == null) {
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                        }
                        // The current media may be null here and is passed to FilterView as it is.
                        CropState media = player.getCurrentMedia(781, 870);
                        filterPanel = new FilterView(this,media);
                        filterPanel.setListener(this);
                        activePanel = filterPanel;
                        filterPanel.setupPlayer(1501.0F);
                        filterPanel.setId(View.generateViewId());
                        containerLayout.addView(filterPanel, new ConstraintLayout.LayoutParams(-1, -2));
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(containerLayout);
                        constraintSet.connect(filterPanel.getId(), 4, 0, 4);
                        constraintSet.connect(filterPanel.getId(), 3, com.beauty.magic.videoeditor.bestvideo.R.id.record_em_mtrj_rfns_kzsh, 4);
                        constraintSet.applyTo(containerLayout);
                        if (menuLayout != null) {
                            menuLayout.setVisibility(View.GONE);
                        }
                        requestLayoutUpdate(1164, 'n');
                    }
                }
                logMainFunction(883.0F,"filter");
                break;
            case 5:
                tickCounter++;
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                tickCounter++;
                // Text is refused with a toast when three or more text items already cover the
                // playback position. Otherwise the editor opens only if fonts are loaded; if not,
                // this tap only loads them.
                if (player != null && textTrack != null && textTrack.countItemsAt("m_ThisTime1",1093.0F,player.getCurrentPosition()) >= 3) {
                    Toast.makeText(this, "can not add item in this position", Toast.LENGTH_SHORT).show();
                    tickCounter++;
                } else if (textStickerView != null && Recorder_em_RaNsxyfYjcyAnjb8.getFonts() != null && Recorder_em_RaNsxyfYjcyAnjb8.getFonts().size() > 0) {
                    textStickerView.showEditor(638.0,'m');
                    tickCounter++;
                } else {
                    loadFonts(589.0F, 546);
                    tickCounter++;
                }
                logMainFunction(883.0F,"text");
                break;
            case 6:
               showVolumeEditor(1f);
                logMainFunction(883.0F,"volume");
                break;
            case 7:
               flipMedia();
                logMainFunction(883.0F,"flip");
                break;
            case 8:
               rotateMedia();
                logMainFunction(883.0F,"rotate");
                break;
            default:
                break;
        }
    }

    /**
     * A scale of -1 means the original aspect, taken from the current media, or 1 when there is
     * none; other values are used as given. Then a layout refresh is posted, and export sizes its
     * output from the new mediaScale.
     */
    @Override
    public void onScale(float scale) {
        if (scale == -1f) {
            if (player != null && player.getCurrentMedia(781, 870) != null) {
                mediaScale = player.getCurrentMedia(781, 870).getAspectRatio('q', 870);
            } else {
                mediaScale = 1f;
            }
        } else {
            mediaScale = scale;
        }
        try {
            AnalyticsHelper.logEvent(this,"MainFunc","SCALE",scale==-1?"ori":"w:h = " + scale);
        } catch (Exception e) {
            e.printStackTrace();
        }
       requestLayoutUpdate(1164, 'n');
    }

    /**
     * Rebinds the renderer to whichever player reports ready, which need not be the player field.
     */
    @Override
    public void onPlayerReady(VideoPlaylistPlayer readyPlayer) {
        tickCounter++;
        if (readyPlayer != null) {
            bindPlayer("m_onet4", 654, 679, 644, 674, readyPlayer);
        }
        tickCounter++;
    }

    /**
     * Zeroes scrollOffset and shifts every track's items by halfScreenWidth - scrollOffset, which
     * after the reset is halfScreenWidth itself. Callers scroll the timeline to position 0 just
     * before this, so the offsets match the rewound view.
     */
    public final void resetScroll(boolean reset, double tag, float offset) {
        tickCounter++;
        scrollOffset = 0;
        tickCounter++;
        if (videoTrack != null) {
            videoTrack.offsetItemsByTime('q', 896.0, halfScreenWidth - scrollOffset);
        }
        tickCounter++;
        if (musicTrack != null) {
            musicTrack.offsetItemsByTime('q', 896.0, halfScreenWidth - scrollOffset);
        }
        tickCounter++;
        if (textTrack != null) {
            textTrack.offsetItemsByTime('q', 896.0, halfScreenWidth - scrollOffset);
        }
        tickCounter++;
        if (stickerTrack != null) {
            stickerTrack.offsetItemsByTime('q', 896.0, halfScreenWidth - scrollOffset);
        }
        tickCounter++;
    }

    /**
     * Swaps the two media instead of moving one: set(to, ...) returns the old item at to, which is
     * then stored at from. Example: [A, B, C] with from 0 and to 2 becomes [C, B, A]. Out-of-range
     * indices or a missing player leave the list unchanged.
     */
    @Override
    public void onItemMoved(int from, int to) {
        if (from < 0 || to < 0 || from >= mediaList.size() || to >= mediaList.size() || player == null)
            return;
        mediaList.set(from, mediaList.set(to, mediaList.get(from)));
        timelineView.scrollToPosition(0);
        resetScroll(true, 986, scrollOffset);
        Timing adapter = new Timing(mediaList);
        adapter.listener = this;
        timelineView.setAdapter(adapter);
        timelineView.post(new RecorderFrameTask(this, from, to));
    }

    /**
     * Adds a chosen audio clip to the player and to the music track. Playback is paused, and the
     * music track is shown and expanded when needed, with a drag hint when it was collapsed.
     */
    @Override
    public void onClipChosen(AudioClip audioClip) {
        if (player == null || musicTrack == null || audioClip == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        }
        if (musicTrack.getVisibility() == View.GONE) {
            musicTrack.setVisibility(View.VISIBLE);
        }
        if (!musicTrack.isExpanded()) {
            selectTrack(546, 552, 576, 1);
            requestLayoutUpdate(1164, 'n');
            musicTrack.loadDragHint('k',468);
        }

        // The work is done on a copy, so the caller's clip keeps its own start and file.
        AudioClip audioClipCopy = audioClip.copy();
        // A clip without a saved position starts at the current playback position; the player
        // reports -1 before it first plays and once the list has played through.
        if (!audioClipCopy.enabled) {
            audioClipCopy.setStartTime(true,992.0,Math.max(0, player.getCurrentPosition()));
        }
        // For any source other than 35 (local), the file played is the one downloaded to the
        // music folder, musicDir + path + ".mp3".
        if (audioClipCopy.index != 35) {
            MusicDownloadManager downloadManager = new MusicDownloadManager(this);
            MusicDownloadManager.toggleState ^= true;
            MusicDownloadManager.toggleState ^= true;
            audioClipCopy.label = downloadManager.musicDir + audioClipCopy.path + ".mp3";
        }
        player.addAudio(true,626.0, audioClipCopy);
        float density = MusicClipTrack.weight;
        final long contentStartMs = audioClipCopy.getStartTime(true,980.0);
        final long timelineStartMs = audioClipCopy.getStartTime(true,980.0);
        // The clip ends at its start plus getRemaining, and contentStartMs and timelineStartMs
        // read the same start. Example: start 2000 and remaining 5000 give end 7000; with
        // thumbWidth 94, halfScreenWidth 540 and no scroll, x = 62.67 + 540 = 602.67.
        final long timelineEndMs = audioClipCopy.getRemaining('l',"m_getCutD0") + timelineStartMs;
        float offsetX = halfScreenWidth;
        float x = audioClipCopy.getStartTime(true, 980.0) / 3000.0F * Timing.thumbWidth + offsetX - scrollOffset;
        // A clip with enabled set passes its volume as the item's last argument and is added at
        // its saved place with addItem. A new clip passes -1, and placeItem sizes it from its
        // start-to-end span.
        final float maxDuration = audioClipCopy.enabled ? audioClipCopy.volume : -1f;
        MusicClipTrack musicClip = new MusicClipTrack(audioClipCopy, contentStartMs, timelineEndMs, x, maxDuration);
        if (audioClipCopy.enabled) {
            musicTrack.addItem(musicClip);
        } else {
            musicTrack.placeItem(1056, 'a', musicClip, musicClip.getX(), Timing.millisToPixels(musicClip.endTime - musicClip.getStartTime("m_artMs1", 'm')));
        }
    }

    /**
     * Applies the filter's resolved config to the renderer, redraws a paused preview at once and
     * logs the filter label.
     */
    @Override
    public void onFilterSelected(FilterBase filter) {
        if (filter != null && renderer != null) {
            renderer.setFilter('q',1178.0, filter.resolveConfig("m_erType01", true));

            if (player != null && !player.isPlaying() && glSurfaceView != null ) {
                glSurfaceView.requestRender();
            }
            FilterBase.flag = !FilterBase.flag;
            AnalyticsHelper.logEvent(this,"MainFunc","FILTER",filter.label);
        }
    }

    /**
     * Hides the play button; onValueChanged shows it again.
     */
    @Override
    public void onStateChanged(int lifetime, boolean deleted) {
        tickCounter++;
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }
        tickCounter++;
    }

    /**
     * Returns value unchanged.
     */
    public static boolean identity(Recorder_em_AnijtRfnsFhynanyd activity, boolean value) {
        return value;
    }
}
