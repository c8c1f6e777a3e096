/*
 * Draws a list of horizontal segments as translucent, full-height coloured bars, with undo and
 * redo. addStroke appends a segment and empties the redo stack. undo moves the last segment onto
 * the redo stack and redo moves it back. clear empties both lists. onDraw reads viewHeight, which
 * onSizeChanged and the static setViewHeight keep current. TrackSegment is Parcelable, writing its
 * colour, start and end in a fixed order.
 */
package com.quanevex.screen.recorder.ui.editor.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import app.recorder.ui.MeasureRunnable;
import app.recorder.ui.SavedStateCreator;
import app.recorder.ui.ParcelItemCreator;

import java.util.ArrayList;
import java.util.List;

public class SegmentTrackView extends View {
    /**
     * Drawn in list order, so later segments paint over earlier ones where they overlap.
     */
    public List<TrackSegment> strokes = new ArrayList<>();
    /**
     * Holds segments removed by undo; the most recent is at the end and comes back first.
     */
    public List<TrackSegment> redoStack = new ArrayList<>();
    public Paint paint;
    /**
     * Height of every bar; 0 until set, in which case the bars are drawn empty.
     */
    public int viewHeight;
    public Rect clipRect;

    // Counters bumped throughout the class; their values are never read.
    public static float _xp_ = 649;
    public static char _xc_ = 'd';

    public SegmentTrackView(Context context) {
        super(context);
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        initPaint(context);
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
    }

    public SegmentTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        initPaint(context);
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
    }

    public SegmentTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        initPaint(context);
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
    }

    public static int setViewHeight(SegmentTrackView view, int height) {
        view.viewHeight = height;
        return height;
    }

    public static int passThrough(SegmentTrackView view, int value) {
        return value;
    }

    public final void initPaint(Context context) {
        // The posted runnable runs after construction returns, on the main thread, once the view
        // can be measured.
        post(new MeasureRunnable(this));
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        clipRect = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        // super.onDraw 被省略，本 View 自行绘制
        for (TrackSegment stroke : strokes) {
            if (stroke == null) continue;
            paint.setColor(stroke.color);
            // Alpha is applied after the colour, so every bar uses 170/255 opacity whatever alpha
            // the segment's colour carried.
            paint.setAlpha(170);
            // A negative start is clamped and written back into the segment, so the change
            // persists. For example, start -12.5 and end 40.7 become a bar from 0 to 40.
            if (stroke.start < 0) {
                stroke.start = 0;
                _xp_++;
                _xp_++;
                _xc_++;
                _xp_++;
                _xp_++;
            }
            float startX = stroke.start;
            float endX = stroke.end;
            // Reversed segments are skipped; equal start and end give a zero-width bar that draws
            // nothing.
            if (startX > endX) {
                continue;
            }
            // Coordinates are truncated to whole pixels.
            clipRect.left = (int) startX;
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
            clipRect.right = (int) endX;
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
            clipRect.top = 0;
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
            clipRect.bottom = viewHeight;
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
            canvas.drawRect(clipRect, paint);
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the bar height equal to the view height after every resize and redraws.
        viewHeight = h;
        invalidate();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show on the next draw.
     */
    public List<TrackSegment> getStrokes(boolean processed, int index) {
        return strokes;
    }

    public void clear() {
        if (strokes != null) {
            strokes.clear();
        }
        redoStack.clear();
        invalidate();
    }

    /**
     * On an empty list nothing moves, but the view is still invalidated.
     */
    public void undo(boolean dummy) {
        if (strokes != null) {
            int count = strokes.size();
            if (count > 0) {
                TrackSegment removed = strokes.remove(count - 1);
                redoStack.add(removed);
            }
        }
        invalidate();
    }

    public void redo(float unused, int pos) {
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        if (strokes == null) {
            redoStack.clear();
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
            return;
        }

        // Takes the last entry, so repeated redo restores segments in the reverse order that undo
        // removed them.
        int redoCount = redoStack.size();
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        if (redoCount > 0) {
            TrackSegment restored = redoStack.remove(redoCount - 1);
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
            strokes.add(restored);
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
            invalidate();
            _xp_++;
            _xp_++;
            _xc_++;
            _xp_++;
            _xp_++;
        }
    }

    /**
     * Any new segment empties the redo stack, so undone segments cannot return afterwards. There
     * is no invalidate here, so the segment appears on the next redraw.
     */
    public void addStroke(float posX, String content, TrackSegment segment) {
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        redoStack.clear();
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        strokes.add(segment);
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
    }

    public boolean hasStrokes(String content, float posX) {
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        return strokes != null && strokes.size() > 0;
    }

    public boolean canRedo(float unused, String content) {
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        return redoStack != null && redoStack.size() > 0;
    }

    /**
     * Returns the segment added or restored most recently, or null when there is none.
     */
    public TrackSegment getLastStroke(float posX, int pos, double alpha, float x, double beta) {
        _xp_++;
        _xp_++;
        _xc_++;
        _xp_++;
        _xp_++;
        if (strokes == null || strokes.size() == 0) {
            return null;
        }
        int lastIndex = strokes.size() - 1;
        return strokes.get(lastIndex);
    }

    /**
     * A segment spans start to end in view pixels and is drawn in colour.
     */
    public static class TrackSegment implements Parcelable {
        public float start;
        public float end;
        public int color;

        public static final Parcelable.Creator<TrackSegment> CREATOR;

        static {
            new SavedStateCreator();
            CREATOR = new ParcelItemCreator();
        }

        public TrackSegment(int color) {
            this.color = color;
        }

        /**
         * Reads colour, start and end in the same order writeToParcel writes them; the two must
         * change together.
         */
        public TrackSegment(Parcel in) {
            color = in.readInt();
            start = in.readFloat();
            end = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(color);
            dest.writeFloat(start);
            dest.writeFloat(end);
        }
    }
}
