/*
 * Drives the editor's music panel against a local materials server and a recording listener. open
 * builds a fresh panel in the shared activity, hands it the listener and either no clip or a track
 * clip, attaches it and drains the main looper. Each test then taps thumbnails or trim controls
 * and compares the listener's call names as one string. One test loads the store list and waits on
 * a real download. The others build a 6 s track clip from a 10 s source and check how OK, the
 * range slider, the volume bar and delete change it.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.draft.media.MusicClipTrack;
import app.media.MusicDownloadManager;
import app.media.MusicStore;
import app.media2.MusicCache;
import app.recorder.ui.AudioClip;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import materials.MaterialsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's music panel: the clip list with its downloads, and the trim of a track's clip. */
@RunWith(RobolectricTestRunner.class)
public class MusicPanelTest {

    /** Records the editor's calls by name. */
    static class Editor implements Recorder_em_RzxnhAnjb.MusicTrimListener {
        /**
         * Every listener call appends its name here in arrival order, so an order such as closed
         * before chosen is part of each check.
         */
        final List<String> calls = new ArrayList<>();
        AudioClip chosen;

        @Override public void onClipChosen(AudioClip clip) { calls.add("chosen"); chosen = clip; }
        @Override public void deleteMusic(MusicClipTrack clip) { calls.add("delete"); }
        @Override public void openLocalMusicPanel() { calls.add("local"); }
        @Override public void onMusicPanelClosed() { calls.add("closed"); }
        @Override public void refreshPlayback() { calls.add("refresh"); }
    }

    /**
     * JUnit makes a new instance for each test, so every test has its own activity and its own
     * recorded calls.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final Editor editor = new Editor();

    /**
     * Each call replaces the activity's content with a new parent, so only the latest panel is on
     * screen.
     */
    Recorder_em_RzxnhAnjb open(MusicClipTrack clip) {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Recorder_em_RzxnhAnjb panel = new Recorder_em_RzxnhAnjb(activity);
        panel.setListener(editor);
        // Tests that pick from the list pass null; tests of the trim pass the track clip from
        // trackClip.
        panel.setSelection(true, clip);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the parent's full width and the height of
        // the panel's content.
        parent.addView(panel, new FrameLayout.LayoutParams(-1, -2));
        // Drains queued main-looper work so the lists are bound and laid out before the test looks
        // up view holders.
        idle();
        return panel;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapThumbnail(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.record_em_rzxnh_nrl).performClick();
    }

