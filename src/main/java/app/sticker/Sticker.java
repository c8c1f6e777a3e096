package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.draft.media.StickerRenderer;
import app.draft.media.StickerState;

/**
 * One sticker on the sticker view: a renderer placed by three matrices. fitMatrix is applied first
 * (the scale that fits the bitmap to the view), then gestureMatrix (scale and rotation made by
 * touch, about the sticker's centre), then positionMatrix (a pure translation). The product is
 * kept in matrix, which is the renderer's own matrix, so the renderer draws through it.
 */
public class Sticker extends AbstractSticker {
    public final StickerRenderer renderer;
    public final Matrix matrix;
    public final Matrix gestureMatrix = new Matrix();
    public final Matrix positionMatrix = new Matrix();
    public final Matrix fitMatrix = new Matrix();

    /**
     * The matrices are copied in the order StickerView.addSticker receives them; a null one stays
     * identity.
     */
    public Sticker(StickerRenderer renderer, Matrix gesture, Matrix position, Matrix fit) {
        this.renderer = renderer;
        this.matrix = renderer.matrix;
        if (gesture != null) {
            this.gestureMatrix.set(gesture);
        }
        if (position != null) {
            this.positionMatrix.set(position);
        }
        if (fit != null) {
            this.fitMatrix.set(fit);
        }
        updateMatrix();
    }

    /**
     * All arguments are ignored.
     */
    public StickerRenderer getRenderer(char mode, boolean flag, float value, double extra, int code) {
        return this.renderer;
    }

    /**
     * The matrix holding the sticker's translation; setTranslate on it moves the sticker and keeps
     * its scale and rotation. The argument is ignored.
     */
    public Matrix getMatrix(boolean flag) {
        return this.positionMatrix;
    }

    /**
     * Rebuilds matrix from the three parts.
     */
    public void updateMatrix() {
        this.matrix.set(this.fitMatrix);
        this.matrix.postConcat(this.gestureMatrix);
        this.matrix.postConcat(this.positionMatrix);
    }

    public int getWidth() {
        Bitmap bitmap = this.renderer.getBitmap();
        return bitmap != null ? bitmap.getWidth() : (int) this.renderer.width;
    }

    public int getHeight() {
        Bitmap bitmap = this.renderer.getBitmap();
        return bitmap != null ? bitmap.getHeight() : (int) this.renderer.height;
    }

    /**
     * Centre of the sticker in view pixels, offsets included.
     */
    public float[] getCenter() {
        updateMatrix();
        float[] center = {getWidth() / 2.0F, getHeight() / 2.0F};
        this.matrix.mapPoints(center);
        center[0] += this.offsetX;
        center[1] += this.offsetY;
        return center;
    }

    /**
     * The four corners in view pixels, offsets included: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public float[] getCorners() {
        updateMatrix();
        float w = getWidth();
        float h = getHeight();
        float[] corners = {0.0F, 0.0F, w, 0.0F, w, h, 0.0F, h};
        this.matrix.mapPoints(corners);
        for (int i = 0; i < corners.length; i += 2) {
            corners[i] += this.offsetX;
            corners[i + 1] += this.offsetY;
        }
        return corners;
    }

    /**
     * Moves the sticker by dx, dy view pixels.
     */
    public void translate(float dx, float dy) {
        this.positionMatrix.postTranslate(dx, dy);
        updateMatrix();
    }

    /**
     * Scales by scale and rotates by degrees about the sticker's centre, which stays in place.
     */
    public void scaleAndRotate(float scale, float degrees) {
        // The centre after fitMatrix and gestureMatrix; positionMatrix only translates, so
        // turning about this point keeps the centre on screen where it was.
        float[] center = {getWidth() / 2.0F, getHeight() / 2.0F};
        this.fitMatrix.mapPoints(center);
        this.gestureMatrix.mapPoints(center);
        this.gestureMatrix.postScale(scale, scale, center[0], center[1]);
        this.gestureMatrix.postRotate(degrees, center[0], center[1]);
        updateMatrix();
    }

