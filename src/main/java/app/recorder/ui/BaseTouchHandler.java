package app.recorder.ui;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of the touch helpers (TouchTracker, TwoFingerTouchView). It keeps a copy of the event a
 * gesture is measured from (previousEvent) and of the latest one (currentEvent), with their
 * pressures. Until a subclass marks the gesture as in progress, events go to onPointerEvent;
 * after that they go to onActionEvent.
 */
public abstract class BaseTouchHandler {
    public final Context context;
    public boolean gestureInProgress;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public float currentPressure;
    public float previousPressure;
    public long timeDelta;

    public BaseTouchHandler(Context context) {
        this.context = context;
    }

    /**
     * Feeds one event in; the action is passed without its pointer index. Always returns true.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (!this.gestureInProgress) {
            onPointerEvent(false, action, event);
        } else {
            onActionEvent(0.0F, null, action, event);
        }
        return true;
    }

    /**
     * Receives events while no gesture is in progress.
     */
    public abstract void onPointerEvent(boolean unused, int action, MotionEvent event);

    /**
     * Receives events while a gesture is in progress.
     */
    public abstract void onActionEvent(float unused, String label, int action, MotionEvent event);

    /**
     * Replaces currentEvent with a copy of event and reads both pressures. previousEvent must be
     * set; the arguments other than event are not used.
     */
    public void updatePointerDeltas(float unusedValue, String unusedLabel, float unusedExtra, MotionEvent event) {
        MotionEvent previous = this.previousEvent;
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.currentEvent = MotionEvent.obtain(event);
        this.timeDelta = event.getEventTime() - previous.getEventTime();
        this.currentPressure = event.getPressure(event.getActionIndex());
        this.previousPressure = previous.getPressure(previous.getActionIndex());
    }
}