    /** Runs the main looper until done holds (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails with "timed out" once 10 s of wall clock pass; each round sleeps 20 ms so work off
        // the main looper can progress, then runs what it posted.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void aStoreClipIsDownloadedOnTheFirstTapAndChosenOnTheSecond() throws Exception {
        // The server starts before the store is loaded and is stopped in finally, even when an
        // assertion fails.
        MaterialsServer materials = MaterialsServer.start(MaterialsServer.defaultLibrary());
        try {
            materials.pointHostsHere();
            // Both singletons are cleared first, so the list waited on below is loaded afresh from
            // this server.
            MusicStore.instance = null;
            MusicCache.instance = null;
            MusicStore.getInstance().loadMusicList(activity);
            waitFor(() -> !MusicStore.getInstance().musicList.isEmpty());

            Recorder_em_RzxnhAnjb panel = open(null);
            RecyclerView list = panel.findViewById(R.id.record_em_rzxnh_q_w);
            assertEquals(View.VISIBLE, panel.findViewById(R.id.record_em_rzxnh_qnxy_a).getVisibility());
            // "MY MUSIC" first, then the store's clips.
            assertEquals(1 + MusicStore.getInstance().musicList.size(), list.getAdapter().getItemCount());
            AudioClip beep = MusicStore.getInstance().musicList.get(0);
            // The expected download is the manager's music directory, then the clip's path, then
            // .mp3; it must be absent before the tap so the download is seen to happen.
            File downloaded = new File(new MusicDownloadManager(activity).musicDir + beep.path + ".mp3");
            assertFalse(downloaded.exists());

            // Position 1 is the first store clip, since position 0 holds MY MUSIC; the first tap
            // only starts the download, so after the file appears no listener call is expected.
            tapThumbnail(list, 1);
            waitFor(downloaded::exists);
            assertTrue(editor.calls.isEmpty());

            // Once the file is present, the same tap closes the panel and then reports the very
            // same AudioClip object from the store list.
            tapThumbnail(list, 1);
            assertEquals("[closed, chosen]", editor.calls.toString());
            assertSame(beep, editor.chosen);
            assertNull(panel.getParent());
        } finally {
            materials.stop();
        }
    }

    @Test
    public void myMusicClosesThePanelAndOpensTheLocalList() {
        Recorder_em_RzxnhAnjb panel = open(null);
        // Position 0 is the MY MUSIC entry: the panel reports its close before asking for the
        // local list.
        tapThumbnail(panel.findViewById(R.id.record_em_rzxnh_q_w), 0);
        assertEquals("[closed, local]", editor.calls.toString());
    }

    static MusicClipTrack trackClip() {
        // A 10000 ms source trimmed to 2000..8000, a 6000 ms window that matches the track's
        // 1000..7000 span.
        AudioClip clip = new AudioClip();
        clip.path = "beep";
        clip.setDuration(10000);
        clip.setOffset(2000);
        clip.setEndTime(8000);
        clip.setStartTime(true, 0, 1000);
        // On the track from 1000 to 7000 ms.
        return new MusicClipTrack(clip, 1000, 7000, 0, -1);
    }

    @Test
    public void okKeepsTheTrimTheSliderWasOpenedWith() {
        MusicClipTrack track = trackClip();
        Recorder_em_RzxnhAnjb panel = open(track);
        // The length label reads 0:6.0 for the 6000 ms window, 8000 minus 2000.
        assertEquals("0:6.0", ((TextView) panel.findViewById(R.id.record_em_y_y_i)).getText().toString());

        // Pressing OK without touching the slider must leave the source trim and the track end as
        // they were, then close and ask for a refresh, in that order.
        panel.findViewById(R.id.record_em_rzxnh_j_xzwj).performClick();

        assertEquals(2000, track.clipSource.offset);
        assertEquals(8000, track.clipSource.getEndTime());
        assertEquals(7000, track.endTime);
        assertEquals("[closed, refresh]", editor.calls.toString());
    }

    @Test
    public void aDraggedRangeAndTheVolumeGoToTheClipAndTheTrack() {
        MusicClipTrack track = trackClip();
        Recorder_em_RzxnhAnjb panel = open(track);
        Recorder_em_RzxnhHqnuAnjb slider = panel.findViewById(R.id.record_em_r_hqnu_f);
        // The right thumb is dragged to the middle of the inner width: the range becomes 0.2 to 0.5.
        int inner = slider.getWidth() - 2 * slider.thumbWidth;
        // The right thumb is grabbed at its centre, rightPos plus half a thumb, and dropped at
        // half the inner width plus one thumb width; over the 10000 ms source that gives 0.2 *
        // 10000 = 2000 and 0.5 * 10000 = 5000, the values checked after OK.
        drag(slider, slider.rightPos + slider.thumbWidth / 2f, inner * 0.5f + slider.thumbWidth);
        ((SeekBar) panel.findViewById(R.id.record_em_r_atqzrj_xjjpgfw)).setProgress(40);
        // The percentage label follows the bar at once, before OK is pressed.
        assertEquals("40%", ((TextView) panel.findViewById(R.id.record_em_y_y_atqzrj)).getText().toString());

        panel.findViewById(R.id.record_em_rzxnh_j_xzwj).performClick();

        // The 20 ms of slack covers rounding from pixels to milliseconds; the bar's 40 is expected
        // back as 0.4 in the clip's speed field.
        assertEquals(2000, track.clipSource.offset, 20);
        assertEquals(5000, track.clipSource.getEndTime(), 20);
        assertEquals(0.4f, track.clipSource.speed, 0.001f);
        // The track keeps its start of 1000 ms, and its end moves to that start plus what the clip
        // reports as remaining.
        assertEquals(1000 + track.clipSource.getRemaining('l', ""), track.endTime);
    }

    @Test
    public void aRangeUnderOneSecondIsRefused() {
        MusicClipTrack track = trackClip();
        Recorder_em_RzxnhAnjb panel = open(track);
        Recorder_em_RzxnhHqnuAnjb slider = panel.findViewById(R.id.record_em_r_hqnu_f);
        int inner = slider.getWidth() - 2 * slider.thumbWidth;
        // Here the right thumb stops at a quarter of the inner width, so the range is 0.2 to 0.25
        // of 10000 ms, only 500 ms long and under one second.
        drag(slider, slider.rightPos + slider.thumbWidth / 2f, inner * 0.25f + slider.thumbWidth);

        // OK must then leave the end time at 8000, make no listener call and keep the panel
        // attached.
        panel.findViewById(R.id.record_em_rzxnh_j_xzwj).performClick();

        assertEquals(8000, track.clipSource.getEndTime());
        assertTrue(editor.calls.isEmpty());
        // Still open.
        assertTrue(panel.getParent() != null);
    }

    @Test
    public void deleteHandsTheTrackClipToTheEditor() {
        Recorder_em_RzxnhAnjb panel = open(trackClip());
        // Delete closes the panel before handing the track clip to the editor.
        panel.findViewById(R.id.record_em_rzxnh_ijqjyj).performClick();
        assertEquals("[closed, delete]", editor.calls.toString());
    }

    /**
     * Sends one gesture at y = 10 sharing a single down time: down at fromX, one move 10 ms later
     * straight to toX, and up there 10 ms after that, so the view sees one jump rather than a
     * gradual slide.
     */
    static void drag(View view, float fromX, float toX) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, toX, 10, 0));
    }
}
