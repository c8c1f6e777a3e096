/*
 * A full-screen crop panel. It inflates a layout holding a horizontal list of aspect ratios, a
 * crop control view, a preview container and a GL surface. The ratio adapter reports picks back
 * through onRatioChanged, which turns each ratio into a centred, normalised crop rectangle on the
 * control view. bindMediaList sizes the preview to the first item's aspect ratio within the screen
 * and hands the rest to a posted task. It does nothing while a player is set. release drops the
 * player, removes the panel from its parent and notifies the PreviewListener.
 */
package com.quanevex.screen.recorder.ui.editor.component.widget;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.CropState;
import app.media.VideoGlRenderer;
import app.media2.VideoPlaylistPlayer;
import app.media2.ScreenMetrics;
import app.recorder.ui.ScrollUpdateTask;
import app.recorder.ui.ButtonClickListener;
import app.recorder.ui.CropClickListener;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.CropView;
import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_HwtuFifuyjw;

import java.util.List;

public class CropPanelView extends FrameLayout implements Recorder_em_HwtuFifuyjw.CropRatioListener, VideoPlaylistPlayer.PlaybackListener {
    public RecyclerView recyclerView;
    public CropState mediaInfo;
    public CropView controlView;
    public View previewView;
    public Recorder_em_HwtuFifuyjw adapter;
    /**
     * Acts as the "already bound" flag: while non-null, bindMediaList returns at once; release
     * clears it and setPlayer assigns it.
     */
    public VideoPlaylistPlayer player;
    public VideoGlRenderer surfaceHelper;
    public GLSurfaceView glSurface;
    public PreviewListener listener;

    // Toggled throughout the class; its value is never read.
    public static boolean _xt_ = true;

    public CropPanelView(Context context) {
        super(context);
        _xt_ ^= true;
        initViews(context);
        _xt_ ^= true;
    }

