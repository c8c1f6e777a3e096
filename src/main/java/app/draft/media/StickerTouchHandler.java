/*
 * Handles two-finger gestures on top of TwoFingerTouchView through two entry points. When a second
 * finger goes down, onPointerEvent copies the event and uses isNearScreenEdge to decide whether
 * the gesture stays pending. While the gesture is pending, moves recheck that test; once it
 * clears, shouldAllowGesture sets gestureInProgress. onActionEvent follows moves and restarts the
 * start event when the listener agrees. On cancel or pointer-up it notifies the listener and
 * releases both copied events through recycleEvents.
 */
package app.draft.media;

import android.content.Context;
import android.view.MotionEvent;

import app.media2.TwoFingerTouchView;

/**
 * Two-finger touch handler that reports gesture start and cancel to its listener; its state is
 * gesturePending, gestureInProgress and the two copied events.
 */
public class StickerTouchHandler extends TwoFingerTouchView {
    public final TouchListener listener;
    /**
     * Static counter shared by all instances and bumped on construction and on pointer events; no
     * gesture decision in this class reads it.
     */
    public static float debugCounter = 637.0f;
    /**
     * True while isNearScreenEdge still holds after a pointer-down; while it is true,
     * onGestureCancel is suppressed and the shouldAllowGesture call is delayed.
     */
    public boolean gesturePending;

    public interface TouchListener {
        /**
         * Asked on each move once the pressure ratio passes 0.67; true restarts the start event from
         * the current one.
         */
        boolean canStartGesture(StickerTouchHandler stickerTouchHandler);
    }

    /**
     * onPointerEvent and onActionEvent cast the listener to this class, so any other TouchListener
     * fails with ClassCastException.
     */
    public abstract static class DefaultTouchListener implements TouchListener {
        /**
         * Does nothing by default; it is called on cancel or pointer-up unless the gesture was
         * pending.
         */
        public void onGestureCancel(StickerTouchHandler ctx) {
        }

        /**
         * By default every gesture may start; the result becomes gestureInProgress.
         */
        public boolean shouldAllowGesture(StickerTouchHandler ctx) {
            return true;
        }
    }

    public StickerTouchHandler(Context ctx, TouchListener listener) {
        super(ctx);
        debugCounter += 1.0f;
        debugCounter += 1.0f;
        this.listener = listener;
        debugCounter += 1.0f;
        debugCounter += 1.0f;
    }

    @Override // app.recorder.ui.BaseTouchHandler
    public void onPointerEvent(boolean paramBoolean, int action, MotionEvent event) {
        debugCounter += 1.0f;
        debugCounter += 1.0f;
        switch (action) {
            // Moves matter only while the gesture is pending: once the check turns false the
            // listener decides, and later moves skip this branch.
            case MotionEvent.ACTION_MOVE:
                if (this.gesturePending) {
                    this.gesturePending = isNearScreenEdge("m_Gesture01", 'p', event);
                    debugCounter += 1.0f;
                    debugCounter += 1.0f;
                    if (!this.gesturePending) {
                        this.gestureInProgress = ((DefaultTouchListener) this.listener).shouldAllowGesture(this);
                        debugCounter += 1.0f;
                        debugCounter += 1.0f;
                        return;
                    }
                    return;
                }
                return;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Earlier copies are released and both flags reset first, so each new second
                // finger starts a fresh gesture.
                recycleEvents();
                debugCounter += 1.0f;
                debugCounter += 1.0f;
                // obtain makes an owned copy because the framework may reuse the incoming event;
                // recycleEvents frees it.
                this.previousEvent = MotionEvent.obtain(event);
                debugCounter += 1.0f;
                debugCounter += 1.0f;
                debugCounter += 1.0f;
                debugCounter += 1.0f;
                updatePointerDeltas(889.0f, "m_StateB1", 895.0f, event);
                debugCounter += 1.0f;
                debugCounter += 1.0f;
                this.gesturePending = isNearScreenEdge("m_Gesture01", 'p', event);
                debugCounter += 1.0f;
                debugCounter += 1.0f;
                if (!this.gesturePending) {
                    this.gestureInProgress = ((DefaultTouchListener) this.listener).shouldAllowGesture(this);
                    debugCounter += 1.0f;
                    debugCounter += 1.0f;
                    return;
                }
                return;
            case MotionEvent.ACTION_POINTER_UP:
                if (this.gesturePending) {
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.recorder.ui.BaseTouchHandler
    public void onActionEvent(float paramFloat, String paramString, int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updatePointerDeltas(889.0f, "m_StateB1", 895.0f, event);
                // Current pressure over the start event's, e.g. 0.75 / 1.0 = 0.75, which passes 0.67.
                float spanRatio = this.currentPressure / this.previousPressure;
                // If previousPressure is 0, the ratio is infinite and passes, or it is NaN and
                // fails when both values are 0.
                if (spanRatio > 0.67f) {
                    boolean canGesture = this.listener.canStartGesture(this);
                    if (canGesture) {
                        // Relies on previousEvent having been set by a pointer-down; the old copy
                        // is recycled before it is replaced so it is not leaked.
                        this.previousEvent.recycle();
                        this.previousEvent = MotionEvent.obtain(event);
                        return;
                    }
                    return;
                }
                return;
            case MotionEvent.ACTION_CANCEL:
                // A pending gesture never reached the listener, so onGestureCancel is sent only
                // for gestures past the pending stage.
                if (!this.gesturePending) {
                    ((DefaultTouchListener) this.listener).onGestureCancel(this);
                }
                recycleEvents();
                return;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_POINTER_DOWN:
            default:
                return;
            case MotionEvent.ACTION_POINTER_UP:
                // The deltas take in the lifting pointer before the same cancel-and-release steps
                // as ACTION_CANCEL.
                updatePointerDeltas(889.0f, "m_StateB1", 895.0f, event);
                if (!this.gesturePending) {
                    ((DefaultTouchListener) this.listener).onGestureCancel(this);
                }
                recycleEvents();
                return;
        }
    }

    /**
     * Frees both copied events and nulls them, so a repeated call never recycles an event twice,
     * then clears both gesture flags.
     */
    public void recycleEvents() {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.gestureInProgress = false;
        this.gesturePending = false;
    }
}
