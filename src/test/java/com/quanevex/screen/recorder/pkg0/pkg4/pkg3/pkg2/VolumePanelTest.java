/*
 * A Robolectric test of the volume panel Recorder_em_AtqzrjAnjb, hosted in a bare Activity for a 3
 * s clip that starts at 1000 ms at volume 0.75. The test attaches a player, moves the panel's
 * SeekBar and fires the bar's tracking callbacks through its shadow. It then checks that the clip
 * and the preview copy both take the new volume, and that the close button detaches the panel,
 * drops its player and calls onVolumePanelClosed once.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.Effect;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumePanelTest {

    @Test
    public void theBarSetsTheClipAndThePreviewVolumeAndDoneCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Effect clip = new Effect();
        clip.title = "/sdcard/clip.mp4";
        clip.modifiedAt = 3000;
        clip.startTime = 1000;
        clip.volume = 0.75f;
        final List<String> calls = new ArrayList<>();
        // A one-element array lets the anonymous listener hand the created player back to the
        // test.
        final VideoPlaylistPlayer[] created = new VideoPlaylistPlayer[1];
        Recorder_em_AtqzrjAnjb panel = new Recorder_em_AtqzrjAnjb(activity, clip);
        panel.setListener(new Recorder_em_AtqzrjAnjb.PlaybackListener() {
            @Override public void onVolumePanelClosed() { calls.add("closed"); }
            @Override public void onPlayerReady(VideoPlaylistPlayer player) { created[0] = player; }
            @Override public void onRenderRequest(boolean renderNext) { }
        });
        parent.addView(panel);
        panel.attachPlayer(0);
        // Runs the looper so the player created by attachPlayer reaches onPlayerReady before the
        // identity check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(panel.player, created[0]);
        Effect preview = (Effect) panel.player.getCurrentMedia(0, 0);
        // The preview plays a full-length copy.
        assertNotSame(clip, preview);
        // The copy starts at 0, while the clip itself keeps its 1000 ms start.
        assertEquals(0, preview.startTime);

        SeekBar bar = panel.findViewById(R.id.record_em_atqzrj_xjjpgfw);
        // Volume 0.75 shows as progress 75, so the bar counts volume in hundredths.
        assertEquals(75, bar.getProgress());
        bar.setProgress(40);
        // setProgress fires no tracking callbacks, so the test calls start and stop itself, as a
        // drag would; playback is paused while tracking.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        assertFalse(panel.isPlaying());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Progress 40 becomes volume 0.4 only after stop tracking, on the clip and on its preview
        // copy.
        assertEquals(0.4f, clip.volume, 1e-6f);
        assertEquals(0.4f, preview.volume, 1e-6f);

        panel.findViewById(R.id.record_em_atqzrj_xzwj).performClick();
        assertNull(panel.getParent());
        assertNull(panel.player);
        // The list shows that the close callback ran exactly once.
        assertEquals("[closed]", calls.toString());
    }
}
