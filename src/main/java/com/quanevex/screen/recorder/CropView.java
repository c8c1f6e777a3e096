/*
 * Draws a draggable crop frame and reshapes it from touch input. cropRect is kept in fractions of
 * the view size, 0 to 1 on each axis, so onDraw multiplies by getWidth and getHeight to dim the
 * area outside the rect, clear the inside, stroke eight corner marks and draw a 3x3 guide grid.
 * dispatchTouchEvent picks one of nine cells of the rect on ACTION_DOWN. Each ACTION_MOVE then
 * resizes or shifts cropRect by the fractional finger delta, clamped to the view and a minimum
 * size, and invalidates. aspectRatio is width over height in those same fractional units.
 */
package com.quanevex.screen.recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.core.util.math.MathUtils;
import app.media2.ScreenMetrics;

import com.beauty.magic.videoeditor.bestvideo.R;

public class CropView extends View {

    /**
     * The default rect spans the right half of the view horizontally and 50% to 70% of its height,
     * so its fractional aspectRatio is 0.5 / 0.2 = 2.5.
     */
    public RectF cropRect = new RectF(0.5f, 0.5f,  1.0f, 0.7f);
    /**
     * This ratio is in fractions, so the on-screen pixel ratio is aspectRatio * viewWidth /
     * viewHeight. When fixedAspect is off, corner drags derive one side from the other with it.
     */
    public float aspectRatio;
    // when set, corners and edges resize freely; otherwise corners keep the aspect ratio
    public boolean fixedAspect = false;
    /**
     * A single Paint is reused for the overlay, the cleared area, the corners and the grid; onDraw
     * changes its colour, stroke width and xfermode in turn.
     */
    public Paint paint;
    public int accentColor;

    /**
     * Only rect is read. The object is stored, not copied, so later drags change the caller's
     * RectF. aspectRatio is recalculated from it: a zero height gives Infinity, or NaN when the
     * width is zero too.
     */
    public void setCropRect(double a, float b, char c, RectF rect) {
        cropRect = rect;
        aspectRatio = rect.width() / rect.height();
        invalidate();
    }

    public boolean isFixedAspect(boolean b, double a) {
        return fixedAspect;
    }

    /**
     * Returns the live rect in 0..1 fractions, not a copy; multiply by the view size to get
     * pixels.
     */
    public RectF getCropRect(double a, float b, char c) {
        return cropRect;
    }

    /**
     * The new value takes effect on the next ACTION_MOVE. No redraw is requested because onDraw
     * does not read this flag.
     */
    public void setFixedAspect(boolean b, int d, boolean flag) {
        fixedAspect = flag;
    }

    /**
     * Corner stroke width in pixels (4dp, truncated to int). Half of it is also the inward offset
     * applied to each corner mark.
     */
    public int strokeWidth;
    /**
     * Length in pixels of each arm of a corner mark (15dp).
     */
    public int cornerLength;

    public int gridStrokeWidth;
    /**
     * Smallest allowed crop side in pixels (35dp). Drags divide it by getWidth or getHeight to
     * turn it into a fraction. For example, at 2 px per dp it is 70 px, which on a 700 px wide
     * view keeps the width at least 0.1.
     */
    public int minCropSize;

