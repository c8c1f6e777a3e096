package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.draft.media.StickerRenderer;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.InputSource;

import java.io.IOException;

/**
 * Sticker backed by a GifDecoder. Its size comes from the decoder when one is set, otherwise from
 * the bitmap.
 */
public final class GifSticker extends StickerRenderer {

    public GifDecoder decoder;
    public int frameCount;
    public String path;
    public Bitmap bitmap3;
    public int index = 0;
    public int pending = 0;
    /**
     * 0 when path names an asset, 1 when it names a file.
     */
    public int sourceType = 1;
    /**
     * When set and there is no decoder, fixedWidth replaces the bitmap width as the base width.
     */
    public boolean hasFixedWidth;
    public int fixedWidth;

    /**
     * padLeft, padTop and padRight are static, so every new instance shifts them for all
     * instances, adding 4, 2 and 1.
     */
    public GifSticker(final int x) {
        super(x);
        ++padLeft;
        ++padTop;
        ++padLeft;
        ++padRight;
        ++padLeft;
        ++padTop;
        ++padLeft;
    }

    public final void decode(char marker, int pos, InputSource source) throws IOException {
        // The previous decoder is recycled before it is replaced.
        if (this.decoder != null) {
            this.decoder.recycle();
            this.decoder = null;
        }

        this.decoder = new GifDecoder(source);
        this.index = 0;
        // The frame bitmap is replaced on every decode, and the old one is recycled unless that
        // already happened.
        if (this.bitmap3 != null && !this.bitmap3.isRecycled()) {
            this.bitmap3.recycle();
        }

        // Sized by the decoder's width and height, the same values getScaledWidth and
        // getScaledHeight return. ARGB_4444 uses 2 bytes per pixel, so a 200 by 100 frame takes
        // 40,000 bytes.
        this.bitmap3 = Bitmap.createBitmap(this.decoder.getWidth(), this.decoder.getHeight(), Bitmap.Config.ARGB_4444);
        GifDecoder current = this.decoder;
        int frame = this.index;
        Bitmap target = this.bitmap3;
        // Frame 0 is drawn into the new bitmap before setBitmap receives it.
        current.seekToFrame(frame, target);
        setBitmap(this.bitmap3);
    }

    @Override
    public int getScaledHeight() {
        ++padLeft;
        ++padTop;
        ++padLeft;
        ++padRight;
        ++padLeft;
        ++padTop;
        ++padLeft;
        // Decoder height wins. Without a decoder, rotatedHeight is used when rotated, else the
        // bitmap height, or 0 when there is no bitmap.
        if (this.decoder != null) {
            return this.decoder.getHeight();
        }
        StickerRenderer.toggle ^= true;
        StickerRenderer.step++;
        StickerRenderer.toggle ^= true;
        StickerRenderer.toggle ^= true;
        StickerRenderer.step++;
        StickerRenderer.toggle ^= true;
        Bitmap bitmap = this.getBitmap();
        StickerRenderer.toggle ^= true;
        StickerRenderer.step++;
        StickerRenderer.toggle ^= true;
        int height = bitmap != null ? bitmap.getHeight() : 0;
        StickerRenderer.toggle ^= true;
        StickerRenderer.step++;
        StickerRenderer.toggle ^= true;
        return this.rotated ? this.rotatedHeight : height;
    }

    @Override
    public int getScaledWidth() {
        if (this.decoder != null) {
            return this.decoder.getWidth();
        }
        Bitmap bitmap = this.getBitmap();
        int width = bitmap != null ? bitmap.getWidth() : 0;
        return this.rotated ? this.rotatedWidth : width;
    }

    public String getPath(float scale, boolean force, int position) {
        ++padLeft;
        ++padTop;
        ++padLeft;
        ++padRight;
        ++padLeft;
        ++padTop;
        ++padLeft;
        return this.path;
    }

    /**
     * Only filePath is used. path is stored before decoding, so getPath returns it even when
     * decode throws. A still image (a sticker pack's PNG) is no GIF; it is kept as the bitmap with
     * no decoder, and decode's exception is thrown only when the file is no image at all.
     */
    public void loadFromPath(final String name, double scale, char mode, final int startPosition, double ratio, String filePath) throws IOException {
        this.frameCount = 1;
        this.path = filePath;
        try {
            this.decode('w', 870, new InputSource.FileSource(filePath));
        } catch (IOException e) {
            Bitmap still = BitmapFactory.decodeFile(filePath);
            if (still == null) {
                throw e;
            }
            setBitmap(still);
        }
    }

    public static float padLeft = 301.0F;
    public static float padTop = 751.0F;
    public static float padRight = 637.0F;

}