    /**
     * Hit test in view pixels. The point is taken into the sticker's own pixels; the box counts
     * padding view pixels more on every side, and a side shorter than tolerance view pixels on
     * screen is widened to tolerance. The first three arguments are ignored.
     */
    public boolean containsPoint(float value, double extra, String tag, float x, float y, float padding, float tolerance) {
        updateMatrix();
        Matrix inverse = new Matrix();
        if (!this.matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x - this.offsetX, y - this.offsetY};
        inverse.mapPoints(point);
        float w = getWidth();
        float h = getHeight();
        // The scale from sticker pixels to view pixels, e.g. 0.5 for a 400 px bitmap shown 200 px
        // wide.
        float scale = this.matrix.mapRadius(1.0F);
        if (scale <= 0.0F) {
            return false;
        }
        float padX = padding / scale;
        float padY = padding / scale;
        // Example: a 30 px wide sticker with tolerance 48 reaches 9 px further on each side.
        if (w * scale < tolerance) {
            padX = Math.max(padX, (tolerance / scale - w) / 2.0F);
        }
        if (h * scale < tolerance) {
            padY = Math.max(padY, (tolerance / scale - h) / 2.0F);
        }
        return point[0] >= -padX && point[0] <= w + padX && point[1] >= -padY && point[1] <= h + padY;
    }

    /**
     * Draws through the renderer, shifted by the offsets. Hidden stickers are not drawn.
     */
    public void draw(Canvas canvas) {
        if (!this.visible) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.translate(this.offsetX, this.offsetY);
        this.renderer.drawContent(false, canvas);
        canvas.restore();
    }

    /**
     * Like draw, on a canvas scaled by scaleX, scaleY and then moved by dx, dy.
     */
    public void drawScaled(Canvas canvas, float scaleX, float scaleY, float dx, float dy) {
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scaleX, scaleY);
        draw(canvas);
        canvas.restore();
    }

    /**
     * The sticker as export needs it. thumbnail is the sticker drawn upright into its bounding
     * box at the output size, frameIndex by rotationIndex its size and offsetX, offsetY that box's
     * top-left corner in output pixels; the output is outputWidth wide for a view viewWidth wide.
     * The three value arrays are the matrices in view pixels: scaleValues gestureMatrix,
     * transformValues positionMatrix and matrixValues fitMatrix, the order
     * StickerManager.createSticker takes them back in. Returns null when there is no bitmap or a
     * size is not positive. The first two arguments are ignored.
     */
    public StickerState createState(double value, char mode, int viewWidth, int viewHeight, int outputWidth) {
        Bitmap bitmap = this.renderer.getBitmap();
        if (bitmap == null || bitmap.isRecycled() || viewWidth <= 0 || viewHeight <= 0 || outputWidth <= 0) {
            return null;
        }
        updateMatrix();
        // Example: a 720 px wide view exported at 1080 gives a ratio of 1.5.
        float ratio = (float) outputWidth / viewWidth;
        Matrix output = new Matrix(this.matrix);
        output.postTranslate(this.offsetX, this.offsetY);
        output.postScale(ratio, ratio);
        RectF bounds = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        output.mapRect(bounds);
        int width = (int) Math.ceil(bounds.width());
        int height = (int) Math.ceil(bounds.height());
        if (width <= 0 || height <= 0) {
            return null;
        }
        StickerState state = new StickerState();
        Bitmap thumbnail = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbnail);
        canvas.translate(-bounds.left, -bounds.top);
        // The renderer draws through its own matrix, so it is set to the output placement for
        // this draw and put back afterwards.
        Matrix saved = new Matrix(this.matrix);
        this.matrix.set(output);
        this.renderer.drawContent(false, canvas);
        this.matrix.set(saved);
        state.thumbnail = thumbnail;
        // The image's size in output pixels, which the recorder draws it at.
        state.frameIndex = width;
        state.rotationIndex = height;
        state.offsetX = Math.round(bounds.left);
        state.offsetY = Math.round(bounds.top);
        state.fillMatrixValues(0.0F, null, this.gestureMatrix, state.scaleValues);
        state.fillMatrixValues(0.0F, null, this.positionMatrix, state.transformValues);
        state.fillMatrixValues(0.0F, null, this.fitMatrix, state.matrixValues);
        return state;
    }
}
