package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.recorder.ui.BaseGlFilter;
import app.recorder.ui.GlTextureUtil;
import app.util.GlStringUtil;
import pl.droidsonroids.gif.GifDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The recorder's gif sticker layer. It draws its input over the whole frame, then each gif sticker
 * shown at the current time as a blended quad at its vertices. items and drawables pair up by
 * index (the recorder adds one decoder per item it could open, so drawables may be the shorter).
 * update picks, for the time on the output timeline, which stickers show and which frame of each:
 * a sticker shows from startMs to endMs inclusive, and its gif plays from startMs and loops.
 */
public class AnimationLayer extends BaseGlFilter {
    public Context context;
    public List<StickerFile> items;
    public List<GifDecoder> drawables = new ArrayList<>();
    /** One frame bitmap per decoder, made on first use. */
    public final List<Bitmap> frames = new ArrayList<>();
    /** Per decoder: the frame drawn into its bitmap (-1 none) and whether it shows now. */
    public int[] frameIndexes = new int[0];
    public boolean[] shown = new boolean[0];
    /** Per decoder: its texture (-1 none) and whether the bitmap changed since the upload. */
    public int[] textures = new int[0];
    public boolean[] dirty = new boolean[0];

    public AnimationLayer(Context context) {
        super(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
        this.context = context;
    }

    /**
     * Chooses the stickers and frames for timeMs; the first two arguments are not used. A frame is
     * decoded only when it differs from the one already in the sticker's bitmap.
     */
    public synchronized void update(double unusedValue, boolean unusedFlag, int timeMs) {
        int count = items == null ? 0 : Math.min(items.size(), drawables.size());
        if (frameIndexes.length != count) {
            frameIndexes = new int[count];
            shown = new boolean[count];
            int[] oldTextures = textures;
            textures = count < oldTextures.length ? oldTextures : new int[count];
            dirty = new boolean[count];
            for (int i = 0; i < count; i++) {
                frameIndexes[i] = -1;
                textures[i] = i < oldTextures.length ? oldTextures[i] : -1;
            }
        }
        for (int i = 0; i < count; i++) {
            StickerFile item = items.get(i);
            GifDecoder decoder = drawables.get(i);
            shown[i] = item != null && decoder != null && item.vertices != null && item.vertices.length == 8
                    && item.startMs <= timeMs && timeMs <= item.endMs;
            if (!shown[i]) {
                continue;
            }
            int frame = frameAt(decoder, (int) (timeMs - item.startMs));
            while (frames.size() <= i) {
                frames.add(null);
            }
            Bitmap bitmap = frames.get(i);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(decoder.getWidth(), decoder.getHeight(), Bitmap.Config.ARGB_8888);
                frames.set(i, bitmap);
            }
            if (frame != frameIndexes[i]) {
                decoder.seekToFrame(frame, bitmap);
                frameIndexes[i] = frame;
                dirty[i] = true;
            }
        }
    }

    /**
     * The frame showing elapsedMs after the gif started, looping over the sum of its frame
     * durations. Frames of 0 ms count as 100 ms, as gif players commonly do.
     */
    public static int frameAt(GifDecoder decoder, int elapsedMs) {
        int count = decoder.getNumberOfFrames();
        if (count <= 1 || elapsedMs <= 0) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += frameDuration(decoder, i);
        }
        int position = elapsedMs % total;
        for (int i = 0; i < count; i++) {
            position -= frameDuration(decoder, i);
            if (position < 0) {
                return i;
            }
        }
        return count - 1;
    }

    private static int frameDuration(GifDecoder decoder, int index) {
        int duration = decoder.getFrameDuration(index);
        return duration > 0 ? duration : 100;
    }

    @Override
    public synchronized void draw(int textureId, FloatBuffer vertexArray, FloatBuffer textureArray) {
        GLES20.glUseProgram(this.programId);
        prepareDraw(true, 's', 722.0d, 781.0f, 774);
        if (!this.initialized) {
            return;
        }
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.textureUniform, 0);
        }
        vertexArray.position(0);
        GLES20.glVertexAttribPointer(this.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, (Buffer) vertexArray);
        GLES20.glEnableVertexAttribArray(this.positionAttribute);
        textureArray.position(0);
        GLES20.glVertexAttribPointer(this.textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, (Buffer) textureArray);
        GLES20.glEnableVertexAttribArray(this.textureCoordinateAttribute);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttribute);
        GLES20.glDisableVertexAttribArray(this.textureCoordinateAttribute);

        // Blend the stickers over the frame. Bitmap rows start at the top, so the bottom vertices
        // take t=1 and the top ones t=0.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        float[] coords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        FloatBuffer coordBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(coords.length * 4));
        coordBuffer.put(coords).position(0);
        for (int i = 0; i < shown.length; i++) {
            if (!shown[i] || i >= frames.size() || frames.get(i) == null) {
                continue;
            }
            if (textures[i] == -1 || dirty[i]) {
                textures[i] = GlTextureUtil.loadBitmapTexture(frames.get(i), textures[i], false);
                dirty[i] = false;
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(this.textureUniform, 3);
            float[] vertices = items.get(i).vertices;
            FloatBuffer vertexBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(vertices.length * 4));
            vertexBuffer.put(vertices).position(0);
            GLES20.glVertexAttribPointer(this.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, (Buffer) vertexBuffer);
            GLES20.glEnableVertexAttribArray(this.positionAttribute);
            GLES20.glVertexAttribPointer(this.textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, (Buffer) coordBuffer);
            GLES20.glEnableVertexAttribArray(this.textureCoordinateAttribute);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionAttribute);
            GLES20.glDisableVertexAttribArray(this.textureCoordinateAttribute);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Frees the sticker textures and bitmaps and recycles the decoders.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < textures.length; i++) {
            if (textures[i] != -1) {
                GLES20.glDeleteTextures(1, new int[]{textures[i]}, 0);
                textures[i] = -1;
            }
        }
        for (Bitmap bitmap : frames) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        frames.clear();
        for (GifDecoder decoder : drawables) {
            decoder.recycle();
        }
    }
}
