package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Stand-in for wseemann's FFmpegMediaMetadataRetriever, whose native FFmpeg libraries cannot load
 * on a desktop JVM (Robolectric, this app's host here). It has only the members the app calls
 * and hands the work to the platform's android.media.MediaMetadataRetriever.
 */
public class FFmpegMediaMetadataRetriever {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public FFmpegMediaMetadataRetriever() {
    }

    public void setDataSource(String path) throws IllegalArgumentException {
        retriever.setDataSource(path);
    }

    /**
     * The value for one of FFmpeg's key names, read through the platform's key; null when the key
     * is not one of these or the source lacks it.
     */
    public String extractMetadata(String key) {
        switch (key) {
            case "rotate":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            case "video_width":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            case "video_height":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            case "duration":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            case "date":
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
            default:
                return null;
        }
    }

    /**
     * The frame near timeUs (microseconds; option is one of the platform's OPTION_* values),
     * scaled to width x height. A size that is not positive follows the frame's aspect from the
     * other one; with neither positive the frame keeps its size. Null when there is no frame.
     */
    public Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
        Bitmap frame = retriever.getFrameAtTime(timeUs, option);
        if (frame == null) {
            return null;
        }
        if (width <= 0 && height <= 0) {
            return frame;
        }
        if (width <= 0) {
            width = Math.max(1, Math.round((float) height * frame.getWidth() / frame.getHeight()));
        } else if (height <= 0) {
            height = Math.max(1, Math.round((float) width * frame.getHeight() / frame.getWidth()));
        }
        return Bitmap.createScaledBitmap(frame, width, height, true);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            // The platform retriever declares IOException here; the FFmpeg one throws nothing.
        }
    }
}
