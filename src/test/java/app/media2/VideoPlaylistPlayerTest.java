/*
 * Drives VideoPlaylistPlayer over lists of image and video clips, moving the main looper's clock
 * forward with idle so the player's posted steps run. Changes records every onMediaChanged call,
 * which gives the order in which clips were entered. The tests cover total duration, position
 * across clips, seeks that map list time onto a video file's time, the stop at the end of the list
 * and a restart with play. They also cover a removal right after a seek. Each test releases the
 * player and then idles once so the release work on the main looper runs.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.recorder.ui.Effect;
import app.recorder.ui.ImageClip;
import app.sticker.CropState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaylistPlayerTest {

    /** Records the clips the player switches to. */
    static class Changes implements VideoPlaylistPlayer.PlaybackListener {
        final List<CropState> clips = new ArrayList<>();

        @Override
        public void onMediaChanged(CropState mediaItem) {
            clips.add(mediaItem);
        }

        @Override
        public void onProgress(long currentTime, long totalTime) {
        }

        @Override
        public void onRenderRequest(boolean renderNext) {
        }
    }

    /**
     * An image's modifiedAt is the time it is shown, 1000 ms here.
     */
    static ImageClip image(String name) {
        ImageClip clip = new ImageClip();
        clip.title = name;
        clip.modifiedAt = 1000;
        return clip;
    }

    /** A video clip played from 500 ms to 3000 ms of its file. */
    static Effect video() {
        Effect clip = new Effect();
        clip.title = "/sdcard/clip.mp4";
        // For a video, modifiedAt is the end point in the file, so this clip lasts 3000 - 500 =
        // 2500 ms.
        clip.modifiedAt = 3000;
        clip.startTime = 500;
        return clip;
    }

    static void idle(long ms) {
        // This moves the looper's clock forward by ms and runs every task that falls due,
        // including the player's timed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsBothImagesForTheirTimeThenTheVideoFromItsClipStart() {
        ImageClip first = image("a.png");
        ImageClip second = image("b.png");
        Effect clip = video();
        Changes changes = new Changes();
        VideoPlaylistPlayer player = new VideoPlaylistPlayer(changes);

        player.setMediaList(Arrays.asList(first, second, clip));
        // The total is 1000 + 1000 + 2500 = 4500 ms.
        assertEquals(4500, player.getDuration());
        assertSame(first, player.getCurrentMedia(0, 0));

        // Playback starts by itself after setMediaList, because play is never called.
        idle(1000);
        assertTrue(player.isPlaying());
        assertEquals(Arrays.asList(first), changes.clips);
        // After 1000 ms of looper time the position reads 999, still inside the first image.
        assertEquals(999, player.getCurrentPosition());

        // At 2040 ms both images are past, so the video has been entered and its slot holds a
        // player.
        idle(1040);
        assertEquals(Arrays.asList(first, second, clip), changes.clips);
        assertSame(clip, player.getCurrentMedia(0, 0));
        assertNotNull(player.entries.get(0).slot.player);

        // The video's position counts from the end of the images; its player sits at the clip start.
        idle(80);
        assertEquals(2000, player.getCurrentPosition());

        player.pause();
        assertFalse(player.isPlaying());
        // The slot is kept before release so that its player field can still be checked
        // afterwards.
        VideoPlaylistPlayer.PlayerSlot slot = player.entries.get(0).slot;
        player.release();
        // The ExoPlayer is released on its own looper, the main one here.
        idle(0);
        assertNull(slot.player);
    }

    @Test
    public void aSeekInsideTheVideoLandsOnItsFileTimeAndRunningPastTheEndRestartsTheList() {
        ImageClip first = image("a.png");
        Effect clip = video();
        Changes changes = new Changes();
        VideoPlaylistPlayer player = new VideoPlaylistPlayer(changes);
        player.setMediaList(Arrays.asList(first, clip));

        // 2000 ms of list time is past the 1000 ms image, so the seek lands in the video.
        player.seekWithReset('b', "m_last0", 2000);
        assertSame(clip, player.getCurrentMedia(0, 0));
        // 1000 ms into the 2500 ms clip is 1500 ms into a file whose clip starts at 500 ms.
        assertEquals(1500, player.entries.get(0).slot.player.getCurrentPosition());
        idle(40);
        assertEquals(2000, player.getCurrentPosition());

        // 3480 is 20 ms before the 3500 ms end, so 40 ms of idle runs past it.
        player.seekWithReset('b', "m_last0", 3480);
        idle(40);
        // Running past the last clip stops and releases the list; play() starts it again from the
        // first clip.
        assertFalse(player.isPlaying());
        assertNull(player.getCurrentMedia(0, 0));
        player.play();
        // play enters the first clip again, which adds a third change.
        assertEquals(Arrays.asList(first, clip, first), changes.clips);
        assertSame(first, player.getCurrentMedia(0, 0));
        player.release();
        idle(0);
    }

    @Test
    public void aSeekIntoTheSecondOfTwoClipsAfterTheEndLoadsThatClipFirst() {
        ImageClip first = image("a.png");
        Effect clip = video();
        VideoPlaylistPlayer player = new VideoPlaylistPlayer(new Changes());
        player.setMediaList(Arrays.asList(first, clip));
        // Running past the end releases the window.
        player.seekWithReset('b', "m_last0", 3480);
        idle(40);

        // Nothing is loaded after the run past the end, so this seek has to load the video before
        // it can show it.
        player.seekWithReset('b', "m_last0", 2000);
        assertSame(clip, player.getCurrentMedia(0, 0));
        player.release();
        idle(0);
    }

    @Test
    public void aClipRemovedRightAfterASeekLeavesTheFirstClipLoaded() {
        ImageClip first = image("a.png");
        ImageClip second = image("b.png");
        VideoPlaylistPlayer player = new VideoPlaylistPlayer(new Changes());
        player.setMediaList(Arrays.asList(first, second, video()));
        // 1500 ms lands in the second image.
        player.seekWithReset('b', "m_last0", 1500);

        // Removing the clip just sought to falls back to the first clip.
        player.removeMedia('s', true, true, second);
        assertSame(first, player.getCurrentMedia(0, 0));
        player.release();
        idle(0);
    }
}
