/*
 * Checks the picker's scan against a fake media provider. Two MatrixCursors shaped like the image
 * and video tables are registered under the "media" authority through EditorRoute.MediaTables. A
 * PNG is also written into the app's external Pictures folder before MediaScanner.scanMedia runs.
 * The resulting FolderManager maps each bucket id to a SegmentList, with photos in normalSegments
 * and videos in priorSegments, and adds a recent list and a list for the app's own photos. A
 * second test drives MediaInfoReader.readAllMetadata through the shadow metadata retriever.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import app.draft.media.SegmentList;
import app.media2.FolderManager;
import app.sticker.MediaInfo;
import app.sticker.MediaInfoReader;

import com.quanevex.screen.recorder.EditorRoute;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The media picker's scan: the device's photos and videos, read from the media tables, grouped by
 * folder, with the videos the picker cannot use left out, and the photos of the app's own Pictures
 * folder with their size.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScannerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void groupsPhotosAndUsableVideosByFolder() throws Exception {
        // All three video files exist, so what drops two of them is the 900 ms duration of
        // short.mp4 and the .avi extension of clip.avi.
        String clip = folder.newFile("clip.mp4").getPath();
        String tooShort = folder.newFile("short.mp4").getPath();
        String otherFormat = folder.newFile("clip.avi").getPath();
        // The column names follow the platform's MediaStore image table, and width, height and
        // orientation are read from them.
        MatrixCursor images = new MatrixCursor(new String[]{"_id", "_data", "datetaken", "bucket_id",
                "bucket_display_name", "orientation", "date_added", "date_modified", "width", "height"});
        // Values follow the column order: a.jpg sits in bucket b1 at 640x480 with orientation 90.
        images.addRow(new Object[]{"1", "/sdcard/DCIM/Camera/a.jpg", 0, "b1", "Camera", 90, 0, 1700000000L, 640, 480});
        images.addRow(new Object[]{"2", "/sdcard/Pictures/b.jpg", 0, "b2", "Pictures", 0, 0, 1600000000L, 100, 200});
        // The video table carries duration where the image table has orientation, and all three
        // rows sit in bucket b1.
        MatrixCursor videos = new MatrixCursor(new String[]{"_id", "_data", "datetaken", "bucket_id",
                "bucket_display_name", "duration", "date_added", "date_modified", "width", "height"});
        videos.addRow(new Object[]{"3", clip, 0, "b1", "Camera", 5000L, 0, 1700000100L, 160, 120});
        videos.addRow(new Object[]{"4", tooShort, 0, "b1", "Camera", 900L, 0, 1700000200L, 160, 120});
        videos.addRow(new Object[]{"5", otherFormat, 0, "b1", "Camera", 5000L, 0, 1700000300L, 160, 120});
        // From here on, queries on the media authority are answered from the two cursors.
        ShadowContentResolver.registerProviderInternal("media", new EditorRoute.MediaTables(images, videos));
        // A 120x40 PNG in the app's own Pictures folder is listed apart from the provider rows,
        // and its size is read from the file.
        File own = new File(RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wide.png");
        try (FileOutputStream out = new FileOutputStream(own)) {
            Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        FolderManager folders = new MediaScanner(0).scanMedia(RuntimeEnvironment.getApplication());

        assertNotNull(folders);
        SegmentList camera = folders.itemsByKey.get("b1");
        assertEquals("Camera", camera.path);
        // Bucket b1 ends with one photo and one video, because two of its three video rows were
        // left out.
        assertEquals(1, camera.normalSegments.size());
        assertEquals(1, camera.priorSegments.size());
        MediaInfo photo = camera.normalSegments.get(0);
        assertEquals("/sdcard/DCIM/Camera/a.jpg", photo.getTitle());
        // For this photo the pixel width lands in typeId, the height in position and the
        // orientation in index.
        assertEquals(640, photo.typeId);
        assertEquals(480, photo.position);
        assertEquals(90, photo.index);
        MediaInfo video = camera.priorSegments.get(0);
        // The kept video is enabled, and its duration from the table lands in startTime.
        assertTrue(video.enabled);
        assertEquals(clip, video.getTitle());
        assertEquals(5000L, video.startTime);
        assertEquals("Pictures", folders.itemsByKey.get("b2").path);
        // The recent list holds three items: the two photos and the one usable video.
        assertEquals(3, folders.recentItem.allSegments.size());
        MediaInfo ownPhoto = folders.recorderItem.normalSegments.get(0);
        assertEquals(own.getAbsolutePath(), ownPhoto.getTitle());
        assertEquals(120, ownPhoto.typeId);
        assertEquals(40, ownPhoto.position);
    }

    /**
     * readAllMetadata reads each item's rotation into index and removes any item whose file cannot
     * be read. The failing item must keep index 0 rather than the 90 read for the item before it.
     */
    @Test
    public void nextDropsAnUnreadableVideoWithoutGivingItTheLastOnesRotation() {
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/a.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // Every read of bad.mp4 throws, as it would for an unreadable file.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/sdcard/bad.mp4"), new IllegalArgumentException());
        MediaInfo good = new MediaInfo();
        good.title = "/sdcard/a.mp4";
        MediaInfo bad = new MediaInfo();
        bad.title = "/sdcard/bad.mp4";
        // The list is copied into an ArrayList because readAllMetadata removes items in place, and
        // the fixed-size list from Arrays.asList would reject that.
        List<MediaInfo> picked = new ArrayList<>(Arrays.asList(good, bad));

        MediaInfoReader.readAllMetadata(picked);

        assertEquals(Arrays.asList(good), picked);
        assertEquals(90, good.index);
        assertEquals(0, bad.index);
    }
}
