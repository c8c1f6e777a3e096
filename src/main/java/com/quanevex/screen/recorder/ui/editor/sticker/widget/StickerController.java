package com.quanevex.screen.recorder.ui.editor.sticker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.draft.media.StickerTouchHandler;
import app.media2.ScreenMetrics;
import app.media2.TouchTracker;
import app.sticker.Sticker;

import com.beauty.magic.videoeditor.bestvideo.R;

/**
 * Edits the selected sticker of a sticker view by touch. It draws a frame round the current
 * sticker with a delete button on its top-left corner and a turn button on its bottom-right
 * corner. One finger drags the sticker, two fingers pinch and turn it, and dragging the turn
 * button scales and turns it about its centre.
 */
public class StickerController {
    public final Context context;
    public final View view;
    public Sticker currentSticker;
    /**
     * Whether the frame and buttons are drawn and can be hit.
     */
    public boolean visible;
    /**
     * While set, the sticker view draws only the current sticker.
     */
    public boolean editing;
    public boolean actionIconShown;
    public Drawable actionIcon;
    public final Drawable deleteButton;
    public final Drawable turnButton;
    public final float buttonSize;
    public final float hitPadding;
    public final float hitTolerance;
    public final Paint framePaint = new Paint();
    public final TouchTracker moveTracker;
    public final ScaleGestureDetector scaleDetector;
    public final StickerTouchHandler turnHandler;
    /**
     * Set while a drag started on the turn button; lastX, lastY hold its previous point.
     */
    public boolean turnDragging;
    public float lastX;
    public float lastY;

    public StickerController(Context context, View view) {
        this.context = context;
        this.view = view;
        this.deleteButton = context.getResources().getDrawable(R.drawable.sticker_handle_delete);
        this.turnButton = context.getResources().getDrawable(R.drawable.sticker_handle_turn);
        this.buttonSize = ScreenMetrics.dpToPx(context, 24.0F);
        this.hitPadding = ScreenMetrics.dpToPx(context, 8.0F);
        this.hitTolerance = ScreenMetrics.dpToPx(context, 40.0F);
        this.framePaint.setAntiAlias(true);
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(ScreenMetrics.dpToPx(context, 1.5F));
        this.framePaint.setColor(0xFFFFFFFF);
        this.moveTracker = new TouchTracker(context, new MoveListener());
        this.scaleDetector = new ScaleGestureDetector(context, new PinchListener());
        this.turnHandler = new StickerTouchHandler(context, new TurnListener());
    }

    public void setCurrentSticker(Sticker sticker) {
        this.currentSticker = sticker;
        this.turnDragging = false;
    }

    /**
     * Extra view pixels round a sticker that still hit it.
     */
    public float getHitPadding() {
        return this.hitPadding;
    }

    /**
     * Shortest side, in view pixels, a sticker's hit box is given. The arguments are ignored.
     */
    public float getHitTolerance(char mode, int code) {
        return this.hitTolerance;
    }

    /**
     * The arguments are ignored.
     */
    public boolean isEditing(float value, double extra) {
        return this.editing;
    }

    /**
     * Whether x, y is on the turn button of the shown frame. The first three arguments are
     * ignored.
     */
    public boolean isOnNameButton(float value, char mode, double extra, int x, int y) {
        return buttonShown() && placeButton(this.turnButton, 4).getBounds().contains(x, y);
    }

    /**
     * Whether x, y is on the delete button of the shown frame. The first argument is ignored.
     */
    public boolean isOnTransformButton(float value, int x, int y) {
        return buttonShown() && placeButton(this.deleteButton, 0).getBounds().contains(x, y);
    }

    public final boolean buttonShown() {
        return this.visible && this.currentSticker != null && this.currentSticker.visible;
    }

    /**
     * Centres the button on the corner whose x sits at index in getCorners.
     */
    public final Drawable placeButton(Drawable button, int index) {
        float[] corners = this.currentSticker.getCorners();
        int half = (int) (this.buttonSize / 2.0F);
        int x = (int) corners[index];
        int y = (int) corners[index + 1];
        button.setBounds(x - half, y - half, x + half, y + half);
        return button;
    }

    /**
     * Draws the frame and the buttons of the current sticker while they are shown.
     */
    public void drawControls(Canvas canvas) {
        if (!buttonShown()) {
            return;
        }
        float[] c = this.currentSticker.getCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], this.framePaint);
        canvas.drawLine(c[2], c[3], c[4], c[5], this.framePaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], this.framePaint);
        canvas.drawLine(c[6], c[7], c[0], c[1], this.framePaint);
        placeButton(this.deleteButton, 0).draw(canvas);
        placeButton(this.turnButton, 4).draw(canvas);
        if (this.actionIconShown && this.actionIcon != null) {
            placeButton(this.actionIcon, 2).draw(canvas);
        }
    }

    /**
     * Moves, pinches or turns the current sticker. Returns false when no sticker is selected, so
     * the rest of the gesture goes elsewhere.
     */
    public boolean onTouch(MotionEvent event) {
        if (this.currentSticker == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            this.turnDragging = isOnNameButton(0.0F, 'n', 0.0, (int) event.getX(), (int) event.getY());
            this.lastX = event.getX();
            this.lastY = event.getY();
        }
        if (this.turnDragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                turnByButton(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.turnDragging = false;
            }
        } else {
            this.moveTracker.onTouchEvent(event);
            this.scaleDetector.onTouchEvent(event);
            this.turnHandler.onTouchEvent(event);
        }
        this.view.invalidate();
        return true;
    }

    /**
     * The button follows the finger: the sticker scales by the change of the finger's distance
     * from its centre and turns by the change of its angle. Example: moving from 100 px right of
     * the centre to 200 px below it doubles the size and turns it 90 degrees.
     */
    public final void turnByButton(float x, float y) {
        float[] center = this.currentSticker.getCenter();
        float fromX = this.lastX - center[0];
        float fromY = this.lastY - center[1];
        float toX = x - center[0];
        float toY = y - center[1];
        float from = (float) Math.hypot(fromX, fromY);
        float to = (float) Math.hypot(toX, toY);
        if (from > 0.0F && to > 0.0F) {
            float degrees = (float) Math.toDegrees(Math.atan2(toY, toX) - Math.atan2(fromY, fromX));
            this.currentSticker.scaleAndRotate(to / from, degrees);
        }
        this.lastX = x;
        this.lastY = y;
    }

    public final class MoveListener extends TouchTracker.DefaultTrackingListener {
        @Override
        public boolean shouldTrack(TouchTracker tracker) {
            if (currentSticker != null) {
                PointF delta = tracker.getDelta(0, 'd');
                currentSticker.translate(delta.x, delta.y);
            }
            return true;
        }
    }

    public final class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (currentSticker != null) {
                currentSticker.scaleAndRotate(detector.getScaleFactor(), 0.0F);
            }
            return true;
        }
    }

    /**
     * Turns by the change of angle of the line between the first two fingers.
     */
    public final class TurnListener extends StickerTouchHandler.DefaultTouchListener {
        @Override
        public boolean canStartGesture(StickerTouchHandler handler) {
            if (currentSticker != null) {
                double from = Math.atan2(handler.spanDeltaY, handler.spanDeltaX);
                double to = Math.atan2(handler.secondSpanDeltaY, handler.secondSpanDeltaX);
                currentSticker.scaleAndRotate(1.0F, (float) Math.toDegrees(to - from));
            }
            return true;
        }
    }
}
