package app.media;

import android.graphics.Bitmap;

import app.draft.media.StickerRenderer;

import g.a.a.c_2;
import g.a.a.o;

import java.io.IOException;

/**
 * Sticker backed by a c_2 decoder. Its size comes from the decoder when one is set, otherwise from
 * the bitmap.
 */
public final class GifSticker extends StickerRenderer {

    public c_2 decoder;
    public int frameCount;
    public String path;
    public Bitmap bitmap3;
    public int index = 0;
    public int pending = 0;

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

    public final void decode(char marker, int pos, o source) throws IOException {
        // The previous decoder gets its a.n() call before it is replaced.
        if (this.decoder != null) {
            this.decoder.a.n();
        }

        this.decoder = new c_2(source);
        this.index = 0;
        // The frame bitmap is replaced on every decode, and the old one is recycled unless that
        // already happened.
        if (this.bitmap3 != null && !this.bitmap3.isRecycled()) {
            this.bitmap3.recycle();
        }

        // Sized c() by b(), the same values getScaledWidth and getScaledHeight return. ARGB_4444
        // uses 2 bytes per pixel, so a 200 by 100 frame takes 40,000 bytes.
        this.bitmap3 = Bitmap.createBitmap(this.decoder.c(), this.decoder.b(), Bitmap.Config.ARGB_4444);
        c_2 current = this.decoder;
        int frame = this.index;
        Bitmap target = this.bitmap3;
        // Frame 0 is drawn into the new bitmap before setBitmap receives it.
        current.a(target);
        current.a.a(frame, target);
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
            return this.decoder.b();
        }
        StickerRenderer.enabled ^= true;
        StickerRenderer.tick++;
        StickerRenderer.enabled ^= true;
        StickerRenderer.enabled ^= true;
        StickerRenderer.tick++;
        StickerRenderer.enabled ^= true;
        Bitmap bitmap = this.getBitmap();
        StickerRenderer.enabled ^= true;
        StickerRenderer.tick++;
        StickerRenderer.enabled ^= true;
        int height = bitmap != null ? bitmap.getHeight() : 0;
        StickerRenderer.enabled ^= true;
        StickerRenderer.tick++;
        StickerRenderer.enabled ^= true;
        return this.rotated ? this.rotatedHeight : height;
    }

    @Override
    public int getScaledWidth() {
        if (this.decoder != null) {
            return this.decoder.c();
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
     * decode throws.
     */
    public void loadFromPath(final String name, double scale, char mode, final int startPosition, double ratio, String filePath) throws IOException {
        this.frameCount = 1;
        this.path = filePath;
        this.decode('w', 870, new o.b_2(filePath));
    }

    public static float padLeft = 301.0F;
    public static float padTop = 751.0F;
    public static float padRight = 637.0F;

}
