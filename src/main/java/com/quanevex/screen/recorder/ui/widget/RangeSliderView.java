/*
 * A horizontal trim slider view with three layouts chosen by mode: 0 shows one kept range with
 * thumbs at its ends, 1 shows two outer segments with thumbs at their inner ends, and 2 shows a
 * single draggable position thumb. Every position is stored as a fraction of the view width.
 * dispatchTouchEvent divides touch x by the width, updates these fields, reports through
 * TrimListener and invalidates, and onDraw turns the fractions back into pixels. Taps away from a
 * thumb go through showMarker, which sets the marker fields of all three modes at once. setMode
 * copies savedStart/savedEnd into the mode-0 range, so setSavedRange must be called before it for
 * the saved range to apply.
 */
package com.quanevex.screen.recorder.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beauty.magic.videoeditor.bestvideo.R;

/**
 * 类功能描述：[剪辑范围滑动条]
 */
public class RangeSliderView extends View {
    public static float tickA = 301.0f;
    public static float tickB = 751.0f;
    // for start/end handling
    public boolean draggingStart = false;
    public boolean draggingEnd = false;
    public float leftStartFraction = 0.25f; // default left 1/4
    public float rightEndFraction = 0.75f; // default right 3/4
    // for left/right mode
    public boolean draggingLeft = false;
    public boolean draggingRight = false;
    public boolean showLine = false;
    /**
     * Selects layout and touch handling: 0, 1 or 2. With any other value nothing is drawn and
     * touches are consumed without effect.
     */
    public int mode = 0;
    /**
     * Mode-0 range edges as fractions of the width; dragging keeps them at least 0.1 apart and
     * within 0..1.
     */
    public float rangeStart = 0;
    public float rangeEnd = 0.5f;
    // for start/end handling
    public boolean markerVisible = false;
    // for left/right mode
    public boolean dualMarkerVisible = false;
    public float position = 0.5f; // default center
    public boolean draggingPosition = false;
    /**
     * Range that setMode restores into rangeStart/rangeEnd; written only by setSavedRange.
     */
    public float savedStart = 0;
    public float savedEnd = 0.5f;
    /**
     * Mode-0 tap marker fraction, drawn only while markerVisible is true.
     */
    public float markerFraction = 0.0f;
    public float rangeMarker = 0.0f; // last marker for left/right mode
    public float positionMarker = 0.0f; // last marker for position mode
    public Paint paint;
    /**
     * Both are read from resources in initPaint; strokeWidth also insets every drawn shape
     * vertically by half a stroke so the top and bottom of the stroke stay inside the view.
     */
    public int strokeWidth, color;
    /**
     * May be null; every callback site checks it first.
     */
    public TrimListener listener;

