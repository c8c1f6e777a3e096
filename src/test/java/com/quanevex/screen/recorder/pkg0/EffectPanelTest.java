package com.quanevex.screen.recorder.pkg0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.media.FilterParams;
import app.media.SwirlFilter;
import app.media.Timing;
import app.media2.ItemListHolder;
import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.ImageClip;
import app.recorder.ui.ItemPool;
import app.sticker.CropState;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.request.Request;
import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The effect panel over a 6 s image clip, with a listener doing what the editor does: holding an
 * effect adds it over the time it was held, undo drops the newest, reset drops all.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectPanelTest {

    ItemPool pool = new ItemPool();
    ItemListHolder covers = new ItemListHolder();
    List<FilterParams> added = new ArrayList<>();
    int closedAt = -1;
    Recorder_em_JkkjhyAnjb panel;
    VideoPlaylistPlayer player;

    @Before
    public void open() throws InterruptedException {
        Timing.thumbWidth = 150;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ImageClip clip = new ImageClip();
        clip.title = "a.png";
        clip.modifiedAt = 6000;
        ArrayList<CropState> media = new ArrayList<>();
        media.add(clip);
        player = new VideoPlaylistPlayer(new VideoPlaylistPlayer.PlaybackListener() {
            @Override public void onMediaChanged(CropState mediaItem) { }
            @Override public void onProgress(long currentTime, long totalTime) {
                panel.updateProgress(0, (int) totalTime, (int) currentTime);
            }
            @Override public void onRenderRequest(boolean renderNext) { }
        });
        player.setMediaList(media);
        player.pause();
        panel = new Recorder_em_JkkjhyAnjb(activity, 540, media, player, 0, covers, pool);
        panel.setListener(new Recorder_em_JkkjhyAnjb.Listener() {
            @Override public void onEffectAdded(FilterParams effect) {
                added.add(effect);
                pool.addItem(effect);
            }
            @Override public void onEffectPanelClosed(int scrollOffset) { closedAt = scrollOffset; }
        });
        parent.addView(panel);
        idle(0);
        awaitImages(panel);
    }

    @After
    public void restore() {
        player.release();
        Timing.thumbWidth = -1;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets Glide's loads for the strip and the effect thumbnails land before a test starts timing:
     * each lands from its own thread with a layout pass, and Robolectric moves its clock a frame
     * (15 ms) on that pass, which would shift the player's ticks by a frame somewhere in a hold.
     */
    static void awaitImages(View root) throws InterruptedException {
        for (int i = 0; i < 250 && loading(root); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertFalse("images still loading", loading(root));
    }

    static boolean loading(View view) {
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        if (request instanceof Request && ((Request) request).isRunning()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (loading(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    View button(int position) {
        RecyclerView list = panel.findViewById(R.id.effect_panel_list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.effect_preview);
    }

    static void touch(View button, int action) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    /** Presses the effect at position for ms, as a finger on its button would. */
    void hold(int position, long ms) {
        touch(button(position), MotionEvent.ACTION_DOWN);
        idle(ms);
        touch(button(position), MotionEvent.ACTION_UP);
    }

    @Test
    public void holdingAddsAnEffectOverItsTimeUndoDropsTheNewestResetDropsAll() {
        touch(button(2), MotionEvent.ACTION_DOWN);
        idle(650);
        // While held, the band grows with playback: about 500 ms of it so far.
        SegmentTrackView.TrackSegment band = covers.items.get(0);
        assertEquals(540 + Timing.millisToPixels(500), band.end, 2f);
        idle(500);
        touch(button(2), MotionEvent.ACTION_UP);
        assertEquals(1, pool.items.size());
        FilterParams swirl = pool.items.get(0);
        assertEquals("Swirl", swirl.getLabel());
        assertSame(SwirlFilter.class, swirl.targetClass);
        assertEquals(0, swirl.stamp);
        // Held 1150 ms, of which the first 150 ms only make it a hold.
        assertEquals(player.getCurrentPosition(), swirl.offset);
        assertTrue(swirl.offset >= 960 && swirl.offset <= 1040);
        assertEquals(540, band.start, 0.01f);
        assertEquals(Timing.millisToPixels(swirl.offset) + 540, band.end, 0.01f);

        hold(0, 650);
        assertEquals(2, pool.items.size());
        assertEquals("Horror", pool.items.get(1).getLabel());
        assertEquals(swirl.offset, pool.items.get(1).stamp);
        assertEquals(2, covers.items.size());

        panel.findViewById(R.id.effect_panel_undo).performClick();
        assertEquals(1, pool.items.size());
        assertSame(swirl, pool.items.get(0));
        assertEquals(1, covers.items.size());
        // The editor is asked to pass the pool to the renderer again.
        assertNull(added.get(added.size() - 1));

        panel.findViewById(R.id.effect_panel_reset).performClick();
        assertEquals(0, pool.items.size());
        assertEquals(0, covers.items.size());

        panel.findViewById(R.id.effect_panel_close).performClick();
        assertNull(panel.getParent());
        assertEquals(panel.scrollOffset, closedAt);
    }

    @Test
    public void slidingLeftOffAHeldButtonEndsTheHold() {
        View b = button(2);
        touch(b, MotionEvent.ACTION_DOWN);
        idle(650);
        long now = SystemClock.uptimeMillis();
        b.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -200, 5, 0));
        // The hold ends as if the finger had lifted: the effect ends about 500 ms in and its band
        // stops growing.
        FilterParams swirl = pool.items.get(0);
        assertEquals(500, swirl.offset, 40);
        float end = covers.items.get(0).end;
        idle(500);
        assertEquals(end, covers.items.get(0).end, 0.01f);
    }

    @Test
    public void anEffectHeldPastTheEndEndsWithTheVideoAndBlocksPressesUntilUndo() {
        hold(3, 6600);
        FilterParams mosaic = pool.items.get(0);
        assertEquals(6000, mosaic.offset);
        assertEquals(Timing.millisToPixels(6000) + 540, covers.items.get(0).end, 0.01f);

        hold(1, 400);
        assertEquals(1, pool.items.size());

        panel.findViewById(R.id.effect_panel_undo).performClick();
        hold(1, 400);
        assertEquals(1, pool.items.size());
        assertEquals("Heartbeat", pool.items.get(0).getLabel());
    }
}
