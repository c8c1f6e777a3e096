/*
 * Robolectric tests of ClipTrimView, opened in a bare Activity with a recording Editor as its
 * TrimListener. The Editor's calls list keeps the callback order, and its media list keeps the
 * clips passed, editMedia before newMedia. The video is 20 s long and kept from 2000 to 12000 ms.
 * Each test sets a range, a position or a duration, presses the confirm button, and checks the
 * clip's times, the callback order and whether the panel left its parent. Too short a range or
 * duration is refused with a toast, and the panel stays open.
 */
package com.quanevex.screen.recorder.ui.edit.clip.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.Effect;
import app.recorder.ui.ImageClip;
import app.sticker.CropState;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClipTrimViewTest {

    /** Records what the panel tells the editor, in order. */
    static class Editor implements ClipTrimView.TrimListener {
        final List<String> calls = new ArrayList<>();
        /**
         * insertMedia adds the edited clip first and the new one second; refreshTimeline adds only
         * its model.
         */
        final List<CropState> media = new ArrayList<>();
        VideoPlaylistPlayer player;

        @Override public void onClipPanelClosed() { calls.add("closed"); }
        @Override public void insertMedia(CropState editMedia, CropState newMedia) { calls.add("insert"); media.add(editMedia); media.add(newMedia); }
        @Override public void refreshTimeline(CropState model) { calls.add("refresh"); media.add(model); }
        @Override public void onPlayerReady(VideoPlaylistPlayer player) { this.player = player; }
        @Override public void onRenderRequest(boolean renderNext) { }
    }

    /**
     * JUnit creates a new test instance for each method, so each test starts with an empty Editor.
     */
    final Editor editor = new Editor();
    FrameLayout parent;

    ClipTrimView open(CropState media) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Kept in a field, so tests can check whether the view is still attached after confirming.
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ClipTrimView view = new ClipTrimView(activity, media);
        view.setListener(editor);
        parent.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    static Effect video() {
        Effect clip = new Effect();
        clip.title = "/sdcard/clip.mp4";
        clip.modifiedAt = 20000;
        clip.startTime = 2000;
        clip.endTime = 12000;
        return clip;
    }

    @Test
    public void trimKeepsTheChosenRangeAndRefusesLessThanOneSecond() {
        Effect clip = video();
        ClipTrimView view = open(clip);
        // 2000/20000 is 0.1 and 12000/20000 is 0.6, the clip's kept range as fractions.
        assertEquals(0.1f, view.savedStart, 1e-6f);
        assertEquals(0.6f, view.savedEnd, 1e-6f);
        view.loadPlaylist(0);
        assertSame(view.player, editor.player);
        // The preview plays a full-length copy, so fractions are of the whole 20 s.
        assertEquals(20000, view.player.getDuration());

        // 0.2 to 0.22 of 20 s is 4000 to 4400 ms, only 400 ms, so confirming is refused and the
        // clip keeps its 2000 ms start.
        view.onRangeChanged(0.2f, 0.22f);
        view.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        assertEquals("video duration is at least 1s", ShadowToast.getTextOfLatestToast());
        assertSame(parent, view.getParent());
        assertEquals(2000, clip.startTime);

        // 0.25 and 0.5 of 20000 give the 5000 and 10000 ms checked below.
        view.onRangeChanged(0.25f, 0.5f);
        view.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        assertEquals(5000, clip.startTime);
        assertEquals(10000, clip.endTime);
        assertNull(view.getParent());
        assertNull(view.player);
        // The close callback comes before the refresh.
        assertEquals("[closed, refresh]", editor.calls.toString());
        assertSame(clip, editor.media.get(0));
    }

    @Test
    public void cutTabRemovesTheMiddleAndInsertsTheRestAsANewClip() {
        Effect clip = video();
        ClipTrimView view = open(clip);
        view.findViewById(R.id.record_em_ya_hzy).performClick();
        assertEquals(ClipTrimView.MODE_SPLIT, view.mode);
        // The tab sets the view's mode and switches the trim bar to its mode 1.
        assertEquals(1, view.trimView.mode);

        view.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        // The default removed range is 0.25 to 0.75 of the 20 s clip.
        assertEquals(0, clip.startTime);
        assertEquals(5000, clip.endTime);
        // The second recorded media is the new clip, inserted from 0.75 × 20000 = 15000 to the
        // end.
        Effect right = (Effect) editor.media.get(1);
        assertNotSame(clip, right);
        assertEquals(15000, right.startTime);
        assertEquals(20000, right.endTime);
        assertEquals("[closed, insert]", editor.calls.toString());
    }

    @Test
    public void splitTabCutsTheClipInTwoAtThePosition() {
        Effect clip = video();
        ClipTrimView view = open(clip);
        view.findViewById(R.id.record_em_ya_xuqny).performClick();
        assertEquals(ClipTrimView.MODE_SPEED, view.mode);
        // Position 0.3 of 20 s puts the cut at 6000 ms.
        view.onPositionChanged(0.3f);

        view.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        // Both halves span the whole 0–20000 ms source, not the earlier 2000–12000 trim.
        assertEquals(0, clip.startTime);
        assertEquals(6000, clip.endTime);
        Effect right = (Effect) editor.media.get(1);
        assertEquals(6000, right.startTime);
        assertEquals(20000, right.endTime);
    }

    @Test
    public void imageDurationComesFromTheTenSecondBarInWholeSeconds() {
        ImageClip image = new ImageClip();
        image.modifiedAt = 3000;
        ClipTrimView view = open(image);
        SeekBar bar = view.findViewById(R.id.record_em_hqnu_xjjpgfw);
        // 3000 ms shows as progress 30, so the bar counts tenths of a second.
        assertEquals(30, bar.getProgress());

        // Progress 5 is 0.5 s, below the one-second minimum.
        bar.setProgress(5);
        view.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        assertEquals("image duration is at least 1s", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, image.modifiedAt);
        assertNotNull(view.getParent());

        // Progress 57 is 5.7 s, shown as 5s and stored as 5000 ms, so the tenths are dropped.
        bar.setProgress(57);
        assertEquals("5s", ((TextView) view.findViewById(R.id.record_em_h_s_n)).getText().toString());
        view.findViewById(R.id.record_em_hqnu_xzwj).performClick();
        assertEquals(5000, image.modifiedAt);
        assertNull(view.getParent());
        assertEquals("[closed, refresh]", editor.calls.toString());
    }
}
