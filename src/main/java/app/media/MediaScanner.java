/*
 * Builds a FolderManager from the device's images and videos in four passes, all run inside
 * scanMedia: the MediaStore image table, the MediaStore video table, then the app's own external
 * Movies and Pictures directories. The two MediaStore passes hand each kept row to
 * folderManager.addOrUpdateItem. The two directory passes hand their items only to
 * folderManager.recorderItem through addSegment, and add nothing when it is null. A failure in
 * either MediaStore pass makes the whole scan return null, while failures in the directory passes
 * are only printed and the scan goes on. Sorting happens once, after every pass.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import app.media2.FolderManager;
import app.media2.ScreenMetrics;
import app.sticker.MediaInfo;
import app.sticker.MediaInfoReader;

import java.io.File;

public class MediaScanner extends Placeholder2 {
    public static String TAG = "Test";

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_0=" + 2238);
        Log.d("UnusedCode", "m_WonskCmkxxobEdsvc501=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_0=" + 'b');
        Log.d("UnusedCode", "m_mvkcc_WonskCm1=" + 1586.0);
        Log.d("UnusedCode", "m_kxxobEdsvc6012=" + "m_kxxobEdsvc6012");
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_W1=" + true);
        Log.d("UnusedCode", "m_onskCmkxxo2=" + true);
        Log.d("UnusedCode", "m_bEdsvc70123=" + 1056);
    }

    /**
     * The int argument is not used; the scanner keeps no fields, so every instance behaves the
     * same.
     */
    public MediaScanner(int i) {}

    /**
     * Returns the filled manager, or null when either MediaStore pass throws; the one cursor
     * variable is reused by both passes, and each pass closes its cursor in its own finally block.
     */
    public FolderManager scanMedia(Context context) {
        // Created before any query so that the same instance collects items from all four passes.
        FolderManager folderManager = new FolderManager(context);
        Cursor cursor = null;

        try {
            ContentResolver contentResolver = context.getContentResolver();
            String[] columns = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
            };
            // On Android 10 (API Q) and later the primary external volume URI is queried,
            // otherwise the legacy external content URI; no selection is given, so every image row
            // is returned, most recently modified first. If query returns null, moveToFirst throws
            // and the catch turns that into a null result.
            cursor = contentResolver.query(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            // An empty table skips the loop, leaving the manager with no image items.
            if (cursor.moveToFirst()) {
                int mediaIdIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                // The two bucket columns use getColumnIndex, which yields -1 instead of throwing
                // when a column is absent; the other columns must exist or the pass throws and the
                // scan returns null.
                int bucketIdIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int bucketDIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int mediaPathIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int mediaDateModifiedIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                int widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
                int heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);
                int orientationIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
                do {
                    MediaInfo mediaInfo = new MediaInfo();
                    // Media ID, bucket ID and bucket display name go to setSubtitle, setLabel and
                    // setPath; the leading literal arguments are the same on every row.
                    mediaInfo.setSubtitle(638.0, 'n', cursor.getString(mediaIdIdx));
                    mediaInfo.setLabel(750, true, cursor.getString(bucketIdIdx));
                    mediaInfo.setPath('u', "m_setBuketDi0", cursor.getString(bucketDIdx));
                    mediaInfo.setTitle(cursor.getString(mediaPathIdx));
                    // MediaStore keeps DATE_MODIFIED in seconds, so the product is milliseconds:
                    // 86400 becomes 86400000.
                    mediaInfo.duration = cursor.getLong(mediaDateModifiedIdx) * 1000;
                    // ORIENTATION, the rotation in degrees, goes to setIndex.
                    mediaInfo.setIndex(cursor.getInt(orientationIdx));
                    // Width is kept in typeId and height in position; the video and Pictures
                    // passes use the same two fields.
                    mediaInfo.typeId= cursor.getInt(widthIndex);
                    mediaInfo.position= cursor.getInt(heightIndex);
                    folderManager.addOrUpdateItem(854.0, true, mediaInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Read images db failed" + e.getMessage());
            // Returning here skips the video and directory passes entirely and discards the
            // manager.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        //video scan
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String[] columns = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT
            };
            // Unlike the image query, videos come back ordered by DATE_ADDED, newest first.
            cursor = contentResolver.query(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor.moveToFirst()) {
                int mediaIdIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                int bucketIdIdx = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
                int bucketDIdx = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int mediaPathIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                int mediaDateModifiedIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
                int mediaDurationIdx = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                int mediaWidthIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
                int mediaHeightIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
                do {
                    // Duration is in milliseconds, so the check below drops anything under 1000
                    // ms.
                    long duration = cursor.getLong(mediaDurationIdx);
                    String path = cursor.getString(mediaPathIdx);
                    // skip records whose file no longer exists
                    if (!new File(path).exists())
                        continue;
                    // skip videos shorter than one second
                    if (duration < 1000)
                        continue;
                    // Paths without a dot are skipped; the text after the last dot is compared
                    // case-insensitively, so "clip.Mp4" passes, "clip.mkv" does not, and
                    // "/a.b/clip" yields "b/clip" and is rejected.
                    int lastDir = path.lastIndexOf(".");
                    if (lastDir < 0)
                        continue;
                    String format = path.substring(lastDir + 1);
                    if (!(format.equalsIgnoreCase("MP4") || format.equalsIgnoreCase("M4V")
                            || format.equalsIgnoreCase("3GP") || format.equalsIgnoreCase("3GPP")
                            || format.equalsIgnoreCase("3G2") || format.equalsIgnoreCase("3GPP2") || format.equalsIgnoreCase("WMV"))) {
                        continue;
                    }
                    MediaInfo mediaInfo = new MediaInfo();
                    // MediaStore videos and Movies files are marked enabled, Pictures files are
                    // marked not enabled, and MediaStore images leave the field at MediaInfo's
                    // default.
                    mediaInfo.enabled = true;
                    mediaInfo.typeId = cursor.getInt(mediaWidthIndex);
                    mediaInfo.position = cursor.getInt(mediaHeightIndex);
                    mediaInfo.setPath('u', "m_setBuketDi0", cursor.getString(bucketDIdx));
                    // skip videos without a size or larger than the screen
                    if (mediaInfo.typeId <= 0 || mediaInfo.position <= 0)
                        continue;
                    // Together the two checks skip a video when both sides are at least the
                    // screen's and one is strictly larger: on a 1080x2340 screen, 1080x2340 is
                    // kept, 1081x2340 and 1080x2341 are skipped, and 1920x1080 is kept because its
                    // height is smaller.
                    if (mediaInfo.typeId > ScreenMetrics.getScreenWidth(context) && mediaInfo.position >= ScreenMetrics.getScreenHeight(context))
                        continue;
                    if (mediaInfo.typeId >= ScreenMetrics.getScreenWidth(context) && mediaInfo.position > ScreenMetrics.getScreenHeight(context))
                        continue;
                    mediaInfo.setSubtitle(638.0, 'n', cursor.getString(mediaIdIdx));
                    mediaInfo.setLabel(750, true, cursor.getString(bucketIdIdx));
                    mediaInfo.setTitle(path);
                    // startTime holds the video length in milliseconds; duration holds the
                    // modification time in milliseconds, as for images.
                    mediaInfo.startTime = duration;
                    mediaInfo.duration = cursor.getLong(mediaDateModifiedIdx) * 1000;
                    folderManager.addOrUpdateItem(854.0, true, mediaInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Read images db failed" + e.getMessage());
            // As in the image pass, returning null here also discards the images already added.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // scan the app's own movies directory
        try {
            // getExternalFilesDir returns null when external storage is unavailable; the resulting
            // exception is caught below and only printed, so the Pictures pass still runs.
            String videoDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
            File file = new File(videoDir);
            if (file.isDirectory()) {
                // listFiles returns null on an I/O error, which leaves this pass with nothing to
                // add.
                File[] videoFiles = file.listFiles();
                if (videoFiles != null) {
                    for (File videoFile : videoFiles) {
                        String path = videoFile.getAbsolutePath();
                        int lastDir = path.lastIndexOf(".");
                        if (lastDir < 0)
                            continue;
                        String format = path.substring(lastDir + 1);
                        if (!(format.equalsIgnoreCase("MP4") || format.equalsIgnoreCase("M4V")
                                || format.equalsIgnoreCase("3GP") || format.equalsIgnoreCase("3GPP")
                                || format.equalsIgnoreCase("3G2") || format.equalsIgnoreCase("3GPP2") || format.equalsIgnoreCase("WMV"))) {
                            continue;
                        }
                        MediaInfo mediaInfo = new MediaInfo();
                        mediaInfo.enabled = true;
                        mediaInfo.setTitle(path);
                        // Only files whose metadata loads are kept. Unlike MediaStore videos, they
                        // get no duration or screen-size filter, and they go only into
                        // recorderItem, which may be null.
                        if (MediaInfoReader.loadMetadata(mediaInfo)) {
                            if (folderManager.recorderItem != null) {
                                folderManager.recorderItem.addSegment(854.0, true, mediaInfo);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // scan the app's own pictures directory
        try {
            String photoDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File file = new File(photoDir);
            if (file.isDirectory()) {
                File[] photoFiles = file.listFiles();
                if (photoFiles != null) {
                    for (File photoFile : photoFiles) {
                        String path = photoFile.getAbsolutePath();
                        MediaInfo mediaInfo = new MediaInfo();
                        // Every file in the directory is tried, whatever its extension; one whose
                        // EXIF reading throws is dropped by the outer catch around it.
                        mediaInfo.enabled = false;
                        mediaInfo.setTitle(path);
                        try {
                            ExifInterface exif = new ExifInterface(path);
                            int width = 0;
                            int height = 0;
                            try {
                                // ImageWidth and ImageLength are the EXIF tags for pixel width and
                                // height; a missing tag yields the default 0.
                                width = exif.getAttributeInt("ImageWidth", 0);
                                height = exif.getAttributeInt("ImageLength", 0);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // When EXIF gives no size, decoding with inJustDecodeBounds reads only
                            // the header into opts without allocating pixels; for a file
                            // BitmapFactory can't decode, outWidth and outHeight are -1 and are
                            // stored as they are.
                            if (width == 0 || height == 0) {
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                opts.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(path, opts);
                                width = opts.outWidth;
                                height = opts.outHeight;
                            }
                            mediaInfo.typeId = width;
                            mediaInfo.position = height;
                            if (folderManager.recorderItem != null) {
                                folderManager.recorderItem.addSegment(854.0, true, mediaInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs once, after every pass has added its items.
        folderManager.sortItems(true, 'v', "m_so0");
        return folderManager;
    }
}
