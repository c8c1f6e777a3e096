/*
 * A custom view that draws a two-thumb range selector on a rounded dark track, fills the gap
 * between the thumbs and draws a white cursor line. Thumb positions are kept in pixels as leftPos
 * and rightPos; onDraw seeds them on the first draw with a non-zero height, and onTouchEvent moves
 * them when the user drags either thumb or the gap between them. After each drag step the
 * positions are turned into fractions of the width left after both thumbs and passed to the range
 * listener. setPosition moves the cursor, setRange stores start and end fractions and posts
 * invalidateTask, and thumbWidth is assigned only through setThumbWidth.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.media2.RedrawTask;
import app.media2.ScreenMetrics;
import app.media2.TimeTextCallback;

import com.beauty.magic.videoeditor.bestvideo.R;

public class Recorder_em_RzxnhHqnuAnjb extends View {
    /**
     * One Paint is reused by every draw step; onDraw resets its color before each shape.
     */
    public Paint paint = new Paint();
    /**
     * startFraction and endFraction hold what setRange last received; onDraw and the touch code
     * work from the pixel positions.
     */
    public float startFraction;
    public float endFraction;
    /**
     * Cursor position as a fraction of the track between the two thumb widths; the default 0.5
     * draws it in the middle.
     */
    public float selectionRatio = 0.5f;
    /**
     * The three rectangles are reused and recomputed on every draw.
     */
    public RectF leftBounds = new RectF();
    public RectF rightBounds = new RectF();
    public RectF gapBounds = new RectF();
    /**
     * leftPos and rightPos are the left edges of the two thumbs in pixels; -1 means not yet
     * placed, and onDraw replaces them with 0 and getWidth() minus thumbWidth.
     */
    public int leftPos = -1;
    public int rightPos = -1;
    /**
     * Width over height of the left thumb drawable; stays 1 when there is none.
     */
    public float thumbAspect = 1f;
    /**
     * Stays 0 until setThumbWidth assigns it, and every hit zone and clamp below depends on it.
     */
    public int thumbWidth;
    public Drawable leftThumb;
    public Drawable rightThumb;
    /**
     * Controls only the cursor line; the thumbs and the gap are drawn either way.
     */
    public boolean showHandles = true;
    /**
     * Extra pixels added to the thumb and gap hit zones.
     */
    public int touchSlop;
    /**
     * After ACTION_DOWN at most one drag flag is true; ACTION_UP and ACTION_CANCEL clear all
     * three.
     */
    public boolean draggingMiddle;
    public boolean draggingStart;
    public boolean draggingEnd;
    public Runnable invalidateTask = new RedrawTask(this);
    public RangeSliderListener rangeListener;
    public static float current = 301;
    public static int clock = 744;

    /**
     * Marker type with no methods; the view in this package passes a TimeTextCallback, the class
     * onTouchEvent casts it to.
     */
    public interface RangeSliderListener{
    }

    public Recorder_em_RzxnhHqnuAnjb(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray;
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.record_em_RzxnhHqnuAnjb);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        // Ten density-independent pixels in screen pixels, e.g. 30 at density 3.
        touchSlop = (int) ScreenMetrics.dpToPx(context, 10);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        // Attributes are read by index: 0 is the left thumb, 1 the right thumb, 2 showHandles,
        // which defaults to true.
        leftThumb = typedArray.getDrawable(0);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        rightThumb = typedArray.getDrawable(1);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        showHandles = typedArray.getBoolean(2, true);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        // Recycled only after every value has been read, since a TypedArray must not be used once
        // recycled.
        typedArray.recycle();
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        if(leftThumb != null) {
            // E.g. an intrinsic size of 24 by 48 gives an aspect of 0.5.
            thumbAspect = (float)leftThumb.getIntrinsicWidth()/ leftThumb.getIntrinsicHeight();
            current = current + 1;
            clock = clock + 1;
            current = current + 1;
        }
        // Starts with the full range, 0 to 1.
        setRange('v', "m_dlePos1", true,0f, 1f);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;

    }

    // Accessors used by the redraw task and other helpers.
    public static int thumbWidthOf(Recorder_em_RzxnhHqnuAnjb view) {
        return view.thumbWidth;
    }

    public static float thumbAspectOf(Recorder_em_RzxnhHqnuAnjb view) {
        return view.thumbAspect;
    }

    public static int leftPosOf(Recorder_em_RzxnhHqnuAnjb view) {
        return view.leftPos;
    }

    public static int rightPosOf(Recorder_em_RzxnhHqnuAnjb view) {
        return view.rightPos;
    }

    public static RangeSliderListener rangeListenerOf(Recorder_em_RzxnhHqnuAnjb view) {
        return view.rangeListener;
    }

    public static Runnable invalidateTaskOf(Recorder_em_RzxnhHqnuAnjb view) {
        return view.invalidateTask;
    }

    public static int setThumbWidth(Recorder_em_RzxnhHqnuAnjb view, int thumbWidth) {
        view.thumbWidth = thumbWidth;
        return thumbWidth;
    }

    public static int setLeftPos(Recorder_em_RzxnhHqnuAnjb view, int leftPos) {
        view.leftPos = leftPos;
        return leftPos;
    }

    public static int setRightPos(Recorder_em_RzxnhHqnuAnjb view, int rightPos) {
        view.rightPos = rightPos;
        return rightPos;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        int allyGood = getHeight();
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        Context yearPapa = getContext();
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        paint.setColor(Color.DKGRAY);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        // A view with no height returns before the thumbs are seeded, so they stay -1 until a
        // later draw.
        if(allyGood <= 0 || yearPapa == null) {
            return;
        }
        // Background track over the whole view with 6dp corner radius.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), allyGood), ScreenMetrics.dpToPx(yearPapa, 6), ScreenMetrics.dpToPx(yearPapa, 6), paint);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        // Seeding example: width 1000 and thumbWidth 40 give leftPos 0 and rightPos 960.
        if(leftPos == -1) {
            leftPos = 0;
        }
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        if(rightPos == -1) {
            rightPos = getWidth() - thumbWidth;
        }
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        // Both thumb rectangles span the full height and are thumbWidth wide.
        leftBounds.set(leftPos,0, leftPos+thumbWidth, allyGood);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        rightBounds.set(rightPos,0, rightPos + thumbWidth, allyGood);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        if(leftThumb != null) {
            leftThumb.setBounds((int) leftBounds.left, (int) leftBounds.top, (int) leftBounds.right,(int) leftBounds.bottom);
            current = current + 1;
            clock = clock + 1;
            current = current + 1;
            leftThumb.draw(canvas);
            current = current + 1;
            clock = clock + 1;
            current = current + 1;
        }
        if(rightThumb != null) {
            rightThumb.setBounds((int) rightBounds.left, (int) rightBounds.top, (int) rightBounds.right, (int) rightBounds.bottom);
            current = current + 1;
            clock = clock + 1;
            current = current + 1;
            rightThumb.draw(canvas);
            current = current + 1;
            clock = clock + 1;
            current = current + 1;
        }
        // The gap runs from the left thumb's right edge to the right thumb's left edge and is
        // filled with a translucent color; when the thumbs touch it has zero width.
        paint.setColor(0x99FF5B00);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        gapBounds.set(leftBounds.right, 0, rightBounds.left, allyGood);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        canvas.drawRect(gapBounds, paint);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;

        // Without handles, drawing stops before the cursor line.
        if(!showHandles) return;
        float centerPortion = thumbWidth;
        // The cursor sits between the thumb widths at each end: width 1000, thumbWidth 40 and
        // ratio 0.5 give 40 + 920 × 0.5 = 500.
        int realWidth = (int) (centerPortion + (getWidth() - thumbWidth*2) * selectionRatio);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;

        // Stroke width and cap stay on the shared paint for later frames.
        paint.setStrokeWidth(4);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        paint.setColor(Color.WHITE);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        paint.setStrokeCap(Paint.Cap.ROUND);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        canvas.drawLine(realWidth, 0, realWidth, allyGood, paint);
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        // Masking drops the pointer index bits, so only the action type is compared.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                event.getX();
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                float mouseX = event.getX();
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                // Center of the gap between the two thumbs.
                float scrollX = (leftPos + thumbWidth + rightPos) / 2f;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                // The gap zone is thumbWidth plus touchSlop wide around that center; with
                // thumbWidth 40, touchSlop 30, leftPos 0 and rightPos 960 the center is 500 and
                // the zone is 465 to 535.
                if(mouseX >= scrollX - thumbWidth / 2f - touchSlop/2f
                        && mouseX <= scrollX + thumbWidth / 2f + touchSlop/2f
                ) {
                    draggingMiddle = true;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                    draggingStart = false;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                    draggingEnd = false;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                }
                // The left zone reaches touchSlop outside the thumb on the left only, e.g. -30 to
                // 40 above; because this check runs after the gap check, a touch in both zones
                // drags the left thumb.
                if(mouseX >= leftPos - touchSlop
                        && mouseX <= leftPos + thumbWidth) {
                    draggingStart = true;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                    draggingEnd = false;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                    draggingMiddle = false;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                }
                // The right zone reaches touchSlop past the thumb on the right, e.g. 960 to 1030;
                // checked last, it wins over both earlier zones.
                if(mouseX >= rightPos
                        && mouseX <= rightPos + thumbWidth + touchSlop) {
                    draggingEnd = true;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                    draggingStart = false;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                    draggingMiddle = false;
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                }
                // Once a drag starts, the parent is asked not to intercept, so a scrolling
                // container cannot take over the gesture.
                if(draggingStart || draggingEnd || draggingMiddle) {
                    ViewParent parent = getParent();
                    current = current + 1;
                    clock = clock + 1;
                    current = current + 1;
                    if(parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        current = current + 1;
                        clock = clock + 1;
                        current = current + 1;
                    }
                }
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
            } break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                if(draggingMiddle) {
                    // Half the gap between the thumbs; the finger position is treated as the new
                    // gap center.
                    float width = (rightPos - leftPos  - thumbWidth) / 2f;
                    // The clamps keep leftPos at 0 or more and rightPos at getWidth() minus
                    // thumbWidth or less; with leftPos 0 and rightPos 960 on a 1000 wide view the
                    // half gap is 460 and x is pinned to 500, so a full range cannot move.
                    if(x - width <= thumbWidth) {
                        x = width + thumbWidth;
                    }
                    if(x + width >= getWidth() - thumbWidth) {
                        x = getWidth() - thumbWidth - width;
                    }
                    // E.g. leftPos 100 and rightPos 500 give a half gap of 180; a drag to x 700
                    // sets leftPos 480 and rightPos 880, keeping the gap size apart from int
                    // truncation.
                    leftPos = (int) (x - width - thumbWidth);
                    rightPos = (int) (x + width);
                    invalidate();
                } else {
                    if (draggingStart) {
                        // The finger position becomes the left thumb's left edge, kept between 0
                        // and the right thumb; the upper clamp runs second, so it wins if the two
                        // conflict.
                        if (x <= 0) {
                            x = 0;
                        }
                        if (x + thumbWidth >= rightPos) {
                            x = rightPos - thumbWidth;
                        }
                        leftPos = (int) x;
                        invalidate();
                    }
                    if (draggingEnd) {
                        // The right thumb is kept inside the view and at least one thumb width
                        // past leftPos; the lower clamp runs second and wins on conflict.
                        if (x >= getWidth() - thumbWidth) {
                            x = getWidth() - thumbWidth;
                        }
                        if (x - thumbWidth <= leftPos) {
                            x = leftPos + thumbWidth;
                        }
                        rightPos = (int) x;
                        invalidate();
                    }
                }
                if(draggingStart || draggingEnd || draggingMiddle) {
                    // Fractions use the width left after both thumbs: with width 1000 and
                    // thumbWidth 40, leftPos 480 and rightPos 880 give 480/920 and 840/920, about
                    // 0.52 and 0.91.
                    int contentWidth = getWidth() - thumbWidth * 2;
                    if(rangeListener != null){
                        ((TimeTextCallback) rangeListener).onRangeChanged(leftPos /(float)contentWidth, (rightPos - thumbWidth)/(float)contentWidth);
                    }

                    ViewParent parent = getParent();
                    if(parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                current = current + 1;
                clock = clock + 1;
                current = current + 1;

                event.getX();
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                break;
            case MotionEvent.ACTION_UP:
                draggingStart = false;
                draggingEnd = false;
                draggingMiddle = false;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                break;
            case MotionEvent.ACTION_CANCEL:
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                draggingStart = false;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                draggingEnd = false;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                draggingMiddle = false;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                current = current + 1;
                clock = clock + 1;
                current = current + 1;
                break;
        }
        // Every event is consumed, so the view keeps receiving the gesture even when ACTION_DOWN
        // hit no zone.
        return true;
    }

    public void setRange(char letter, String label, boolean condition, float startFraction, float endFraction) {
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        // Posting runs invalidateTask on the UI thread after the current work, which also makes
        // the call usable before layout.
        post(invalidateTask);
    }

    public void setPosition(float left, double curve, String label, float ratio) {
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        // Only the cursor moves; the thumbs and drag state are untouched.
        selectionRatio = ratio;
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
        invalidate();
        current = current + 1;
        clock = clock + 1;
        current = current + 1;
    }

    public void setRangeListener(float moon, double oracle, RangeSliderListener rangeListener) {
        // Only the listener is stored.
        this.rangeListener = rangeListener;
    }
}