    public CropView(Context context) {
        super(context);

        initPaint(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint(context);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint(context);
    }

    /**
     * All three constructors call this. It reuses an existing paint, converts the dp sizes to
     * whole pixels through ScreenMetrics, and derives aspectRatio from the current cropRect, which
     * at construction time gives the default 2.5.
     */
    public final void initPaint(Context context) {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setDither(true);
        paint.setAntiAlias(true);
        strokeWidth = (int) ScreenMetrics.dpToPx(context, 4.0f);
        paint.setStrokeWidth(strokeWidth);
        gridStrokeWidth = (int) ScreenMetrics.dpToPx(context, 1.0f);
        minCropSize = (int) ScreenMetrics.dpToPx(context, 35.0f);
        cornerLength = (int) ScreenMetrics.dpToPx(context, 15.0f);
        aspectRatio = cropRect.width() / cropRect.height();
        accentColor = context.getResources().getColor(R.color.colorAccent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Before layout the size is zero, so nothing is drawn. The touch code divides by the same
        // width and height.
        if (getWidth() <= 0 || getHeight() <= 0)
            return;

        int w = getWidth();
        int h = getHeight();
        // 绘制半透明区域
        paint.setColor(0x88000000);
        // 0x88000000 is black at about 53% opacity, covering the whole view.
        canvas.drawRect(0, 0, w, h, paint);

        // 绘制透明区域
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR erases the pixels inside the crop rect that the previous draw just dimmed, leaving
        // that area fully transparent. The xfermode is removed right after so the following
        // strokes blend normally.
        canvas.drawRect(w * cropRect.left,
                h * cropRect.top,
                w * cropRect.right,
                h * cropRect.bottom,
                paint);
        paint.setXfermode(null);

        // 绘制边角
        paint.setColor(accentColor);
        paint.setStrokeWidth(strokeWidth);
        // Each corner gets one horizontal and one vertical arm of cornerLength px, offset half a
        // stroke inward so the whole stroke lies inside the rect. With an 8 px stroke, the
        // top-left horizontal arm runs at top + 4 px.
        canvas.drawLine(w * cropRect.left, h * cropRect.top + strokeWidth / 2.0f,
                w * cropRect.left + cornerLength, h * cropRect.top + strokeWidth / 2.0f, paint);
        canvas.drawLine(w * cropRect.left + strokeWidth / 2.0f, h * cropRect.top,
                w * cropRect.left + strokeWidth / 2.0f, h * cropRect.top + cornerLength, paint);
        canvas.drawLine(w * cropRect.right, h * cropRect.top + strokeWidth / 2.0f,
                w * cropRect.right - cornerLength, h * cropRect.top + strokeWidth / 2.0f, paint);
        canvas.drawLine(w * cropRect.right - strokeWidth / 2.0f, h * cropRect.top,
                w * cropRect.right - strokeWidth / 2.0f, h * cropRect.top + cornerLength, paint);

        // The bottom corners mirror the top ones: the half-stroke offset and the arm length go
        // upward from the bottom edge.
        canvas.drawLine(w * cropRect.left, h * cropRect.bottom - strokeWidth / 2.0f,
                w * cropRect.left + cornerLength, h * cropRect.bottom - strokeWidth / 2.0f, paint);
        canvas.drawLine(w * cropRect.left + strokeWidth / 2.0f, h * cropRect.bottom,
                w * cropRect.left + strokeWidth / 2.0f, h * cropRect.bottom - cornerLength, paint);
        canvas.drawLine(w * cropRect.right, h * cropRect.bottom - strokeWidth / 2.0f,
                w * cropRect.right - cornerLength, h * cropRect.bottom - strokeWidth / 2.0f, paint);
        canvas.drawLine(w * cropRect.right - strokeWidth / 2.0f, h * cropRect.bottom,
                w * cropRect.right - strokeWidth / 2.0f, h * cropRect.bottom - cornerLength, paint);

        // 绘制网格
        paint.setStrokeWidth(gridStrokeWidth);
        paint.setColor(0xFFFFFFFF);
        // i = 1 and 2 draw the lines at one third and two thirds of the rect's height and width;
        // left + width is simply the right edge.
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(w * cropRect.left,
                    h * cropRect.top + h * cropRect.height() / 3.0f * i,
                    w * (cropRect.left + cropRect.width()),
                    h * cropRect.top + h * cropRect.height() / 3.0f * i,
                    paint);
            canvas.drawLine(w * cropRect.left + w * cropRect.width() / 3.0f * i,
                    h * cropRect.top,
                    w * cropRect.left + w * cropRect.width() / 3.0f * i,
                    h * (cropRect.top + cropRect.height()),
                    paint);
        }
    }

    /**
     * Last touch point as a fraction of the view size. ACTION_MOVE measures its delta from this
     * point and then advances it by that delta, so each event applies only the motion since the
     * previous one.
     */
    public float touchOffsetX = -1.0f;
    public float touchOffsetY = -1.0f;
    /**
     * Cell index chosen on ACTION_DOWN, or -1 when the touch missed the rect or the gesture has
     * ended.
     */
    public int activeHandle = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX() / getWidth();
                touchOffsetY = event.getY() / getHeight();

                float tx = touchOffsetX;
                float ty = touchOffsetY;

                // the crop rect is split into a 3x3 grid; handle = column * 3 + row, 4 is the center
                int selectHandle = -1;
                // m is the column and n the row, so 0, 1, 2 are the left cells from top to bottom,
                // 3 and 5 the top and bottom middle, and 6, 7, 8 the right cells. Cells are
                // half-open, so a touch exactly on the rect's right or bottom edge selects
                // nothing. Example: for rect 0.5..1.0 by 0.5..0.7, a touch at (0.95, 0.52) falls
                // in m = 2, n = 0, giving handle 6, the top-right corner.
                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 3; n++) {
                        float left = cropRect.left + cropRect.width() / 3.0f * m;
                        float right = cropRect.left + cropRect.width() / 3.0f * (m + 1);
                        float top = cropRect.top + cropRect.height() / 3.0f * n;
                        float bottom = cropRect.top + cropRect.height() / 3.0f * (n + 1);
                        if (left <= tx && right > tx && top <= ty && bottom > ty) {
                            selectHandle = 3 * m + n;
                        }
                    }
                }
                activeHandle = selectHandle;
                break;
            case MotionEvent.ACTION_MOVE:
                // With no selected cell the move is ignored, but the event is still consumed.
                if (activeHandle < 0 || activeHandle >= 9)
                    break;

                // These locals shadow the fields and hold the fractional finger motion since the
                // last event.
                float touchOffsetX = event.getX() / getWidth() - this.touchOffsetX;
                float touchOffsetY = event.getY() / getHeight() - this.touchOffsetY;

                // Corner cells 0, 2, 6 and 8 always resize. Edge cells 1, 3, 5 and 7 resize only
                // when fixedAspect is set; otherwise they, like the center cell 4, move the whole
                // rect.
                if (activeHandle != 4 && (fixedAspect || (activeHandle != 1 && activeHandle != 3 && activeHandle != 5 && activeHandle != 7))) {
                    if (activeHandle == 0) {
                        float left = cropRect.left + touchOffsetX;
                        float top = cropRect.top + touchOffsetY;
                        float newTop = 0.0f;
                        // Free resize: left and top are each clamped to the view edge and made to
                        // leave at least minCropSize to the opposite edge.
                        if (fixedAspect) {
                            if (left <= 0.0f) {
                                left = 0.0f;
                            }
                            if (cropRect.right - left <= (float) minCropSize / getWidth()) {
                                left = cropRect.right - (float) minCropSize / getWidth();
                            }
                            if (top <= 0.0f) {
                                top = 0.0f;
                            }
                            newTop = cropRect.bottom - top <= (float) minCropSize / getHeight()
                                    ? cropRect.bottom - (float) minCropSize / getHeight() : top;
                        } else if (aspectRatio <= 1.0f) {
                            if (left <= 0.0f) {
                                left = 0.0f;
                            }
                            if (cropRect.right - left <= (float) minCropSize / getWidth()) {
                                left = cropRect.right - (float) minCropSize / getWidth();
                            }
                            float scaledTop = cropRect.bottom - (cropRect.right - left) / aspectRatio;
                            // If the derived top would pass the view's top, top stays 0 and left
                            // is recomputed to span the full height. Example: ratio 0.5, right
                            // 0.8, bottom 0.9 and finger left 0.3 give a top of 0.9 - 1.0 = -0.1,
                            // so left becomes 0.8 - 0.9 * 0.5 = 0.35.
                            if (scaledTop <= 0.0f) {
                                left = cropRect.right - (cropRect.bottom - 0.0f) * aspectRatio;
                            } else {
                                newTop = scaledTop;
                            }
                        } else {
                            // For a wider rect, vertical motion drives top, which is clamped
                            // first. Left then follows as right - height * aspectRatio, and
                            // horizontal finger motion is ignored.
                            if (top <= 0.0f) {
                                top = 0.0f;
                            }
                            if (cropRect.bottom - top <= (float) minCropSize / getHeight()) {
                                top = cropRect.bottom - (float) minCropSize / getHeight();
                            }
                            left = cropRect.right - (cropRect.bottom - top) * aspectRatio;
                            // A left past the view edge pins left to 0 and shrinks the height
                            // instead. Example: ratio 2, right 0.9, bottom 0.8 and top 0.3 give
                            // left = 0.9 - 1.0 = -0.1, so left becomes 0 and top becomes 0.8 - 0.9
                            // / 2 = 0.35.
                            if (left <= 0.0f) {
                                newTop = cropRect.bottom - (cropRect.right - 0.0f) / aspectRatio;
                                left = 0.0f;
                            } else {
                                newTop = top;
                            }
                        }
                        cropRect.set(left, newTop, cropRect.right, cropRect.bottom);
                    } else if (activeHandle == 6) {
                        float right = cropRect.right + touchOffsetX;
                        float top = cropRect.top + touchOffsetY;
                        float newTop = 0.0f;
                        float newRight = 1.0f;
                        if (fixedAspect) {
                            if (right >= 1.0f) {
                                right = 1.0f;
                            }
                            newRight = right - cropRect.left <= (float) minCropSize / getWidth()
                                    ? cropRect.left + (float) minCropSize / getWidth() : right;
                            if (top <= 0.0f) {
                                top = 0.0f;
                            }
                            newTop = cropRect.bottom - top <= (float) minCropSize / getHeight()
                                    ? cropRect.bottom - (float) minCropSize / getHeight() : top;
                        } else if (aspectRatio <= 1.0f) {
                            if (right >= 1.0f) {
                                right = 1.0f;
                            }
                            if (right - cropRect.left <= (float) minCropSize / getWidth()) {
                                right = cropRect.left + (float) minCropSize / getWidth();
                            }
                            newRight = right;
                            float scaledTop = cropRect.bottom - (newRight - cropRect.left) / aspectRatio;
                            if (scaledTop <= 0.0f) {
                                // When the derived top would leave the view, newTop keeps its
                                // default 0. The right edge then comes from MathUtils.scaleOffset
                                // with the bottom, 0, aspectRatio and left.
                                newRight = MathUtils.scaleOffset(cropRect.bottom, 0.0f, aspectRatio, cropRect.left);
                            } else {
                                newTop = scaledTop;
                            }
                        } else {
                            if (top <= 0.0f) {
                                top = 0.0f;
                            }
                            newTop = cropRect.bottom - top <= (float) minCropSize / getHeight()
                                    ? cropRect.bottom - (float) minCropSize / getHeight() : top;
                            float scaledRight = (cropRect.bottom - newTop) * aspectRatio + cropRect.left;
                            // A derived right at or past 1 keeps newRight at its default 1.0 and
                            // moves the top so that the width 1 - left matches the ratio.
                            if (scaledRight >= 1.0f) {
                                newTop = cropRect.bottom - (1.0f - cropRect.left) / aspectRatio;
                            } else {
                                newRight = scaledRight;
                            }
                        }
                        cropRect.set(cropRect.left, newTop, newRight, cropRect.bottom);
                    } else if (activeHandle == 2) {
                        float left = cropRect.left + touchOffsetX;
                        float bottom = cropRect.bottom + touchOffsetY;
                        float newLeft = 0.0f;
                        float newBottom = 1.0f;
                        if (fixedAspect) {
                            if (left <= 0.0f) {
                                left = 0.0f;
                            }
                            newLeft = cropRect.right - left <= (float) minCropSize / getWidth()
                                    ? cropRect.right - (float) minCropSize / getWidth() : left;
                            newBottom = bottom >= 1.0f ? 1.0f : bottom;
                            if (newBottom - cropRect.top <= (float) minCropSize / getHeight()) {
                                newBottom = cropRect.top + (float) minCropSize / getHeight();
                            }
                        } else if (aspectRatio <= 1.0f) {
                            if (left <= 0.0f) {
                                left = 0.0f;
                            }
                            newLeft = cropRect.right - left <= (float) minCropSize / getWidth()
                                    ? cropRect.right - (float) minCropSize / getWidth() : left;
                            float scaledBottom = (cropRect.right - newLeft) / aspectRatio + cropRect.top;
                            // If the derived bottom reaches 1, newBottom stays 1.0 and left is
                            // recomputed as right - (1 - top) * aspectRatio.
                            if (scaledBottom >= 1.0f) {
                                newLeft = cropRect.right - (1.0f - cropRect.top) * aspectRatio;
                            } else {
                                newBottom = scaledBottom;
                            }
                        } else {
                            if (bottom >= 1.0f) {
                                bottom = 1.0f;
                            }
                            newBottom = bottom - cropRect.top <= (float) minCropSize / getHeight()
                                    ? cropRect.top + (float) minCropSize / getHeight() : bottom;
                            float scaledLeft = cropRect.right - (newBottom - cropRect.top) * aspectRatio;
                            // A derived left at or past 0 keeps newLeft at 0 and sets bottom to
                            // top + right / aspectRatio instead.
                            if (scaledLeft <= 0.0f) {
                                newBottom = (cropRect.right - 0.0f) / aspectRatio + cropRect.top;
                            } else {
                                newLeft = scaledLeft;
                            }
                        }
                        cropRect.set(newLeft, cropRect.top, cropRect.right, newBottom);
                    } else if (activeHandle == 8) {
                        float right = cropRect.right + touchOffsetX;
                        float bottom = cropRect.bottom + touchOffsetY;
                        if (fixedAspect) {
                            if (right >= 1.0f) {
                                right = 1.0f;
                            }
                            if (right - cropRect.left <= (float) minCropSize / getWidth()) {
                                right = cropRect.left + (float) minCropSize / getWidth();
                            }
                            if (bottom >= 1.0f) {
                                bottom = 1.0f;
                            }
                            if (bottom - cropRect.top <= (float) minCropSize / getHeight()) {
                                bottom = cropRect.top + (float) minCropSize / getHeight();
                            }
                        } else if (aspectRatio <= 1.0f) {
                            if (right >= 1.0f) {
                                right = 1.0f;
                            }
                            if (right - cropRect.left <= (float) minCropSize / getWidth()) {
                                right = cropRect.left + (float) minCropSize / getWidth();
                            }
                            bottom = (right - cropRect.left) / aspectRatio + cropRect.top;
                            // A bottom past the view is pinned to 1, and MathUtils.scaleOffset,
                            // given 1, top, aspectRatio and left, supplies the right edge.
                            if (bottom >= 1.0f) {
                                right = MathUtils.scaleOffset(1.0f, cropRect.top, aspectRatio, cropRect.left);
                                bottom = 1.0f;
                            }
                        } else {
                            if (bottom >= 1.0f) {
                                bottom = 1.0f;
                            }
                            if (bottom - cropRect.top <= (float) minCropSize / getHeight()) {
                                bottom = cropRect.top + (float) minCropSize / getHeight();
                            }
                            right = (bottom - cropRect.top) * aspectRatio + cropRect.left;
                            // Example: ratio 2, left 0.2, top 0.3 and bottom 0.8 give right = 0.2
                            // + 1.0 = 1.2, so right becomes 1 and bottom becomes 0.3 + 0.8 / 2 =
                            // 0.7.
                            if (right >= 1.0f) {
                                bottom = (1.0f - cropRect.left) / aspectRatio + cropRect.top;
                                right = 1.0f;
                            }
                        }
                        cropRect.set(cropRect.left, cropRect.top, right, bottom);
                    } else if (activeHandle == 1) {
                        float tmp = cropRect.left + touchOffsetX;
                        if (tmp <= 0.0f) {
                            tmp = 0.0f;
                        }
                        if (cropRect.right - tmp <= (float) minCropSize / getWidth()) {
                            tmp = cropRect.right - (float) minCropSize / getWidth();
                        }
                        cropRect.set(tmp, cropRect.top, cropRect.right, cropRect.bottom);
                    } else if (activeHandle == 3) {
                        float tmp = cropRect.top + touchOffsetY;
                        if (tmp <= 0.0f) {
                            tmp = 0.0f;
                        }
                        if (cropRect.bottom - tmp <= (float) minCropSize / getHeight()) {
                            tmp = cropRect.bottom - (float) minCropSize / getHeight();
                        }
                        cropRect.set(cropRect.left, tmp, cropRect.right, cropRect.bottom);
                    } else if (activeHandle == 5) {
                        float tmp = cropRect.bottom + touchOffsetY;
                        if (tmp >= 1.0f) {
                            tmp = 1.0f;
                        }
                        if (tmp - cropRect.top <= (float) minCropSize / getHeight()) {
                            tmp = cropRect.top + (float) minCropSize / getHeight();
                        }
                        cropRect.set(cropRect.left, cropRect.top, cropRect.right, tmp);
                    } else if (activeHandle == 7) {
                        float tmp = cropRect.right + touchOffsetX;
                        if (tmp >= 1.0f) {
                            tmp = 1.0f;
                        }
                        if (tmp - cropRect.left <= (float) minCropSize / getWidth()) {
                            tmp = cropRect.left + (float) minCropSize / getWidth();
                        }
                        cropRect.set(cropRect.left, cropRect.top, tmp, cropRect.bottom);
                    }
                } else {
                    // move the whole rect, kept inside the view
                    float left = cropRect.left + touchOffsetX;
                    float top = cropRect.top + touchOffsetY;
                    if (left <= 0.0f) {
                        left = 0.0f;
                    }
                    // Width and height are read before set, so the rect keeps its size. For
                    // example, with width 0.5, a proposed left of 0.6 clamps to 0.5.
                    if (left >= 1.0f - cropRect.width()) {
                        left = 1.0f - cropRect.width();
                    }
                    if (top <= 0.0f) {
                        top = 0.0f;
                    }
                    if (top >= 1.0f - cropRect.height()) {
                        top = 1.0f - cropRect.height();
                    }
                    cropRect.set(left, top, cropRect.width() + left, cropRect.height() + top);
                }
                invalidate();

                // The stored point advances by the whole finger delta even when the rect was
                // clamped, so later deltas stay relative to the finger rather than to the rect
                // edge.
                this.touchOffsetX += touchOffsetX;
                this.touchOffsetY += touchOffsetY;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up and cancel clear the selection, so moves without a new ACTION_DOWN do
                // nothing.
                activeHandle = -1;
                break;
        }
        // Every action is consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }
}
