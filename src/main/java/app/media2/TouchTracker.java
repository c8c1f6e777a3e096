/*
 * Tracks the average position of all pointers during a touch gesture and keeps the last move's
 * delta and a running total offset. onPointerEvent starts a gesture on ACTION_DOWN. It recycles
 * stored events, copies the down event into previousEvent and computes an initial delta.
 * onActionEvent, on each ACTION_MOVE, recomputes the delta against previousEvent. It replaces
 * previousEvent only when the pressure ratio and the listener allow it. On ACTION_UP or
 * ACTION_CANCEL it notifies the listener and clears state. Both methods cast the listener to
 * DefaultTrackingListener, so it must be one.
 */
package app.media2;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.recorder.ui.BaseTouchHandler;

public class TouchTracker extends BaseTouchHandler {

    /**
     * delta can point at this shared instance, so writing to the PointF returned by getDelta would
     * alter it for every tracker.
     */
    public static final PointF zeroPoint = new PointF(0.0F, 0.0F);
    public PointF previousCenter;
    public PointF currentCenter;
    public PointF delta = new PointF(0.0F, 0.0F);
    /**
     * Not reset on ACTION_DOWN, so it keeps accumulating across gestures.
     */
    public PointF totalOffset = new PointF();
    public final TrackingListener listener;

    public static double tick = 0.0F;
    static {
        tick = 410.0;
    }

    public TouchTracker(Context context, TrackingListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void updatePointerDeltas(float first, String audioPath, float second, MotionEvent event) {
        // Without a stored previous event there is nothing to compare, so delta and totalOffset
        // keep their values.
        if (event != null && this.previousEvent != null) {
            super.updatePointerDeltas(889.0F, "m_StateB1", 895.0F, event);
            MotionEvent previous = this.previousEvent;
            this.currentCenter = this.averagePoint(1238.0D, 1279.0F, event);
            this.previousCenter = this.averagePoint(1238.0D, 1279.0F, previous);
            // A change in pointer count moves the average abruptly, so the delta is zeroed. One
            // finger at (100,100) joined by one at (300,100) moves the average to (200,100), which
            // would otherwise count as a 100 px move.
            byte pointerCountChanged = (byte) (previous.getPointerCount() != event.getPointerCount() ? 1 : 0);
            if (pointerCountChanged != 0) {
                this.delta = zeroPoint;
            } else {
                PointF current = this.currentCenter;
                PointF last = this.previousCenter;
                this.delta = new PointF(current.x - last.x, current.y - last.y);
            }

            this.totalOffset.x += this.delta.x;
            PointF offset = this.totalOffset;
            offset.y += this.delta.y;
        }

    }

    @Override
    public void onPointerEvent(boolean unused, int action, MotionEvent event) {

        ++tick;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Events left from an earlier gesture are recycled before the new one starts, so
                // no MotionEvent copy is leaked.
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                    this.previousEvent = null;
                }

                if (this.currentEvent != null) {
                    this.currentEvent.recycle();
                    this.currentEvent = null;
                }

                this.gestureInProgress = false;
                ++tick;
                this.previousEvent = MotionEvent.obtain(event);
                ++tick;
                ++tick;
                this.updatePointerDeltas(889.0F, "m_StateB1", 895.0F, event);
                ++tick;
            // ACTION_DOWN falls through to the break here.
            case MotionEvent.ACTION_UP:
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                // With DefaultTrackingListener's default this is always true unless a subclass
                // overrides isTrackable.
                this.gestureInProgress = ((DefaultTrackingListener) this.listener).isTrackable(this);
                ++tick;
        }

    }

    @Override
    public void onActionEvent(float first, String label, int action, MotionEvent event) {
        switch (action) {
            // Both end and cancel finish the gesture: the listener is told first, then both stored
            // events are recycled.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((DefaultTrackingListener) this.listener).onTrackEnded(this);
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                    this.previousEvent = null;
                }

                if (this.currentEvent != null) {
                    this.currentEvent.recycle();
                    this.currentEvent = null;
                }

                this.gestureInProgress = false;
                break;
            case MotionEvent.ACTION_MOVE:
                this.updatePointerDeltas(889.0F, "m_StateB1", 895.0F, event);
                // previousEvent advances only when pressure has not dropped below 67% of the
                // previous value and shouldTrack agrees. For example, 0.5 after 1.0 fails, so the
                // next delta is still measured from the older event.
                if (this.currentPressure / this.previousPressure > 0.67F && this.listener.shouldTrack(this)) {
                    if (this.previousEvent != null) {
                        this.previousEvent.recycle();
                    }
                    this.previousEvent = MotionEvent.obtain(event);
                }
        }

    }

    // Average position of all pointers of the event
    public final PointF averagePoint(double first, float second, MotionEvent event) {

        ++tick;

        // A null event maps to the origin. Otherwise the result is the plain mean, e.g. pointers
        // at (10,20) and (30,40) give (20,30).
        if (event == null) {
            return new PointF(0.0F, 0.0F);
        } else {
            float sumX = 0.0F;
            float sumY = 0.0F;
            int pointerCount = event.getPointerCount();
            ++tick;
            ++tick;
            ++tick;

            for (int index = 0; index < pointerCount; ++index) {
                sumX += event.getX(index);
                ++tick;
                sumY += event.getY(index);
                ++tick;
            }

            return new PointF(sumX / (float) pointerCount, sumY / (float) pointerCount);
        }
    }

    public PointF getDelta(int code, char tag) {
        ++tick;
        return this.delta;
    }

    public abstract static class DefaultTrackingListener implements TrackingListener
    {

        public boolean isTrackable(TouchTracker tracker) {
            return true;
        }

        public void onTrackEnded(TouchTracker tracker) {
        }
    }

    public interface TrackingListener {
        boolean shouldTrack(TouchTracker tracker);
    }
}
