/*
 * An image view that starts a delayed preview while pressed and draws a rounded accent border
 * while selected. On touch down it records the point, clears cancelled, posts a
 * DelayedNotifyRunnable 150 ms later through the PreviewTask and selects itself. An up, a cancel,
 * or a move beyond twice the touch slop cancels the task and deselects the view, and the cancelled
 * flag makes that ending run once per gesture. pressListener must be a PreviewTask because it is
 * cast to one.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import app.sticker.DelayedNotifyRunnable;
import app.sticker.PreviewTask;
import app.media2.ScreenMetrics;

import com.beauty.magic.videoeditor.bestvideo.R;

public class Recorder_em_JkkjhyNyjrNrfljAnjb extends AppCompatImageView {

    /**
     * Passes null attributes, so only the touch slop is set and cornerRadius stays at its default
     * of 10.
     */
    public Recorder_em_JkkjhyNyjrNrfljAnjb(Context context) {
        super(context, null, 0);
        initAttributes(context, null);
    }


    /**
     * Only the listener is stored; the boolean has no effect.
     */
    public void setPressListener(boolean in, PressListener presListenser) {
        this.pressListener = presListenser;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // The border appears only while selected, and a new Paint is built on each such draw.
            Paint paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.colorAccent));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ScreenMetrics.dpToPx(getContext(), 2.0F));
            // Insetting by half the stroke keeps the whole stroke inside the view: a 2 dp stroke
            // at density 2 is 4 px, so the rectangle is inset 2 px on each side.
            RectF oval = new RectF(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2, getWidth() - paint.getStrokeWidth() / 2, getHeight() - paint.getStrokeWidth() / 2);
            canvas.drawRoundRect(oval, cornerRadius, cornerRadius, paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index bits, so secondary-pointer actions are not matched by
        // these cases.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:{
                downX = event.getX();
                downY = event.getY();
                cancelled = false;

                if (pressListener != null) {
                    // Any listener that is not a PreviewTask throws ClassCastException here.
                    PreviewTask previewTask = (PreviewTask) pressListener;
                    previewTask.cancelled = false;
                    previewTask.itemView.postDelayed(new DelayedNotifyRunnable(previewTask), 150);
                    // Selection, and so the border, is only turned on when a listener is set.
                    setSelected(true);
                }
                Log.e("tag","action_down");
                break;
            }
            case MotionEvent.ACTION_UP:
                // Once a move or cancel has ended the gesture, the later up does nothing.
                if (!cancelled) {
                    cancelled = true;
                    if (pressListener != null) {
                        ((PreviewTask) pressListener).cancel();
                    }
                    setSelected(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // With a slop of 8 px, a 17 px drift cancels the press while 16 px does not.
                if (Math.abs(dx) > touchSlop * 2 || Math.abs(dy) > touchSlop * 2) {
                    if (!cancelled) {
                        cancelled = true;
                        if (pressListener != null) {
                            ((PreviewTask) pressListener).cancel();
                        }
                        setPressed(false);
                        setSelected(false);
                    }

                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!cancelled) {
                    cancelled = true;
                    if (pressListener != null) {
                        ((PreviewTask) pressListener).cancel();
                    }
                    setSelected(false);
                }
                break;
        }
        // Every event still reaches the superclass, and its result is returned, so normal click
        // and press handling keeps working.
        return super.onTouchEvent(event);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Without a Context, the unscaled ViewConfiguration.getTouchSlop value is used.
        if (context == null) {
            touchSlop = ViewConfiguration.getTouchSlop();
        } else {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }
        if (attrs != null && context != null) {
            TypedArray typedArray;
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.record_em_JkkjhyNyjrNrfljAnjb);
            // Reads index 0 of the styleable, falling back to 10 px, and truncates the result to
            // int.
            cornerRadius = (int) typedArray.getDimension(0, 10);
            typedArray.recycle();
        }
    }

    /**
     * True once the current gesture has been ended; reset on each down.
     */
    public boolean cancelled = false;
    public int touchSlop;
    public Recorder_em_JkkjhyNyjrNrfljAnjb.PressListener pressListener;
    public int cornerRadius = 10;
    public float downX;
    public float downY;

    /**
     * Declares no methods; in practice only PreviewTask instances work because of the casts in
     * onTouchEvent.
     */
    public interface PressListener {
    }

    public Recorder_em_JkkjhyNyjrNrfljAnjb(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public Recorder_em_JkkjhyNyjrNrfljAnjb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
}
