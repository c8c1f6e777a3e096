package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for android-gif-drawable's GifDecoder (pl.droidsonroids.gif), whose native library
 * cannot load on a desktop JVM (Robolectric, this app's host here). It has only the members the
 * app calls and decodes with Glide's pure-Java gifdecoder (com.bumptech.glide.gifdecoder).
 */
public class GifDecoder {

    private final StandardGifDecoder frames;
    /** The frame last drawn by {@link #frames}, at its current frame index. */
    private Bitmap currentFrame;

    /** Reads and parses the whole GIF; a source that is not a readable GIF throws IOException. */
    public GifDecoder(InputSource inputSource) throws IOException {
        byte[] data = inputSource.readBytes();
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != com.bumptech.glide.gifdecoder.GifDecoder.STATUS_OK
                || header.getNumFrames() <= 0) {
            throw new IOException("Not a readable GIF, status " + header.getStatus());
        }
        frames = new StandardGifDecoder(new Buffers(), header, ByteBuffer.wrap(data));
    }

    public int getWidth() {
        return frames.getWidth();
    }

    public int getHeight() {
        return frames.getHeight();
    }

    public int getNumberOfFrames() {
        return frames.getFrameCount();
    }

    /** Display time of one frame in milliseconds. */
    public int getFrameDuration(int index) {
        if (index < 0 || index >= frames.getFrameCount()) {
            throw new IndexOutOfBoundsException("Frame index " + index + " is out of range");
        }
        return frames.getDelay(index);
    }

    /**
     * Draws frame frameIndex into buffer, which must be at least the GIF's size. An index past
     * the last frame draws the last frame. Frames are composed in order, so a seek backwards
     * starts again from the first frame.
     */
    public void seekToFrame(int frameIndex, Bitmap buffer) {
        if (frameIndex < 0) {
            throw new IllegalArgumentException("Frame index is not positive");
        }
        int width = getWidth();
        int height = getHeight();
        if (buffer.isRecycled() || buffer.getWidth() < width || buffer.getHeight() < height) {
            throw new IllegalArgumentException("Bitmap is recycled or smaller than the GIF");
        }
        int target = Math.min(frameIndex, frames.getFrameCount() - 1);
        if (currentFrame == null || frames.getCurrentFrameIndex() > target) {
            frames.resetFrameIndex();
            currentFrame = null;
        }
        while (currentFrame == null || frames.getCurrentFrameIndex() < target) {
            frames.advance();
            currentFrame = frames.getNextFrame();
            if (currentFrame == null) {
                return;
            }
        }
        int[] pixels = new int[width * height];
        currentFrame.getPixels(pixels, 0, width, 0, 0, width, height);
        buffer.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void recycle() {
        frames.clear();
        currentFrame = null;
    }

    /** Plain allocations for the decoder's bitmaps and scratch arrays. */
    private static final class Buffers implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
