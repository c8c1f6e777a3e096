package com.quanevex.screen.recorder.editor.timeline.view.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;

import app.media.Timing;
import app.media2.ConfigDefaults;
import app.sticker.FrameTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sticker track's rows: a sticker that overlaps one already on the track goes to another row,
 * and the overlap counts both (the end itself does not).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerTrackViewTest {

    @Test
    public void anOverlappingStickerTakesAnotherRow() {
        // 3000 ms of media take one thumbnail of 60 px on the timeline
        Timing.thumbWidth = 60f;
        StickerTrackView track = new StickerTrackView(RuntimeEnvironment.getApplication());
        track.setLayoutParams(new ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT));
        track.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        track.layout(0, 0, 1000, 100);

        FrameTimer first = new FrameTimer(new ConfigDefaults(), 0, 6000, 0, -1f);
        track.placeItem(1056, 'a', first, first.getX(), Timing.millisToPixels(6000));
        FrameTimer second = new FrameTimer(new ConfigDefaults(), 3000, 9000, 60, -1f);
        track.placeItem(1056, 'a', second, second.getX(), Timing.millisToPixels(6000));

        assertEquals(2, track.getCount());
        assertNotEquals(first.y, second.y, 0.01f);
        assertEquals(2, track.countItemsAt("m_ThisTime1", 1093.0F, 4000));
        assertEquals(1, track.countItemsAt("m_ThisTime1", 1093.0F, 6000));
    }
}
