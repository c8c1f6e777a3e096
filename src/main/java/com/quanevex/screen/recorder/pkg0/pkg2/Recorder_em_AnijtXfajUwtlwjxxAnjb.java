/*
 * Circular progress ring: a full background circle with a foreground arc covering current percent
 * of it. The constructor reads start position, stroke width and both colours from styled
 * attributes, and builds two round-capped stroke paints. onMeasure keeps the view square, and
 * setCurrent stores the value and redraws.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.beauty.magic.videoeditor.bestvideo.R;

public class Recorder_em_AnijtXfajUwtlwjxxAnjb extends View {
    public int backgroundColor;
    public Paint backgroundPaint;
    public int current;
    public int foregroundColor;
    public Paint progressPaint;
    public float startAngle;

    public int startPosition;
    public float strokeWidth;

    public Recorder_em_AnijtXfajUwtlwjxxAnjb(Context context) {
        this(context, null);
    }

    public Recorder_em_AnijtXfajUwtlwjxxAnjb(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Recorder_em_AnijtXfajUwtlwjxxAnjb(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.foregroundColor = -65536;
        this.backgroundColor = -7829368;

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.record_em_AnijtXfajUwtlwjxxAnjb);
        this.startPosition = typedArray.getInt(1, 1);

        // The default width is 4 dp rounded to whole pixels, e.g. density 2.75 gives 11.5,
        // truncated to 11.
        this.strokeWidth = typedArray.getDimension(3, (int) ((context.getResources().getDisplayMetrics().density * 4.0f) + 0.5f));
        this.foregroundColor = typedArray.getColor(2, this.foregroundColor);
        this.backgroundColor = typedArray.getColor(0, this.backgroundColor);
        typedArray.recycle();
        Paint paint = new Paint();
        this.backgroundPaint = paint;
        paint.setAntiAlias(true);
        this.backgroundPaint.setStrokeWidth(this.strokeWidth);
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        Paint paint2 = new Paint();
        this.progressPaint = paint2;
        paint2.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setColor(this.foregroundColor);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // start position 1..4: left, top, right, bottom
        int i2 = this.startPosition;
        // Values outside 1 to 4 leave startAngle at 0, the same as the right-hand start.
        if (i2 == 1) {
            this.startAngle = -180.0f;
            return;
        }
        if (i2 == 2) {
            this.startAngle = -90.0f;
        } else if (i2 == 3) {
            this.startAngle = 0.0f;
        } else if (i2 == 4) {
            this.startAngle = 90.0f;
        }
    }


    public int getCurrent() {
        return this.current;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width so the whole stroke stays inside the view
        // bounds.
        RectF oval = new RectF(this.strokeWidth / 2.0f, this.strokeWidth / 2.0f, getWidth() - (this.strokeWidth / 2.0f), getHeight() - (this.strokeWidth / 2.0f));
        canvas.drawArc(oval, 0.0f, 360.0f, false, this.backgroundPaint);
        // Integer arithmetic drops fractions, e.g. current 33 gives 11880 / 100 = 118 degrees of
        // sweep.
        canvas.drawArc(oval, this.startAngle, (this.current * 360) / 100, false, this.progressPaint);
    }

    @Override
    public void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        // The measure modes are ignored; both sides become the smaller of the offered sizes.
        if (size < size2) {
            size2 = size;
        }
        setMeasuredDimension(size2, size2);
    }

    public void setCurrent(int i) {
        this.current = i;
        invalidate();
    }
}
