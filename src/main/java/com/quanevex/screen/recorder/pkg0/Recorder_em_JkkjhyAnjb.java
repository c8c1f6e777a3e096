package com.quanevex.screen.recorder.pkg0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.CloseClickListener;
import app.media.EffectCatalog;
import app.media.FilterParams;
import app.media.PlayClickListener;
import app.media.ProgressTicker;
import app.media.ResetClickListener;
import app.media.ScrollListener;
import app.media.TimerRunnable;
import app.media.Timing;
import app.media.UndoClickListener;
import app.media.WidthUpdateRunnable;
import app.media2.ItemListHolder;
import app.media2.SpacingItemDecoration;
import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.ItemPool;
import app.sticker.CropState;
import app.sticker.ThumbnailAdapter;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView;

import java.util.List;

/**
 * Effect panel. Under the clips' thumbnail strip, which scrolls under the playhead in the middle,
 * the track shows each added effect as a coloured band over its time range. Holding an effect in
 * the list below starts it at the playhead and plays the video until the press ends or the video
 * does; undo drops the newest effect and reset drops them all. Effects reach the editor's pool
 * through the listener; the bands are kept in the editor's cover holder.
 */
public class Recorder_em_JkkjhyAnjb extends FrameLayout implements ThumbnailAdapter.ItemListener {

    /**
     * onEffectAdded gets each effect as its press starts; null only passes the pool to the
     * renderer again (after undo or reset). onEffectPanelClosed gets the strip's scroll offset.
     */
    public interface Listener {
        void onEffectAdded(FilterParams effect);

        void onEffectPanelClosed(int scrollOffset);
    }

    // Counter bumped around the helpers' calls; its value is never read.
    public static float callCount = 301;

    /**
     * Band colour per effect, by its index in EffectCatalog.
     */
    public static final int[] SEGMENT_COLORS = {
            0xFF9B59B6, 0xFFE74C3C, 0xFF3498DB, 0xFFF1C40F, 0xFFE67E22, 0xFF95A5A6, 0xFF2ECC71,
            0xFF85C1E9, 0xFFDC7633, 0xFFAF7AC5, 0xFF1ABC9C, 0xFFEC7063, 0xFF5D6D7E
    };

    public int startOffset;
    public List<CropState> mediaList;
    public VideoPlaylistPlayer player;
    public int scrollOffset;
    public int contentWidth;
    public ItemListHolder coverHolder;
    public ItemPool itemPool;
    public Listener listener;
    public SegmentTrackView trackView;
    public RecyclerView thumbnailList;
    public RecyclerView effectList;
    public ThumbnailAdapter effectAdapter;
    public View overlay;
    /**
     * The band of the effect being held, and that effect; both null between presses.
     */
    public SegmentTrackView.TrackSegment selection;
    public FilterParams heldEffect;
    /**
     * Whether a press adds an effect. It turns off when a held effect runs to the end of the
     * video, and undo or reset turn it on again.
     */
    public boolean selectionMode = true;
    public final Runnable refreshRunnable = new ProgressTicker(this);

    /**
     * halfScreenWidth is the strip's leading space, so a time's pixel position is
     * Timing.millisToPixels(ms) + halfScreenWidth; scrollOffset is where the editor's timeline
     * stands, and the strip is scrolled there once laid out.
     */
    public Recorder_em_JkkjhyAnjb(Context context, int halfScreenWidth, List<CropState> mediaList,
                                  VideoPlaylistPlayer player, int scrollOffset,
                                  ItemListHolder coverHolder, ItemPool itemPool) {
        super(context);
        this.startOffset = halfScreenWidth;
        this.mediaList = mediaList;
        this.player = player;
        this.scrollOffset = scrollOffset;
        this.coverHolder = coverHolder;
        this.itemPool = itemPool;
        LayoutInflater.from(context).inflate(R.layout.effect_panel, this, true);
        findViewById(R.id.effect_panel_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.effect_panel_undo).setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.effect_panel_reset).setOnClickListener(new ResetClickListener(this));
        findViewById(R.id.effect_panel_play).setOnClickListener(new PlayClickListener(this));

        trackView = findViewById(R.id.effect_panel_track);
        // The track draws the holder's own list, so the bands added here are the ones the project
        // saves, and a reopened panel shows them again.
        if (coverHolder != null) {
            trackView.strokes = coverHolder.fetchItems(true, 0);
        }

        thumbnailList = findViewById(R.id.effect_panel_thumbs);
        thumbnailList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        thumbnailList.addItemDecoration(new SpacingItemDecoration(halfScreenWidth,
                (int) getResources().getDimension(R.dimen.record_em_uwjanjb_utnsyjw_mjnlmy)));
        thumbnailList.setAdapter(new Timing(mediaList));
        if (player != null) {
            thumbnailList.addOnScrollListener(new ScrollListener(this, player));
            // After layout the track gets the video's width and the strip scrolls to scrollOffset.
            thumbnailList.post(new WidthUpdateRunnable(this, player));
        }

