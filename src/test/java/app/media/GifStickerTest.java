/*
 * Loads a two-frame GIF into a GifSticker. It then checks that the sticker's bitmap shows the
 * frame matching the time set on the AnimatedStickerView that holds it.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;

import com.quanevex.screen.recorder.view.AnimatedStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GifStickerTest {

    @Test
    public void aGifStickerShowsTheFrameForTheTime() throws Exception {
        // Two 4x3 frames of 100 ms each: red, then blue.
        String path = new File(getClass().getResource("/media/two_frames.gif").toURI()).getPath();
        // Loaded with scale 1.0, the sticker keeps the GIF's own 4x3 size.
        GifSticker sticker = new GifSticker(4);
        sticker.loadFromPath("gif", 1.0, 'w', 0, 1.0, path);
        assertEquals(4, sticker.getScaledWidth());
        assertEquals(3, sticker.getScaledHeight());
        // Pixel (3, 2) is the bottom-right one. Before any time is set, it shows the first, red
        // frame.
        assertEquals(0xFFFF0000, sticker.bitmap3.getPixel(3, 2));

        AnimatedStickerView view = new AnimatedStickerView(RuntimeEnvironment.getApplication());
        view.addSticker(sticker, new Matrix(), new Matrix(), new Matrix());
        // 150 ms falls inside the second frame's 100–200 ms window, so the pixel turns blue.
        view.setTime(150);
        assertEquals(0xFF0000FF, sticker.bitmap3.getPixel(3, 2));
        // 250 ms runs past the 200 ms total and wraps to 50 ms, which is back in the red first
        // frame.
        view.setTime(250);
        assertEquals(0xFFFF0000, sticker.bitmap3.getPixel(3, 2));
    }
}
