/*
 * Drives VideoFrameLoader's Glide ModelLoader directly, with no Glide request around it. Each test
 * builds load data for a FrameThumbRequest and calls the fetcher's loadData with a callback that
 * stores what it receives. One test supplies a video frame through ShadowMediaMetadataRetriever
 * and checks the size of the thumbnail. The other checks that an image which cannot be read ends
 * in onLoadFailed. Both read the result right after loadData returns, so they need the fetcher to
 * call back before loadData returns.
 */
package app.recorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VideoFrameLoaderTest {

    @Test
    public void theSecondOfThreeThumbnailsIsTheFrameAThirdIntoThePlayedPart() {
        Effect clip = new Effect();
        clip.title = "/sdcard/clip.mp4";
        clip.startTime = 500;
        // With startTime 500, a modifiedAt of 3500 gives the 3000 ms played part that the comment
        // below works from (3500 - 500).
        clip.modifiedAt = 3500;
        // 3000 ms are played from 500 ms on, so a third in is 1500 ms into the file.
        ShadowMediaMetadataRetriever.addFrame(clip.title, 1500000L,
                Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888));
        // The arguments 1 and 3 ask for the second of three thumbnails, and the width 80 halves
        // the 160x90 frame, so its 16:9 shape gives the 45 px height asserted below.
        FrameThumbRequest request = new FrameThumbRequest(clip, 1, 3, 80, -1);

        ModelLoader<FrameThumbRequest, Bitmap> loader =
                new VideoFrameLoader.Factory(RuntimeEnvironment.getApplication()).build(null);
        // A one-element array lets the anonymous callback hand the bitmap back to the test method.
        final Bitmap[] result = new Bitmap[1];
        loader.buildLoadData(request, 0, 0, new Options()).fetcher.loadData(Priority.NORMAL,
                new DataFetcher.DataCallback<Bitmap>() {
                    @Override
                    public void onDataReady(Bitmap data) {
                        result[0] = data;
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                    }
                });

        assertNotNull(result[0]);
        assertEquals(80, result[0].getWidth());
        assertEquals(45, result[0].getHeight());
    }

    @Test
    public void anImageThatFailsToLoadReportsTheFailure() {
        ImageClip clip = new ImageClip();
        // No file is written at this path, so decoding can only fail and the fetcher must report
        // it through onLoadFailed.
        clip.title = "/sdcard/missing.png";
        FrameThumbRequest request = new FrameThumbRequest(clip, 0, 1, 80, -1);

        ModelLoader<FrameThumbRequest, Bitmap> loader =
                new VideoFrameLoader.Factory(RuntimeEnvironment.getApplication()).build(null);
        final Exception[] failed = new Exception[1];
        loader.buildLoadData(request, 0, 0, new Options()).fetcher.loadData(Priority.NORMAL,
                new DataFetcher.DataCallback<Bitmap>() {
                    @Override
                    public void onDataReady(Bitmap data) {
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        failed[0] = e;
                    }
                });

        assertNotNull(failed[0]);
    }
}
