/*
 * Robolectric tests that put stickers on the editor and take them off. startEditor builds the
 * editor activity on one 6 s photo, paused at 2000 ms, so every new sticker is expected to run
 * from 2000 to 6000 ms. Stickers come in through posts on the default EventBus, a pack-panel click
 * or a direct addGifSticker call, and leave through touches on the preview's StickerView or the
 * StickerTrackView. The default EventBus is process-wide, so each test unregisters its editor once
 * it has posted what it needs; EditorTextTest and the works-screen tests reuse startEditor.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.content.Intent;

import app.draft.media.MusicLabel;
import app.media.GifSticker;
import app.media.Timing;
import app.media2.ConfigDefaults;
import app.recorder.ui.ImageClip;
import app.recorder.ui.PositionItem;
import app.sticker.FrameTimer;
import app.sticker.CropState;

import com.quanevex.screen.recorder.EditorRoute;
import com.quanevex.screen.recorder.editor.timeline.view.sticker.StickerTrackView;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;
import com.quanevex.screen.recorder.ui.editor.sticker.StickerPackPanel;
import com.quanevex.screen.recorder.view.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

/** Stickers in the editor: a GIF and a pack image from the store go on the sticker track from the playhead to the end; delete takes one off. */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {

    @Test
    public void aStoreGifAndAPackImageRunFromThePlayheadToTheEndAndDeleteTakesOneOff() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        // The GIF path posted here becomes the first track item (index 0 below).
        EventBus.getDefault().post(new MusicLabel(resource("/media/two_frames.gif")));
        // Posts the folder that holds square.png; once the looper runs, a StickerPackPanel listing
        // that folder appears in containerLayout.
        EventBus.getDefault().post(new PositionItem(new File(resource("/sticker/square.png")).getParent(), 17));
        // Runs the work the two posts queued on the main looper, which the panel lookup and the
        // counts depend on.
        shadowOf(Looper.getMainLooper()).idle();
        // find returns null when no panel was added, so a missing panel fails on the next line.
        StickerPackPanel pack = find(editor.containerLayout);
        // Clicking the first grid cell adds the pack image as the second track item.
        pack.grid.getChildAt(0).performClick();

        assertEquals(2, editor.stickerTrack.getCount());
        for (FrameTimer item : editor.stickerTrack.items) {
            // Stickers carry page index 3; texts in EditorTextTest carry 2.
            assertEquals(3, item.frameInfo.pageIndex);
            // 2000 is the seek position set in startEditor, and 6000 is the photo's 6 s length.
            assertEquals(2000, item.getStartTime("m_artMs1", 'm'));
            assertEquals(6000, item.endTime);
        }
        ConfigDefaults gif = editor.stickerTrack.items.get(0).frameInfo;
        ConfigDefaults packImage = editor.stickerTrack.items.get(1).frameInfo;
        assertEquals(1, ((GifSticker) packImage.dataStore).sourceType);

        // The pack image is selected: its delete button sits on its top-left corner.
        StickerView stickers = editor.stickerManager.recorder;
        // Corner values 0 and 1 are the x and y of the second sticker (the pack image) in the list
        // the view keeps.
        float[] corner = stickers.listener.getStickers(0, false).get(1).getCorners();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the delete corner is enough; no UP is sent.
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, corner[0], corner[1], 0));
        // Stops this activity from receiving events that later tests post on the shared default
        // bus.
        EventBus.getDefault().unregister(editor);

        assertEquals(1, stickers.getStickersCount());
        assertEquals(1, editor.stickerTrack.getCount());
        // The sticker list is one static list; editors of earlier tests may have added to it.
        assertFalse(editor.stickerList.otherItems.contains(packImage));
        assertTrue(editor.stickerList.otherItems.contains(gif));
    }

    @Test
    public void aFileThatIsNoImageAddsNoSticker() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        EventBus.getDefault().unregister(editor);
        // As on a device, an empty file decodes to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // createTempFile creates an empty file, which is what makes the decode fail.
        File bad = File.createTempFile("bad", ".gif");
        // Called directly rather than through the bus, so the empty file reaches the decode step
        // straight away.
        editor.addGifSticker("m_Item01", true, bad.getPath(), null);

        assertEquals(0, editor.stickerManager.recorder.getStickersCount());
        assertEquals(0, editor.stickerTrack.getCount());
    }

    @Test
    public void aTimeRangeDraggedOnTheTrackKeepsOneSecondAndWritesItsEnd() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        EventBus.getDefault().post(new MusicLabel(resource("/media/two_frames.gif")));
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(editor);
        StickerTrackView track = editor.stickerTrack;
        FrameTimer item = track.items.get(0);

        // The right handle is dragged onto the item's own start: the end stops 1000 ms after it.
        float right = item.getX() + Timing.millisToPixels(item.endTime - 2000);
        // Half the track height places the touch in the middle of the item's row.
        float y = item.y + track.trackHeight / 2;
        drag(track, MotionEvent.ACTION_DOWN, right, y);
        drag(track, MotionEvent.ACTION_MOVE, item.getX(), y);
        drag(track, MotionEvent.ACTION_UP, item.getX(), y);

        // The drag asks for an end at 2000, equal to the start; the one-second minimum keeps it at
        // 2000 + 1000 = 3000.
        assertEquals(3000, item.endTime);
        // The same end is written into the item's ConfigDefaults, not only onto the track.
        assertEquals(3000, item.frameInfo.lastMillis);
    }

    /**
     * Each event gets the current uptime as both its down time and its event time, and is recycled
     * once it has been dispatched.
     */
    private static void drag(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The editor as the picker's Next starts it, on one 640x480 photo of 6 s. */
    static Recorder_em_AnijtRfnsFhynanyd startEditor() {
        ImageClip image = new ImageClip();
        image.title = "/sdcard/DCIM/b.jpg";
        // modifiedAt holds the photo's length in ms, which sets the 6000 ms end that items reach.
        image.modifiedAt = 6000;
        image.width = 640;
        image.height = 480;
        // The static selection is read while the activity sets itself up, so it has to be assigned
        // before buildActivity.
        Recorder_em_RjinfUnhpjwFhynanyd.selectedItems = new ArrayList<CropState>(Arrays.asList(image));
        EditorRoute.newEventBus();
        Recorder_em_AnijtRfnsFhynanyd editor = Robolectric.buildActivity(Recorder_em_AnijtRfnsFhynanyd.class, new Intent()).setup().get();
        // Lets the setup's posted work finish before the player is used.
        shadowOf(Looper.getMainLooper()).idle();
        editor.player.pause();
        // The pause comes first, so the playhead stays at 2000 ms while the tests run.
        editor.player.seekTo(2000);
        return editor;
    }

    private String resource(String name) throws Exception {
        // getResource returns null for a name that is not on the test classpath, and that fails
        // here before any test step.
        return new File(getClass().getResource(name).toURI()).getPath();
    }

    /**
     * Searches only the direct children of the group and returns the first StickerPackPanel it
     * meets, or null.
     */
    private static StickerPackPanel find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof StickerPackPanel) {
                return (StickerPackPanel) child;
            }
        }
        return null;
    }
}
