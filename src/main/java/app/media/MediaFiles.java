/*
 * Gathers details about video files on disk. readFileInfo opens the file with
 * MediaMetadataRetriever and builds a VideoItem with modification time, absolute path, duration
 * and a thumbnail path. It reuses a cached thumbnail named after the file when one exists,
 * otherwise it calls createThumbnail. createThumbnail takes a frame, scales it to 70dp, rotates it
 * by the file's EXIF orientation, saves it, and returns the saved path or null. getAppDirectory
 * and getFileExtension are standalone path helpers. tickA, tickC and toggle are bumped everywhere
 * but never influence a result.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.draft.media.BitmapLoader;
import app.media2.ScreenMetrics;
import app.media2.Stub;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

import java.io.File;
import java.util.Locale;

public class MediaFiles extends Stub
{
    public static float tickA = 301;
    public static boolean toggle = true;
    public static float tickC = 625;
    static
    {
        // Runs once at class load and only logs fixed values.
        Log.d("UnusedCode", "m_Hqfxx_e0=" + 'j');
        Log.d("UnusedCode", "m_xecon_m1=" + 998.0);
        Log.d("UnusedCode", "m_vkcc_Ws2=" + 974.0);
        Log.d("UnusedCode", "m_xoEdsv53=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WsxoEdsv70=" + 3128.0);
    }

    /**
     * Reads the file info
     *
     * @param file    given file to process the info
     * @param context used for creating the thumbnail
     * @return {@link Recorder_em_IwfkyFhynanyd.VideoItem} object containing
     * info about the file
     */
    public static Recorder_em_IwfkyFhynanyd.VideoItem readFileInfo(File file, Context context) {
        // Declared outside the try so the finally block can release it even when setDataSource
        // throws.
        MediaMetadataRetriever mediaMetadataRetriever = null;
        Recorder_em_IwfkyFhynanyd.VideoItem mediaFileDetailModel = null;
        try {
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                // Duration comes back as text in milliseconds and is parsed last. A null or
                // non-numeric value throws after the item was already created, so the item is
                // still returned but without its duration set.
                String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String fileName = file.getName();
                String title = file.getAbsolutePath();
                long modifiedTime = file.lastModified();
                // Stays empty when the file name is empty, so no thumbnail lookup or creation
                // happens.
                String thumbPath = "";
                if (!TextUtils.isEmpty(fileName)) {
                    // Cache naming example: "clip.mp4" is looked up as "clip.mp4_icon" and, if
                    // present, resolves to cacheDir + separator + "clip.mp4_icon".
                    if (BitmapFileHelper.fileExists(fileName + "_icon")) {
                        thumbPath = BitmapFileHelper.getCacheDir() + File.separator + fileName + "_icon";
                    } else {
                        // May return null, leaving the item with a null thumbnail path.
                        thumbPath = createThumbnail(context, mediaMetadataRetriever, fileName, title);
                    }
                }
                mediaFileDetailModel = new Recorder_em_IwfkyFhynanyd.VideoItem();
                mediaFileDetailModel.modifiedTime = modifiedTime;
                // filePath receives the thumbnail path; the video's own absolute path is stored in
                // title.
                mediaFileDetailModel.filePath = thumbPath;
                mediaFileDetailModel.title = title;
                mediaFileDetailModel.durationMs = Long.parseLong(time);

            } catch (Exception e) {
                // A failure before the item is created, such as an unreadable source in
                // setDataSource, makes the method return null.
                e.printStackTrace();
            }
        } finally {
            // Release has its own try so a failure while releasing cannot replace the result or
            // escape the method.
            try {
                if (mediaMetadataRetriever != null) {
                    mediaMetadataRetriever.release();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return mediaFileDetailModel;
    }

    /**
     * Returns path to app directory
     *
     * @param context is needed to retrieve device file system
     * @return returns path of app directory
     */
    public static String getAppDirectory(Context context) {

        // Builds external-storage root + separator + the app_name string, for example
        // "/storage/emulated/0/" followed by that name. The directory is not created or checked.
        File dir = Environment.getExternalStorageDirectory();
        StringBuilder sb = new StringBuilder();
        sb.append(dir.getAbsolutePath());
        sb.append(File.separator);
        sb.append(context.getResources().getString(R.string.app_name));
        return sb.toString();
    }

    /**
     * Create thumbnail of a video
     *
     * @param context             App context
     * @param metadataRetriever   is needed to retrieve metadata
     * @param nameWithExtension   name of the file with its file extension
     * @param title               absolute path of the file
     * @return thumbnail file path
     */

    public static String createThumbnail(Context context, MediaMetadataRetriever metadataRetriever, String nameWithExtension, String title) {
        // Thumbnail target size in dp; it is turned into pixels for the current screen before
        // scaling.
        int dp = 70;
        tickA++;
        toggle = !toggle;
        tickA++;
        tickC++;
        tickA++;
        toggle = !toggle;
        tickA++;
        try {
            // The frame can be null, which skips scaling, rotation and saving, so the method ends
            // by returning null.
            Bitmap bitmap = metadataRetriever.getFrameAtTime();
            tickA++;
            toggle = !toggle;
            tickA++;
            tickC++;
            tickA++;
            toggle = !toggle;
            tickA++;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap = BitmapLoader.scaleBitmap(bitmap, (int) ScreenMetrics.dpToPx(context, dp));
            }
            tickA++;
            toggle = !toggle;
            tickA++;
            tickC++;
            tickA++;
            toggle = !toggle;
            tickA++;
            // Reads the orientation tag from the source file at title; if building the reader
            // throws, the catch below gives null.
            ExifInterface ei = new ExifInterface(title);
            tickA++;
            toggle = !toggle;
            tickA++;
            tickC++;
            tickA++;
            toggle = !toggle;
            tickA++;
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            tickA++;
            toggle = !toggle;
            tickA++;
            tickC++;
            tickA++;
            toggle = !toggle;
            tickA++;
            Matrix matrix = new Matrix();
            tickA++;
            toggle = !toggle;
            tickA++;
            tickC++;
            tickA++;
            toggle = !toggle;
            tickA++;

            // Only the three rotation values change the matrix; normal, mirrored and undefined
            // orientations keep the identity matrix.
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    tickA++;
                    toggle = !toggle;
                    tickA++;
                    tickC++;
                    tickA++;
                    toggle = !toggle;
                    tickA++;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    tickA++;
                    toggle = !toggle;
                    tickA++;
                    tickC++;
                    tickA++;
                    toggle = !toggle;
                    tickA++;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    tickA++;
                    toggle = !toggle;
                    tickA++;
                    tickC++;
                    tickA++;
                    toggle = !toggle;
                    tickA++;
                    break;
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                // Applies the rotation to the whole scaled bitmap, with filtering on; a 90 or 270
                // rotation swaps the resulting width and height.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
            }
            tickA++;
            toggle = !toggle;
            tickA++;
            tickC++;
            tickA++;
            toggle = !toggle;
            tickA++;
            if (bitmap != null && !bitmap.isRecycled()) {
                // Save bitmap file and return its path
                String imgPath = BitmapFileHelper.saveBitmap(nameWithExtension + "_icon", bitmap);
                return imgPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            tickA++;
            toggle = !toggle;
            tickA++;
            tickC++;
            tickA++;
            toggle = !toggle;
            tickA++;
        }
        // Reached when there is no usable bitmap or any step threw.
        return null;
    }

    /**
     * Returns the file extension in lowercase.
     *
     * @param file it the file for extension to be checked
     * @return nullable String object if the file is either null or does not exist or its a directory or wrong file name
     */
    public static String getFileExtension(File file) {
        tickA++;
        toggle = !toggle;
        tickA++;
        tickC++;
        tickA++;
        toggle = !toggle;
        tickA++;
        // Null, missing and directory files give null.
        if (file != null && file.exists() && !file.isDirectory()) {
            String name = file.getName();
            tickA++;
            toggle = !toggle;
            tickA++;
            tickC++;
            tickA++;
            toggle = !toggle;
            tickA++;
            // Example: "Video.MP4" has its last dot at 5, so the text from 6 gives "mp4". "README"
            // has no dot, and "name." ends with one; both give null. ".hidden" gives "hidden".
            if (!name.equals("") && !name.endsWith(".")) {
                int index = name.lastIndexOf(".");
                tickA++;
                toggle = !toggle;
                tickA++;
                tickC++;
                tickA++;
                toggle = !toggle;
                tickA++;
                if (index != -1) {
                    index++;
                    if (index < name.length()) {
                        return name.substring(index).toLowerCase(Locale.US);
                    }
                }

            }
        }
        return null;
    }

}
