/*
 * Robolectric tests that start the editor activity Recorder_em_AnijtRfnsFhynanyd with a 20 s video
 * and a photo. They drive the trim, crop, rotate, flip and volume panels, and the thumbnail
 * panel's copy, reorder and delete, through clicks, list taps and synthetic touch drags. The two
 * clip fields are the same objects the editor mutates, so assertions read results straight from
 * them. assertClips checks the editor's media list and the player's list together. Helpers scroll
 * a RecyclerView before clicking one of its holders, and idle the main looper for a short time
 * after each step so posted UI work runs.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.recorder.ui.Effect;
import app.recorder.ui.ImageClip;
import app.sticker.CropState;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.MainFuncAdapter.MAINFUNC;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 3, 4 and 5 from the editor's function strip (TRIM, CROP, VOLUME, FLIP, ROTATE) and from a
 * tapped thumbnail (the single-clip panel): each result lands in the editor's media list and the
 * player's list.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorClipJobsTest {

    /**
     * These clip objects go into the selection unchanged, so fields such as startTime, corners or
     * volume can be asserted on them after the editor acts.
     */
    final Effect video = new Effect();
    final ImageClip image = new ImageClip();
    Recorder_em_AnijtRfnsFhynanyd editor;

    /** A 20 s video and a photo handed over as the picker's Next builds them, the editor started as Next starts it. */
    void start(CropState... picked) {
        // modifiedAt serves as each clip's length in ms here: 20000 for the video plus 4000 for
        // the photo gives the 24000 total the first test expects.
        video.modifiedAt = 20000;
        video.path = "a.mp4";
        video.title = "/sdcard/DCIM/a.mp4";
        video.width = 1280;
        video.height = 720;
        image.modifiedAt = 4000L;
        image.path = "b.jpg";
        image.title = "/sdcard/DCIM/b.jpg";
        image.width = 640;
        image.height = 480;
        // selectedItems is static and read when the editor is created, so it must be set before
        // the activity is built; a fresh list keeps one test's picks out of the next.
        Recorder_em_RjinfUnhpjwFhynanyd.selectedItems = new ArrayList<>(Arrays.asList(picked));
        // The extra key is present but holds null, put through the Serializable overload.
        Intent next = new Intent(RuntimeEnvironment.getApplication(), Recorder_em_AnijtRfnsFhynanyd.class)
                .putExtra("pef", (Serializable) null);
        editor = Robolectric.buildActivity(Recorder_em_AnijtRfnsFhynanyd.class, next).setup().get();
        idle();
    }

    static void idle() {
        // Advancing the clock 10 ms, rather than only idling, also runs tasks posted with delays
        // up to that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    static void tap(RecyclerView list, int position) {
        // Scrolling first makes sure a holder is laid out for the position;
        // findViewHolderForAdapterPosition returns null otherwise, and the click would throw.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    void function(MAINFUNC function) {
        // The strip lists functions in MAINFUNC order, so an enum constant's ordinal is its
        // adapter position.
        tap((RecyclerView) editor.findViewById(R.id.record_em_mtrj_rfns_kzsh), function.ordinal());
    }

    /** A tap on the clip's thumbnail in the timeline opens the single-clip panel; then its function. */
    void single(int clip, int function) {
        tap((RecyclerView) editor.findViewById(R.id.record_em_au_wa), clip);
        // The second tap goes to the single-clip panel's function list; the tests use position 1
        // to copy and 5 to delete.
        tap((RecyclerView) editor.findViewById(R.id.record_em_xnslqj_tu_qnxy), function);
    }

    /** A finger pressed on the selected clip's row, moved past the next row and lifted. */
    static void drag(RecyclerView list, int from, int to) {
        View start = list.findViewHolderForAdapterPosition(from).itemView;
        View end = list.findViewHolderForAdapterPosition(to).itemView;
        // The gesture starts at the centre of the held row and moves only along x, with y kept
        // fixed.
        float y = start.getTop() + start.getHeight() / 2f;
        float x = start.getLeft() + start.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // The held row swaps once its edge passes the far edge of the row under it.
            float at = x + (end.getRight() - start.getRight() + 5) * step / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, at, y, 0));
            // Each move is followed by 20 ms of looper time that matches the events' times, so
            // timers in the drag handling advance with the gesture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The finger lifts back at the start x, so the new order the test checks must already be
        // held after the moves.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    void assertClips(CropState... clips) {
        // Both lists are compared so the editor and its player are checked to stay in step after
        // every change.
        assertEquals(Arrays.asList(clips), editor.mediaList);
        assertEquals(Arrays.asList(clips), editor.player.mediaItems);
    }

    @Test
    public void trimAndSplitAVideoAndSetAPhotosDuration() {
        start(video, image);
        assertEquals(24000, editor.player.getDuration());

        function(MAINFUNC.TRIM);
        // 0.25 to 0.5 of the 20 s clip keeps 5000 to 10000 ms, so the total drops to 5000 + 4000 =
        // 9000.
        editor.clipPanel.onRangeChanged(0.25f, 0.5f);
        editor.clipPanel.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        idle();
        assertEquals(5000, video.startTime);
        assertEquals(10000, video.endTime);
        assertEquals(9000, editor.player.getDuration());

        // The third tab splits the clip in two at the position.
        function(MAINFUNC.TRIM);
        editor.clipPanel.findViewById(R.id.record_em_ya_xuqny).performClick();
        // 0.4 of the 20 s source is 8000 ms: the left part ends there and the new clip runs from
        // 8000 to the source end at 20000.
        editor.clipPanel.onPositionChanged(0.4f);
        editor.clipPanel.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        idle();
        // The split inserts the new Effect directly after the original, at index 1, ahead of the
        // photo.
        Effect right = (Effect) editor.mediaList.get(1);
        assertClips(video, right, image);
        assertEquals(8000, video.endTime);
        assertEquals(8000, right.startTime);
        assertEquals(20000, right.endTime);

        // Selecting index 2 makes the photo the current clip, so TRIM opens the photo's seconds
        // bar instead of a range.
        editor.selectMedia(2);
        function(MAINFUNC.TRIM);
        SeekBar seconds = editor.clipPanel.findViewById(R.id.record_em_hqnu_xjjpgfw);
        // Progress 70 is stored as 7000 ms, so each step of the bar is a tenth of a second.
        seconds.setProgress(70);
        editor.clipPanel.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        idle();
        assertEquals(7000, image.modifiedAt);
        assertEquals(27000, editor.player.getDuration());
        // Confirming closes the panel and clears the editor's reference to it.
        assertNull(editor.clipPanel);
    }

    @Test
    public void theTrimPanelsPreviewStopsAtTheTrimEndAndLeavesTheEditorsLabels() {
        start(video, image);
        function(MAINFUNC.TRIM);
        editor.clipPanel.onRangeChanged(0.25f, 0.5f);
        editor.clipPanel.start();
        // The panel's preview plays a full-length copy: past 0.5 of its 20 s it stops.
        editor.clipPanel.player.seekWithReset('b', "m_last0", 11000);
        // One tick of the player's clock reports the position to the player's listener.
        editor.clipPanel.player.ticker.run();
        assertFalse(editor.clipPanel.player.isPlaying());
        // The editor's total label still shows the 24 s of both clips, because the panel's range
        // has not been confirmed.
        assertEquals("0:24.0", editor.totalTimeText.getText().toString());
    }

    @Test
    public void aPreviewTapPlaysAndPausesTheOpenPanelAndOnceClosedTheEditor() {
        start(video, image);
        function(MAINFUNC.TRIM);
        // The panel plays on opening; a drag of a handle sets the range and pauses it.
        editor.clipPanel.onRangeChanged(0.25f, 0.5f);
        editor.clipPanel.pause();
        editor.glSurfaceView.performClick();
        // With the panel open, the preview tap plays the panel from its range start: 0.25 of 20 s
        // is 5000 ms.
        assertEquals(5000, editor.clipPanel.player.getCurrentPosition());
        // The first tick of the panel player's clock marks it playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertTrue(editor.clipPanel.isPlaying());
        // The editor's own player stays paused while the panel's player runs.
        assertFalse(editor.player.isPlaying());
        editor.glSurfaceView.performClick();
        assertFalse(editor.clipPanel.isPlaying());

        // Back closes the panel, after which the same preview tap drives the editor's player
        // instead.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.glSurfaceView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertTrue(editor.player.isPlaying());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPanelOpensBelowTheFunctionStripAndWithinTheScreen() {
        start(video, image);
        function(MAINFUNC.TRIM);
        View strip = editor.findViewById(R.id.record_em_mtrj_rfns_kzsh);
        // A positive bottom shows the strip was laid out, so the next comparison cannot pass on
        // zeros alone.
        assertTrue(strip.getBottom() > 0);
        assertTrue(editor.clipPanel.getTop() >= strip.getBottom());
        assertTrue(editor.clipPanel.getBottom() <= editor.containerLayout.getHeight());
    }

    @Test
    public void aThumbnailsPanelCopiesReordersAndDeletesClips() {
        start(video, image);
        // Function 1 of the single-clip panel copies clip 0 and inserts the copy right after it.
        single(0, 1);
        Effect copy = (Effect) editor.mediaList.get(1);
        assertClips(video, copy, image);
        assertEquals(video.title, copy.title);

        // Tapping the thumbnail again opens the single-clip panel, whose own list is the drag
        // target.
        tap((RecyclerView) editor.findViewById(R.id.record_em_au_wa), 0);
        drag((RecyclerView) editor.singlePanel.findViewById(R.id.record_em_xnslqj_r_qnxy), 0, 1);
        assertClips(copy, video, image);

        // The dragged clip stays the selected one: delete takes it out.
        tap((RecyclerView) editor.findViewById(R.id.record_em_xnslqj_tu_qnxy), 5);
        assertClips(copy, image);
        // With the original gone, the 20000 ms copy and the 4000 ms photo remain, back to 24000.
        assertEquals(24000, editor.player.getDuration());
    }

    @Test
    public void theLastClipIsNotDeleted() {
        start(image);
        // Delete on the only clip shows a toast and leaves the list unchanged.
        single(0, 5);
        assertEquals("can not delete media any more", ShadowToast.getTextOfLatestToast());
        assertClips(image);
    }

    @Test
    public void cropRotateFlipAndVolumeChangeTheCurrentClip() {
        start(video, image);
        function(MAINFUNC.CROP);
        // Crop hides the GL preview while its panel is open, and confirming shows it again.
        assertEquals(View.GONE, editor.glSurfaceView.getVisibility());
        // Ratio 1 forces a square box on the 1280x720 video, so the crop rect can no longer be the
        // whole unit square.
        editor.cropPanel.onRatioChanged(1f);
        RectF rect = editor.cropPanel.controlView.getCropRect(0, 0, 'h');
        assertNotEquals(new RectF(0, 0, 1, 1), rect);
        editor.cropPanel.findViewById(R.id.record_em_hwtu_xzwj).performClick();
        idle();
        // corners holds four x,y pairs in this order: (left,bottom), (right,bottom), (left,top),
        // (right,top) of the normalised crop rect.
        float[] cropped = {rect.left, rect.bottom, rect.right, rect.bottom, rect.left, rect.top, rect.right, rect.top};
        assertArrayEquals(cropped, video.corners, 1e-6f);
        assertNull(editor.cropPanel);
        assertEquals(View.VISIBLE, editor.glSurfaceView.getVisibility());

        // A quarter turn moves each corner one step round the crop box.
        function(MAINFUNC.ROTATE);
        assertEquals(90, video.rotation);
        // For example, the first pair moves from (left,bottom) to (right,bottom) and the third
        // from (left,top) to (left,bottom).
        float[] turned = {rect.right, rect.bottom, rect.right, rect.top, rect.left, rect.bottom, rect.left, rect.top};
        assertArrayEquals(turned, video.corners, 1e-6f);
        // A turned clip mirrors top to bottom about the box's centre.
        function(MAINFUNC.FLIP);
        assertTrue(video.mirrored);
        // Compared with turned, each pair keeps its x and swaps bottom for top in y.
        float[] mirrored = {rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.top, rect.left, rect.bottom};
        assertArrayEquals(mirrored, video.corners, 1e-6f);

        function(MAINFUNC.VOLUME);
        SeekBar volume = editor.volumePanel.findViewById(R.id.record_em_atqzrj_xjjpgfw);
        // Progress 40 becomes 0.4, so the bar's value is a hundredth of full volume.
        volume.setProgress(40);
        // setProgress from code does not call onStopTrackingTouch, so the test calls it to apply
        // the value as a finished drag would.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        editor.volumePanel.findViewById(R.id.record_em_atqzrj_xzwj).performClick();
        assertEquals(0.4f, video.volume, 1e-6f);
        assertNull(editor.volumePanel);
    }

    @Test
    public void anUnturnedClipMirrorsSideToSideAndAMirroredOneTurnsBack() {
        start(video, image);
        function(MAINFUNC.FLIP);
        // Uncropped corners are the unit square {0,1, 1,1, 0,0, 1,0}; mirroring side to side swaps
        // each x, giving {1,1, 0,1, 1,0, 0,0}.
        assertArrayEquals(new float[]{1, 1, 0, 1, 1, 0, 0, 0}, video.corners, 1e-6f);
        assertArrayEquals(new float[]{1, 1, 0, 1, 1, 0, 0, 0}, video.mappedCorners, 1e-6f);
        function(MAINFUNC.ROTATE);
        // A mirrored clip turns the other way: one ROTATE lands on 270, where an unmirrored clip
        // got 90.
        assertEquals(270, video.rotation);
        function(MAINFUNC.FLIP);
        assertFalse(video.mirrored);
    }

    @Test
    public void aPhotoHasNoVolume() {
        // The photo is listed first so that it is the current clip when VOLUME is tapped.
        start(image, video);
        function(MAINFUNC.VOLUME);
        assertEquals("Image can not adjust volume", ShadowToast.getTextOfLatestToast());
        assertNull(editor.volumePanel);
    }
}
