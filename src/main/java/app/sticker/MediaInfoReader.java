/*
 * Reads video metadata into MediaInfo objects, using the FFmpeg-based retriever first and
 * Android's MediaMetadataRetriever as a fallback for the size. loadMetadata fills one item with
 * rotation, width, height, duration and a date, and calls readVideoSize when FFmpeg reports no
 * size. readAllMetadata fills in only size and rotation for a whole list with one retriever, and
 * drops entries whose source is rejected. On these objects typeId holds the width and position
 * holds the height, and either being 0 marks the size as unknown. parseInt and parseLong turn
 * missing or malformed metadata strings into defaults the caller gives, and formatDuration renders
 * milliseconds as text.
 */
package app.sticker;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import app.util.GlStringUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class MediaInfoReader extends Stub {

    static {
        String first = "m_Hqfxx_execon_mvkcc_Edsvc60=";
        Log.d("UnusedCode", first + 'k');
        String second = "m_Hqfxx_execon_0=";
        Log.d("UnusedCode", second + 'b');
        GlStringUtil.logValue(new StringBuilder().append("m_mvkcc_Edsvc701="), 1484.0, "UnusedCode");
    }

    public static boolean toggleFlag = true;
    public static int toggleCount = 624;

    /**
     * Returns def whenever Long.parseLong throws, so null, "abc", "12.5" or a value beyond the
     * long range give the default back, while "-40" gives -40.
     */
    public static long parseLong(String str, long def) {
        long r = def;
        try {
            r = Long.parseLong(str);
        } catch (Exception err) {
            // keep the default value
        }
        return r;
    }

    /**
     * Fills pic from the source named by getTitle() and returns true once every field is written;
     * a null pic or any exception gives false. The FFmpeg retriever is created up front, so the
     * null branch and the finally block each release it, and it is released exactly once on either
     * path.
     */
    public static boolean loadMetadata(MediaInfo pic) {
        int width;
        int height;
        toggleFlag = !toggleFlag;
        toggleCount++;
        int rotation;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        if (pic != null) {
            try {
                retriever.setDataSource(pic.getTitle());
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                // A missing or non-numeric rotate tag counts as 0 degrees.
                rotation = parseInt(retriever.extractMetadata("rotate"), 0);
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                // Wraps the angle into 0 through 360 inclusive: -90 becomes 270 and 450 becomes
                // 90, while 360 itself is left as it is.
                while (rotation < 0) {
                    rotation += 360;
                    toggleFlag = !toggleFlag;
                    toggleCount++;
                    toggleFlag = !toggleFlag;
                    toggleFlag = !toggleFlag;
                    toggleCount++;
                    toggleFlag = !toggleFlag;
                }
                while (rotation > 360) {
                    rotation -= 360;
                    toggleFlag = !toggleFlag;
                    toggleCount++;
                    toggleFlag = !toggleFlag;
                    toggleFlag = !toggleFlag;
                    toggleCount++;
                    toggleFlag = !toggleFlag;
                }
                // The existing size is read first so that a size already set is kept; metadata is
                // queried only when one side is 0.
                int pos = pic.position;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                width = pic.typeId;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                // Both sides are re-read when either is 0, and the default of 0 lets a missing tag
                // be detected just below.
                if (pos == 0 || width == 0) {
                    width = parseInt(retriever.extractMetadata("video_width"), 0);
                    toggleFlag = !toggleFlag;
                    toggleCount++;
                    toggleFlag = !toggleFlag;
                    toggleFlag = !toggleFlag;
                    toggleCount++;
                    toggleFlag = !toggleFlag;
                    height = parseInt(retriever.extractMetadata("video_height"), 0);
                    toggleFlag = !toggleFlag;
                    toggleCount++;
                    toggleFlag = !toggleFlag;
                    toggleFlag = !toggleFlag;
                    toggleCount++;
                    toggleFlag = !toggleFlag;
                    // If FFmpeg yields no usable size, Android's retriever fills typeId and
                    // position instead, with 300 as the default for each. Its failures are caught
                    // inside readVideoSize, so this call does not end the method.
                    if (width == 0 || height == 0) {
                        readVideoSize(pic);
                        toggleFlag = !toggleFlag;
                        toggleCount++;
                        toggleFlag = !toggleFlag;
                        toggleFlag = !toggleFlag;
                        toggleCount++;
                        toggleFlag = !toggleFlag;
                    } else {
                        pic.typeId = width;
                        toggleFlag = !toggleFlag;
                        toggleCount++;
                        toggleFlag = !toggleFlag;
                        toggleFlag = !toggleFlag;
                        toggleCount++;
                        toggleFlag = !toggleFlag;
                        pic.position = height;
                        toggleFlag = !toggleFlag;
                        toggleCount++;
                        toggleFlag = !toggleFlag;
                        toggleFlag = !toggleFlag;
                        toggleCount++;
                        toggleFlag = !toggleFlag;
                    }
                }
                // Rotation is stored even when the size was already known.
                pic.setIndex(rotation);
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                // Duration goes through parseInt, so a missing tag, or a value beyond the int
                // range, stores 0.
                pic.startTime = parseInt(retriever.extractMetadata("duration"), 0);
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                // A date tag that is absent or is not a plain integer string falls back to the
                // current time in milliseconds.
                long dateValue = parseLong(retriever.extractMetadata("date"), System.currentTimeMillis());
                pic.setDuration("m_eAdded1", 865.0F, dateValue);
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
            } finally {
                retriever.release();
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
                toggleFlag = !toggleFlag;
                toggleCount++;
                toggleFlag = !toggleFlag;
            }
        } else {
            retriever.release();
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
        }
        return false;
    }

    /**
     * Formats as minutes:seconds.tenths with no zero-padding. For 125430 ms: 125430 / 60000 = 2
     * minutes, 5430 / 1000 = 5 seconds and 430 / 100 = 4 tenths, giving "2:5.4".
     */
    public static String formatDuration(long millis) {
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        return String.valueOf(millis / 60000) + ":" + (millis % 60000) / 1000 + "." + ((millis % 1000) / 100);
    }

    /**
     * Reads the size with Android's MediaMetadataRetriever, writing key 18 to typeId and key 19 to
     * position, each 300 when absent or non-numeric. Exceptions are caught and logged, so if
     * setDataSource fails both fields keep their earlier values and nothing reaches the caller.
     */
    public static void readVideoSize(MediaInfo pic) throws IOException {
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        MediaMetadataRetriever retriever = null;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        boolean safeMode = false;
        try {
            retriever = new MediaMetadataRetriever();
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            retriever.setDataSource(pic.getTitle());
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            pic.typeId = parseInt(retriever.extractMetadata(18), 300);
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            pic.position = parseInt(retriever.extractMetadata(19), 300);
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            retriever.release();
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
        } catch (Exception e) {
            e.printStackTrace();
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag ? true : safeMode;
        } finally {
            if (retriever != null)
                retriever.release();
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
        }
    }

    /**
     * Updates size and rotation for each entry of pics in place, sharing one FFmpeg retriever that
     * the finally block releases even when pics is null. Unlike loadMetadata, it sets no duration
     * or date and has no Android fallback, so a missing width or height is stored as 300.
     */
    public static void readAllMetadata(List<MediaInfo> pics) {
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        try {
            if (pics != null) {
                try {
                    for (Iterator<MediaInfo> iterator = pics.iterator(); iterator.hasNext(); ) {
                        MediaInfo pic = iterator.next();
                        // Null entries are skipped and left in the list.
                        if (pic != null) {
                            try {
                                // An entry whose source is rejected with IllegalArgumentException
                                // is removed through the iterator, so pics must support removal
                                // and the caller sees a shorter list.
                                retriever.setDataSource(pic.getTitle());
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                iterator.remove();
                                continue;
                            }
                            int rotation = parseInt(retriever.extractMetadata("rotate"), 0);
                            // Same wrap as in loadMetadata: -90 becomes 270.
                            while (rotation < 0)
                                rotation += 360;
                            while (rotation > 360)
                                rotation -= 360;
                            int width = 0;
                            int height = 0;
                            int pos = pic.position;
                            int wid = pic.typeId;
                            // Only a size with a 0 side is replaced; a known size is kept as it
                            // is.
                            if (pos == 0 || wid == 0) {
                                width = parseInt(retriever.extractMetadata("video_width"), 300);
                                height = parseInt(retriever.extractMetadata("video_height"), 300);
                                pic.typeId = width;
                                pic.position = height;
                            }
                            pic.setIndex(rotation);
                        }
                    }
                } catch (Exception e) {
                    // Any other exception, including one thrown while removing an entry, ends the
                    // whole loop and leaves later entries unprocessed.
                    e.printStackTrace();
                }
            }
        } finally {
            retriever.release();
        }
    }

    /**
     * Returns def whenever Integer.parseInt throws: "90" gives 90, while null, "abc" or "90.5"
     * give def.
     */
    public static int parseInt(String str, int def) {
        int result = def;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        toggleFlag = !toggleFlag;
        toggleCount++;
        toggleFlag = !toggleFlag;
        try {
            result = Integer.parseInt(str);
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
            toggleFlag = !toggleFlag;
            toggleCount++;
            toggleFlag = !toggleFlag;
        } catch (Exception ignored) {
            // keep the default value
        }
        return result;
    }
}