        effectList = findViewById(R.id.effect_panel_list);
        effectList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        effectAdapter = new ThumbnailAdapter(context);
        effectAdapter.listener = this;
        effectList.setAdapter(effectAdapter);
    }

    public static String trace(String value) {
        return value;
    }

    public static SegmentTrackView getTrackView(Recorder_em_JkkjhyAnjb panel) {
        return panel.trackView;
    }

    public static SegmentTrackView.TrackSegment getSelection(Recorder_em_JkkjhyAnjb panel) {
        return panel.selection;
    }

    public static VideoPlaylistPlayer getPlayer(Recorder_em_JkkjhyAnjb panel) {
        return panel.player;
    }

    public static int getStartOffset(Recorder_em_JkkjhyAnjb panel) {
        return panel.startOffset;
    }

    public static Runnable getRefreshRunnable(Recorder_em_JkkjhyAnjb panel) {
        return panel.refreshRunnable;
    }

    public static ItemPool getItemPool(Recorder_em_JkkjhyAnjb panel) {
        return panel.itemPool;
    }

    public static Listener getListener(Recorder_em_JkkjhyAnjb panel) {
        return panel.listener;
    }

    public static boolean setSelectionMode(Recorder_em_JkkjhyAnjb panel, boolean mode) {
        panel.selectionMode = mode;
        return mode;
    }

    public static int getScrollOffset(Recorder_em_JkkjhyAnjb panel) {
        return panel.scrollOffset;
    }

    public static int setScrollOffset(Recorder_em_JkkjhyAnjb panel, int offset) {
        panel.scrollOffset = offset;
        return offset;
    }

    public static int setContentWidth(Recorder_em_JkkjhyAnjb panel, int width) {
        panel.contentWidth = width;
        return width;
    }

    public static RecyclerView getThumbnailList(Recorder_em_JkkjhyAnjb panel) {
        return panel.thumbnailList;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The editor's view over the preview: while the panel is open a tap on it plays or pauses.
     */
    public void setOverlay(double unused, char mode, View overlay) {
        this.overlay = overlay;
        if (overlay != null) {
            overlay.setOnClickListener(new PlayClickListener(this));
        }
    }

    public void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    /**
     * Follows the editor's playhead: scrollX is its timeline position in pixels. The strip
     * scrolls by the difference and its scroll listener moves the track along.
     */
    public void scrollTo(String tag, float unused, int scrollX) {
        thumbnailList.scrollBy(scrollX - scrollOffset, 0);
    }

    /**
     * Called on every player tick. The list's last tick reports a position at or past the
     * duration: a held effect then ends with the video, and no new one starts until undo or
     * reset.
     */
    public void updateProgress(float unused, int duration, int currentPts) {
        if (selection != null && currentPts >= duration) {
            // Run now, while the player still reports the end position.
            new TimerRunnable(this).run();
            heldEffect.offset = duration;
            selection = null;
            heldEffect = null;
            selectionMode = false;
        }
    }

    /**
     * A press held for 150 ms: a new entry of that effect starts at the playhead, its band is
     * added to the track and playback runs while the band grows. A press while one is held adds
     * nothing.
     */
    @Override
    public void onItemSelected(FilterParams params, int position) {
        if (!selectionMode || params == null || player == null || selection != null) {
            return;
        }
        // A fresh entry from a new catalog, so each added effect keeps its own time range.
        FilterParams effect = new EffectCatalog().getEffect(true, 572.0, position);
        // The player reports -1 once the list has played through; play() then starts from 0.
        long startMs = Math.max(0, player.getCurrentPosition());
        effect.stamp = startMs;
        SegmentTrackView.TrackSegment segment = new SegmentTrackView.TrackSegment(
                SEGMENT_COLORS[position % SEGMENT_COLORS.length]);
        segment.start = Timing.millisToPixels(startMs) + startOffset;
        segment.end = segment.start;
        selection = segment;
        heldEffect = effect;
        trackView.addStroke(0, null, segment);
        if (listener != null) {
            listener.onEffectAdded(effect);
        }
        if (!player.isPlaying()) {
            player.play();
        }
        removeCallbacks(refreshRunnable);
        post(refreshRunnable);
    }

    /**
     * The press ended: playback stops and the held effect and its band end at the playhead.
     */
    @Override
    public void onDismiss() {
        if (selection == null) {
            return;
        }
        removeCallbacks(refreshRunnable);
        if (player.isPlaying()) {
            player.pause();
        }
        long endMs = player.getCurrentPosition();
        heldEffect.offset = endMs;
        selection.end = Timing.millisToPixels(endMs) + startOffset;
        trackView.invalidate();
        selection = null;
        heldEffect = null;
    }

    /**
     * Stops the ticker and playback, leaves the editor's layout and tells the listener where the
     * strip stood.
     */
    public void close() {
        removeCallbacks(refreshRunnable);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onEffectPanelClosed(scrollOffset);
        }
    }
}
