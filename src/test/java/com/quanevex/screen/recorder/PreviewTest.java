package com.quanevex.screen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import app.media.Timing;
import app.sticker.MediaInfoReader;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2, the preview of two 4 s photos opened from the home: it plays from the start, a tap on the
 * preview pauses and resumes it, dragging the timeline seeks, and the time labels follow.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    private Recorder_em_AnijtRfnsFhynanyd editor;

    @Before
    public void openEditor() throws Exception {
        EditorRoute media = new EditorRoute();
        media.addPhoto("Camera", "a.png", Color.RED);
        media.addPhoto("Camera", "b.png", Color.GREEN);
        editor = EditorRoute.openEditor(null);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tapPausesAndResumesAndTheLabelsFollow() {
        idle(2000);
        assertTrue(editor.player.isPlaying());
        assertEquals("0:8.0", editor.totalTimeText.getText().toString());
        // About 2 s in: Glide's thumbnails land from their own threads, and the layout each asks
        // for may step Robolectric's clock a frame, so the ticks may sit one earlier or later.
        assertEquals(2100, editor.player.getCurrentPosition(), 100);
        assertEquals(MediaInfoReader.formatDuration(editor.player.getCurrentPosition()),
                editor.currentTimeText.getText().toString());
        assertEquals(View.GONE, editor.playButton.getVisibility());

        editor.glSurfaceView.performClick();
        idle(1000);
        assertFalse(editor.player.isPlaying());
        assertEquals(View.VISIBLE, editor.playButton.getVisibility());
        long paused = editor.player.getCurrentPosition();
        idle(1000);
        assertEquals(paused, editor.player.getCurrentPosition());

        editor.glSurfaceView.performClick();
        idle(1000);
        assertTrue(editor.player.getCurrentPosition() > paused + 900);
        assertEquals(View.GONE, editor.playButton.getVisibility());
        // The timeline followed playback: 3000 ms per thumbnail width.
        assertEquals((int) (editor.player.getCurrentPosition() / 3000f * Timing.thumbWidth),
                editor.scrollOffset, Timing.thumbWidth / 10);
    }

    @Test
    public void draggingTheTimelineSeeksAndPauses() throws InterruptedException {
        RecyclerView timeline = editor.timelineView;
        int y = timeline.getHeight() / 2;
        int start = timeline.getWidth() - 10;
        // Drag left by two thumbnails (6 s) past the touch slop.
        int distance = (int) (2 * Timing.thumbWidth) + ViewConfiguration.get(editor).getScaledTouchSlop();
        long down = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, start, y, 0));
        for (int step = 1; step <= 10; step++) {
            // The player takes at most one seek per 300 ms of the wall clock while dragging.
            Thread.sleep(80);
            idle(80);
            timeline.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 80, MotionEvent.ACTION_MOVE,
                    start - distance * step / 10f, y, 0));
        }
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, timeline.getScrollState());
        assertFalse(editor.player.isPlaying());
        long dragged = editor.player.getCurrentPosition();
        assertTrue(dragged > 3000);
        assertEquals(MediaInfoReader.formatDuration(dragged), editor.currentTimeText.getText().toString());

        idle(200);
        timeline.dispatchTouchEvent(MotionEvent.obtain(down, down + 1200, MotionEvent.ACTION_UP,
                start - distance, y, 0));
        idle(1000);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, timeline.getScrollState());
        long settled = (long) (editor.scrollOffset / Timing.thumbWidth * 3000f);
        assertEquals(6000, settled, 300);
        assertEquals(settled, editor.player.getCurrentPosition());
        assertEquals(MediaInfoReader.formatDuration(settled), editor.currentTimeText.getText().toString());
        assertFalse(editor.player.isPlaying());
    }
}