    public CropPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _xt_ ^= true;
        initViews(context);
        _xt_ ^= true;
    }

    public CropPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _xt_ ^= true;
        initViews(context);
        _xt_ ^= true;
    }

    public interface PreviewListener {
        void onCropPanelClosed();
    }

    /**
     * Static accessors that read or set the panel's fields given an instance; setPlayer returns
     * the player it stored.
     */
    public static VideoPlaylistPlayer getPlayer(CropPanelView view) {
        return view.player;
    }

    public static VideoGlRenderer getRenderer(CropPanelView view) {
        return view.surfaceHelper;
    }

    public static CropView getControlView(CropPanelView view) {
        return view.controlView;
    }

    public static Recorder_em_HwtuFifuyjw getAdapter(CropPanelView view) {
        return view.adapter;
    }

    public static RecyclerView getRecyclerView(CropPanelView view) {
        return view.recyclerView;
    }

    public static CropState getMediaInfo(CropPanelView view) {
        return view.mediaInfo;
    }

    public static VideoPlaylistPlayer setPlayer(CropPanelView view, VideoPlaylistPlayer player) {
        view.player = player;
        return player;
    }

    public static String passThrough(String s) {
        return s;
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Called once from every constructor, so all child views and the adapter exist before any
     * other method runs.
     */
    public final void initViews(Context context) {
        _xt_ ^= true;
        // A clickable view consumes touches, so taps on empty parts of the panel do not fall
        // through to views behind it.
        setClickable(true);
        _xt_ ^= true;
        // Attaching the layout to this panel is what lets the findViewById calls below resolve its
        // children.
        LayoutInflater.from(context).inflate(R.layout.record_em_qfdtzy_hwtu_anjb, this, true);
        _xt_ ^= true;
        recyclerView = findViewById(R.id.record_em_hwtuQnxyAnjb);
        _xt_ ^= true;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        _xt_ ^= true;
        Recorder_em_HwtuFifuyjw ratioAdapter = new Recorder_em_HwtuFifuyjw();
        // Registering this panel as the adapter's listener routes ratio picks into onRatioChanged
        // below.
        ratioAdapter.listener = this;
        adapter = ratioAdapter;
        recyclerView.setAdapter(ratioAdapter);
        _xt_ ^= true;
        controlView = findViewById(R.id.record_em_tu_hwtu);
        _xt_ ^= true;
        previewView = findViewById(R.id.record_em_hwtu_ufwjsy);
        _xt_ ^= true;
        glSurface = findViewById(R.id.record_em_hwtu_xzwkfhj);
        _xt_ ^= true;
        surfaceHelper = new VideoGlRenderer(glSurface);
        _xt_ ^= true;

        findViewById(R.id.record_em_hwtu_gfhp).setOnClickListener(new ButtonClickListener(this));
        _xt_ ^= true;
        findViewById(R.id.record_em_hwtu_xzwj).setOnClickListener(new CropClickListener(this));
        _xt_ ^= true;
    }

    /**
     * Only the first item sets the preview size; the whole list goes to the posted task. Null or
     * empty input, an existing player, a null first item or missing layout params each end the
     * call early.
     */
    public void bindMediaList(List<CropState> items) {
        _xt_ ^= true;
        if (items == null || items.size() == 0) return;
        if (player != null) return;

        // Assigned before the null check, so mediaInfo keeps the first item even when the method
        // then returns.
        mediaInfo = items.get(0);
        _xt_ ^= true;
        if (mediaInfo == null) return;
        ViewGroup.LayoutParams params = previewView.getLayoutParams();
        _xt_ ^= true;
        if (params == null) return;
        _xt_ ^= true;
        CropState firstMedia = items.get(0);
        // The bounds decide only which branch picks the aspect ratio; their size is not used
        // otherwise.
        RectF cropBounds = firstMedia.computeBounds(618, true, 637, firstMedia.corners);
        float mediaAspectRatio;
        if (cropBounds != null && cropBounds.width() > 0 && cropBounds.height() > 0) {
            int rotation = firstMedia.rotation;
            // At 90 or 270 degrees the stored width and height are swapped, e.g. a 1920x1080 item
            // rotated 90 gives 1080/1920 = 0.5625.
            mediaAspectRatio = (rotation == 90 || rotation == 270)
                    ? (float) firstMedia.height / firstMedia.width
                    : (float) firstMedia.width / firstMedia.height;
        } else {
            // Without usable bounds the unrotated ratio is used, or 1 when either dimension is not
            // positive.
            mediaAspectRatio = (firstMedia.width > 0 && firstMedia.height > 0)
                    ? (float) firstMedia.width / firstMedia.height
                    : 1;
        }
        _xt_ ^= true;
        int maxWidth = ScreenMetrics.getScreenWidth(getContext());
        _xt_ ^= true;
        // The preview may use the full screen width and the screen height minus 100dp.
        int maxHeight = (int) (ScreenMetrics.getScreenHeight(getContext())
                - ScreenMetrics.dpToPx(getContext(), 100));
        _xt_ ^= true;
        int finalHeight = maxHeight;
        float ratio = maxWidth;
        _xt_ ^= true;
        int finalWidth;
        // Fits the ratio into the box. For a 1080 x 2100 box the box ratio is 0.514. Aspect 1.778
        // is wider, giving 1080 x 607. Aspect 0.45 is narrower, giving 945 x 2100.
        if (mediaAspectRatio > ratio / maxHeight) {
            finalWidth = maxWidth;
            finalHeight = (int) (maxWidth / mediaAspectRatio);
            _xt_ ^= true;
        } else {
            finalHeight = maxHeight;
            finalWidth = (int) (maxHeight * mediaAspectRatio);
            _xt_ ^= true;
        }
        if (previewView != null) {
            ViewGroup.LayoutParams viewParams = previewView.getLayoutParams();
            _xt_ ^= true;
            if (viewParams != null) {
                viewParams.width = finalWidth;
                _xt_ ^= true;
                viewParams.height = finalHeight;
                _xt_ ^= true;
                previewView.setLayoutParams(viewParams);
                _xt_ ^= true;
                _xt_ ^= true;
                _xt_ ^= true;
                // Posted rather than run inline, so the task runs after this call returns and
                // after the resize has been requested.
                previewView.post(new ScrollUpdateTask(this, items, finalWidth, finalHeight));
                _xt_ ^= true;
            }
        }
        _xt_ ^= true;
    }

    /**
     * The player is nulled so a later bindMediaList can run again; the listener is told only after
     * the panel is detached.
     */
    public void release() {
        if (player != null) player.release();
        player = null;
        ViewParent parent = getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }
        if (listener != null) {
            listener.onCropPanelClosed();
        }
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onRenderRequest(boolean flag) {
        _xt_ ^= true;
        if (surfaceHelper != null) {
            // Queues a task on the renderer with the inverted flag, then asks the surface to draw
            // a frame so the task is picked up.
            surfaceHelper.queueTask(true, 996, !flag);
            _xt_ ^= true;
        }
        if (glSurface != null) {
            glSurface.requestRender();
        }
        _xt_ ^= true;
    }

    @Override
    public void onRatioChanged(float ratio) {
        int outW = controlView.getWidth();
        int outH = controlView.getHeight();
        // A ratio of -1 selects the whole unit rectangle (0,0,1,1) instead of a fitted one.
        if (ratio == -1) {
            controlView.setFixedAspect(true, 654, true);
            controlView.setCropRect(614, 655, 'h', new RectF(0, 0, 1, 1));
            return;
        }
        float viewW = outW;
        float viewH = outH;
        float cropW, cropH;
        // Fits the ratio inside the control view. For a 1000x800 view and ratio 1, cropW = 800 and
        // cropH = 800. For 16/9, cropW = 1000 and cropH = (int)562.5 = 562.
        if (ratio > viewW / viewH) {
            cropH = (int) (viewW / ratio);
            cropW = viewW;
        } else {
            cropW = (int) (viewH * ratio);
            cropH = viewH;
        }
        // The crop rectangle is centred and normalised to 0..1. With 1000x800 and ratio 1, l =
        // 200/1000/2 = 0.1 and t = 0, so the rect is (0.1, 0, 0.9, 1).
        float l = (viewW - cropW) / viewW / 2;
        float t = (viewH - cropH) / viewH / 2;
        controlView.setFixedAspect(true, 654, false);
        controlView.setCropRect(614, 655, 'h', new RectF(l, t, cropW / viewW + l, cropH / viewH + t));
    }

    @Override
    public void onMediaChanged(CropState cur) {
    }
}
