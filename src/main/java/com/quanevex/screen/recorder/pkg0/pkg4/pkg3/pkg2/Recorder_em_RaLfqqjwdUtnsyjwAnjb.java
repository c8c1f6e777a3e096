package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.media2.ScreenMetrics;

/**
 * Marks the selected swatch of the palette carousel: an outline one item in size, centred
 * horizontally over the gallery, which keeps its selection in the middle.
 */
public class Recorder_em_RaLfqqjwdUtnsyjwAnjb extends View {
    public int itemWidth;
    public int itemHeight;
    /**
     * The gallery sits at the bottom of the carousel unless it was laid out at the top.
     */
    public boolean bottomAligned = true;
    public Paint paint = new Paint();

    public Recorder_em_RaLfqqjwdUtnsyjwAnjb(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(ScreenMetrics.dpToPx(context, 2));
    }

    /**
     * Width and height are in dp.
     */
    public void setItemSize(float scale, int width, int height) {
        itemWidth = (int) ScreenMetrics.dpToPx(getContext(), width);
        itemHeight = (int) ScreenMetrics.dpToPx(getContext(), height);
        invalidate();
    }

    public void setBottomAligned(char mode, double weight, boolean bottom) {
        bottomAligned = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (itemWidth <= 0 || itemHeight <= 0) {
            return;
        }
        float half = paint.getStrokeWidth() / 2;
        float left = (getWidth() - itemWidth) / 2f;
        float top = bottomAligned ? getHeight() - itemHeight : 0;
        canvas.drawRect(left + half, top + half, left + itemWidth - half, top + itemHeight - half, paint);
    }
}