    /**
     * Each constructor calls initPaint, so paint, strokeWidth and color are set before the first
     * onDraw.
     */
    public RangeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        initPaint(context);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
    }

    public RangeSliderView(Context context) {
        super(context);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        initPaint(context);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
    }

    public RangeSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        initPaint(context);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
    }

    /**
     * Switches layout and drops any visible marker; only the mode argument is read. The mode-0
     * range goes back to the saved range, and the mode-1 thumbs and mode-2 position go back to
     * 0.25, 0.75 and 0.5.
     */
    public void setMode(double x, float y, char z, int mode) {

        this.mode = mode;

        // Reset booleans
        draggingStart = draggingEnd = false;
        markerVisible = false;
        dualMarkerVisible = false;

        // Reset to defaults (using savedStart/savedEnd)
        rangeStart = savedStart;
        rangeEnd = savedEnd;
        leftStartFraction = 0.25f;
        rightEndFraction = 0.75f;
        position = 0.5f;

        invalidate();
    }


    /**
     * Always returns true, so this view receives the rest of each gesture after ACTION_DOWN.
     * getAction() is compared without masking, so secondary-pointer events match no case and are
     * ignored.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (mode == 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = event.getX();

                    // The start thumb's hit band is one third of the height wide and extends right
                    // from the start edge. With width 1000, height 90 and rangeStart 0.2, it is x
                    // in [200, 230).
                    if (x >= rangeStart * getWidth() && x < rangeStart * getWidth() + ((getHeight() / 3.0f))) {
                        draggingStart = true;
                        draggingEnd = false;
                    }

                    // The end band extends left from the end edge, e.g. [470, 500) for rangeEnd
                    // 0.5. It is tested second, so where both bands overlap the end thumb wins.
                    if (x >= rangeEnd * getWidth() - ((getHeight() / 3.0f)) && x < rangeEnd * getWidth()) {
                        draggingStart = false;
                        draggingEnd = true;
                    }

                    // A tap between the thumbs moves the marker and reports it; a tap outside the
                    // range hides the marker.
                    if (!draggingStart && !draggingEnd) {

                        if (x >= rangeStart * getWidth() && x < rangeEnd * getWidth()) {
                            showMarker(1207.0f, 1184.0, x / getWidth());
                            if (listener != null) {
                                listener.onValueChanged(markerFraction, false);
                            }
                        } else {
                            markerVisible = false;
                        }
                    } else {
                        markerVisible = false;
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // With no thumb held, the marker follows the finger only while it is inside
                    // the range; outside the range it stays where it was.
                    if (!draggingStart && !draggingEnd) {
                        if (event.getX() >= rangeStart * getWidth() && event.getX() < rangeEnd * getWidth()) {
                            showMarker(1207.0f, 1184.0, event.getX() / getWidth());
                            if (listener != null) {
                                listener.onValueChanged(markerFraction, false);
                            }
                        }
                    } else {
                        // Not clamped yet: the finger can leave the view, giving a fraction below
                        // 0 or above 1.
                        float fraction = event.getX() / getWidth();

                        if (draggingStart) {
                            rangeStart = fraction;
                            // The dragged edge is pushed back to keep the range at least 0.1 wide.
                            // With rangeEnd 0.5 and the finger at 0.45, rangeStart becomes 0.4.
                            if (rangeEnd - rangeStart < 0.1f) {
                                rangeStart = rangeEnd - 0.1f;
                            }
                        }

                        if (draggingEnd) {
                            rangeEnd = fraction;
                            if (rangeEnd - rangeStart < 0.1f) {
                                rangeEnd = rangeStart + 0.1f;
                            }
                        }

                        // Clamp values
                        if (rangeStart < 0) rangeStart = 0;
                        if (rangeEnd > 1) rangeEnd = 1;

                        // onValueChanged reports the edge being dragged, and then onRangeChanged
                        // reports both edges.
                        if (draggingStart && listener != null) {
                            listener.onValueChanged(rangeStart, false);
                        }
                        if (draggingEnd && listener != null) {
                            listener.onValueChanged(rangeEnd, false);
                        }

                        invalidate();
                        if (listener != null) {
                            listener.onRangeChanged(rangeStart, rangeEnd);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Notify position update
                    if ((draggingStart || draggingEnd || markerVisible) && listener != null) {
                        listener.onValueChanged(event.getX() / getWidth(), true);
                    }
                    draggingStart = draggingEnd = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Ends the drag without notifying the listener.
                    draggingStart = draggingEnd = false;
                    break;
            }
        } else if (mode == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = event.getX();
                    // Mode-1 thumbs are centred on their fractions, so each hit band is plus or
                    // minus half a thumb: with height 90 that is 15 px either side.
                    float halfThumb = (getHeight() / 3.0f) / 2;

                    if (x >= leftStartFraction * getWidth() - halfThumb && x < leftStartFraction * getWidth() + halfThumb) {
                        draggingLeft = true;
                        draggingRight = false;
                    }
                    // Tested second, so the right thumb wins where the two bands overlap.
                    if (x >= rightEndFraction * getWidth() - halfThumb && x < rightEndFraction * getWidth() + halfThumb) {
                        draggingLeft = false;
                        draggingRight = true;
                    }

                    if (!draggingLeft && !draggingRight) {
                        // Here the marker belongs only to the outer segments, [0, left thumb) and
                        // [right thumb, width).
                        if ((x >= 0 && x < leftStartFraction * getWidth()) || (x >= rightEndFraction * getWidth() && x < getWidth())) {
                            showMarker(1207.0f, 1184.0, x / getWidth());
                            if (listener != null) listener.onValueChanged(rangeMarker, false);
                        } else {
                            dualMarkerVisible = false;
                        }
                    } else {
                        dualMarkerVisible = false;
                    }
                    invalidate();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (!draggingLeft && !draggingRight) {

                        float x1 = event.getX();
                        if ((x1 >= 0 && x1 < leftStartFraction * getWidth()) || (x1 >= rightEndFraction * getWidth() && x1 < getWidth())) {
                            showMarker(1207.0f, 1184.0, x1 / getWidth());
                            if (listener != null) listener.onValueChanged(rangeMarker, false);
                        }
                    } else {
                        float fraction = event.getX() / getWidth();

                        // The left thumb cannot pass the right one. With the right thumb at 0.6
                        // and the finger at 0.8, leftStartFraction becomes 0.6.
                        if (draggingLeft) {
                            leftStartFraction = fraction;
                            if (leftStartFraction >= rightEndFraction) {
                                leftStartFraction = rightEndFraction;
                            }
                        }

                        if (draggingRight) {
                            rightEndFraction = fraction;
                            if (rightEndFraction <= leftStartFraction) {
                                rightEndFraction = leftStartFraction;
                            }
                        }

                        // Clamp values
                        if (leftStartFraction < 0.1f) leftStartFraction = 0.1f;
                        if (rightEndFraction > 0.9f) rightEndFraction = 0.9f;

                        if (draggingLeft && listener != null) {
                            listener.onValueChanged(leftStartFraction, false);
                        }
                        if (draggingRight && listener != null) {
                            listener.onValueChanged(rightEndFraction, false);
                        }

                        invalidate();
                        if (listener != null) {
                            // Mode 1 reports through onRangeDragged, whereas mode 0 uses
                            // onRangeChanged.
                            listener.onRangeDragged(leftStartFraction, rightEndFraction);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // Notify position update
                    if ((draggingLeft || draggingRight || dualMarkerVisible) && listener != null) {
                        listener.onValueChanged(event.getX() / getWidth(), true);
                    }

                    draggingLeft = draggingRight = false;
                    break;

                case MotionEvent.ACTION_CANCEL:
                    draggingLeft = draggingRight = false;
                    break;
            }
        } else if (mode == 2) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = event.getX();
                    float halfThumb = (getHeight() / 3.0f) / 2;

                    // The hit test uses the unclamped position times the width, while onDraw
                    // clamps the thumb's drawn x, so near the view edges the two can differ by up
                    // to one radius.
                    if (x >= position * getWidth() - halfThumb && x < position * getWidth() + halfThumb) {
                        draggingPosition = true;
                        // Grabbing the thumb hides the tap marker line; this branch does not call
                        // invalidate.
                        showLine = false;
                    } else {
                        // Single-marker mode like mode 0
                        showMarker(1207.0f, 1184.0, x / getWidth());
                        if (listener != null) listener.onValueChanged(positionMarker, false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (draggingPosition) {
                        // Clamped to 0..1, then sent to both onValueChanged and onPositionChanged.
                        position = event.getX() / getWidth();
                        if (position < 0) position = 0;
                        if (position > 1) position = 1;

                        if (listener != null) listener.onValueChanged(position, false);
                        if (listener != null) listener.onPositionChanged(position);

                        invalidate();
                    } else {

                        // The marker follows the finger anywhere, with no range check or clamping.
                        showMarker(1207.0f, 1184.0, event.getX() / getWidth());
                        if (listener != null) listener.onValueChanged(positionMarker, false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // showLine stays true after a marker tap, so releases keep reporting until the
                    // thumb is grabbed.
                    if ((draggingPosition || showLine) && listener != null) {
                        listener.onValueChanged(event.getX() / getWidth(), true);
                    }
                    draggingPosition = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    draggingPosition = false;
                    break;
            }
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        if (getWidth() <= 0) return;

        if (mode == 0) {
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            // DRAW 1 BAR CENTER
            paint.setStyle(Paint.Style.STROKE);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            float startX = rangeStart * getWidth();
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            float endX = rangeEnd * getWidth();
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            // The thumb radius is half of one third of the height, e.g. 15 for height 90.
            float radius = (getHeight() / 3.0f) / 2;
            // Insets the frame horizontally by the radius so the end circles, centred on its left
            // and right edges, stay within the range. With width 1000, height 90, range 0.2..0.5
            // and radius 15, the frame runs from 215 to 485.
            RectF rect = new RectF(startX + radius, strokeWidth / 2.0f, endX - radius, getHeight() - strokeWidth / 2.0f);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;

            // Draw moving marker line
            if (markerVisible) {
                // The marker is drawn only inside the frame, and before it, so the coloured frame
                // paints over the line where they meet.
                if (markerFraction * getWidth() >= rect.left && markerFraction * getWidth() < rect.right) {
                    paint.setColor(Color.WHITE);
                    tickA += 1.0f;
                    tickB += 1.0f;
                    tickA += 1.0f;
                    canvas.drawLine(markerFraction * getWidth() - strokeWidth / 2.0f, rect.top, markerFraction * getWidth() - strokeWidth / 2.0f, rect.bottom, paint);
                    tickA += 1.0f;
                    tickB += 1.0f;
                    tickA += 1.0f;
                }
            }
            // Restores the theme colour after the white marker, since one Paint is shared by every
            // draw.
            paint.setColor(color);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawRect(rect, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;

            // Draw left and right circles
            paint.setStyle(Paint.Style.FILL);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            paint.setColor(color);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawCircle(rect.left, getHeight() / 2.0f, radius, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawCircle(rect.right, getHeight() / 2.0f, radius, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
        } else if (mode == 1) {
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            paint.setStyle(Paint.Style.STROKE);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;

            float radius = (getHeight() / 3.0f) / 2;
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;

            // The left segment runs from radius to the left thumb, and the right one from the
            // right thumb to width minus radius. With width 1000, height 90 and left 0.25,
            // leftRect spans 15..250 and its circle is centred at 250.
            RectF leftRect = new RectF(radius, strokeWidth / 2.0f, leftStartFraction * getWidth(), getHeight() - strokeWidth / 2.0f);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            RectF rightRect = new RectF(rightEndFraction * getWidth(), strokeWidth / 2.0f, getWidth() - radius, getHeight() - strokeWidth / 2.0f);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;

            // Draw moving marker line for inactive zone
            if (dualMarkerVisible && (
                    (rangeMarker * getWidth() >= leftRect.left && rangeMarker * getWidth() < leftRect.right) ||
                            (rangeMarker * getWidth() >= rightRect.left && rangeMarker * getWidth() < rightRect.right)
            )) {
                paint.setColor(Color.WHITE);
                tickA += 1.0f;
                tickB += 1.0f;
                tickA += 1.0f;
                // Uses leftRect's top and bottom for either segment; both rectangles share the
                // same vertical bounds.
                canvas.drawLine(rangeMarker * getWidth() - strokeWidth / 2.0f, leftRect.top, rangeMarker * getWidth() - strokeWidth / 2.0f, leftRect.bottom, paint);
                tickA += 1.0f;
                tickB += 1.0f;
                tickA += 1.0f;
            }
            paint.setColor(color);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawRect(leftRect, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawRect(rightRect, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            paint.setStyle(Paint.Style.FILL);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawCircle(leftRect.right, getHeight() / 2.0f, radius, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawCircle(rightRect.left, getHeight() / 2.0f, radius, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
        } else if (mode == 2) {
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            float widths = getWidth();
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            float height = getHeight();
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            paint.setStyle(Paint.Style.FILL);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;

            // Draw moving marker line for position
            paint.setColor(Color.WHITE);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            // The white tap marker is drawn first, so the position thumb paints over it.
            if (showLine)
                canvas.drawLine(positionMarker * widths - strokeWidth / 2.0f, strokeWidth / 2.0f, positionMarker * widths - strokeWidth / 2.0f, getHeight() - strokeWidth / 2.0f, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            paint.setColor(color);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            float markerX = position * widths;
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            float radius = (height / 3.0f) / 2; // Thumb radius
            // Keeps the whole thumb circle on screen: with width 1000 and height 90, position 0
            // draws at 15 and position 1 at 985.
            markerX = markerX <= radius ? radius : markerX;
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            markerX = markerX >= widths - radius ? widths - radius : markerX;
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawLine(markerX, strokeWidth / 2f, markerX, getHeight() - strokeWidth / 2f, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            canvas.drawCircle(markerX, height / 2f, radius, paint);
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
            tickA += 1.0f;
            tickB += 1.0f;
            tickA += 1.0f;
        }
    }

    /**
     * Reuses an existing paint, so repeated calls only update its settings. The dimension is
     * truncated to whole pixels.
     */
    public final void initPaint(Context context) {
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        if (paint == null) paint = new Paint();
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        paint.setDither(true);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        paint.setAntiAlias(true);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        strokeWidth = (int) context.getResources().getDimension(R.dimen.record_em_xuqny_anjb_qnsj_xnej);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        paint.setStrokeWidth(strokeWidth);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        color = context.getResources().getColor(com.beauty.magic.videoeditor.bestvideo.R.color.colorAccent);
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setListener(TrimListener listener) {
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
        this.listener = listener;
        tickA += 1.0f;
        tickB += 1.0f;
        tickA += 1.0f;
    }

    /**
     * Sets every mode's marker to the same fraction and makes each one visible, so whichever mode
     * is active finds its marker ready. Only the last argument is read, and it is not clamped.
     */
    public void showMarker(float x, double x1, float x2) {
        markerFraction = x2;
        // set visible
        markerVisible = true;
        dualMarkerVisible = true;
        rangeMarker = x2;
        // set position
        positionMarker = x2;
        showLine = true;
        invalidate();
    }

    /**
     * Only stores the range: rangeStart and rangeEnd change at the next setMode call. Only the two
     * float arguments are read.
     */
    public void setSavedRange(boolean x, float y, float z) {
        savedStart = y;
        savedEnd = z;
        invalidate();
    }

    /**
     * Mode 0 calls onRangeChanged, mode 1 calls onRangeDragged, mode 2 calls onPositionChanged,
     * and all modes call onValueChanged, with complete true only on ACTION_UP.
     */
    public interface TrimListener {
        void onRangeChanged(float start, float end);
        void onRangeDragged(float start, float end);
        void onPositionChanged(float position);

        void onValueChanged(float value, boolean complete);
    }
}
