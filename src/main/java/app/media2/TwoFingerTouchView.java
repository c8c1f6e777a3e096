/*
 * Abstract touch handler for two-pointer gestures. The constructor reads the device's scaled edge
 * slop. After the base update, updatePointerDeltas stores the vector from pointer 0 to pointer 1
 * for both the previous and the current event. isNearScreenEdge converts both pointers to screen
 * coordinates and reports whether either lies within the slop of a screen edge.
 */
package app.media2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.recorder.ui.BaseTouchHandler;

public abstract class TwoFingerTouchView extends BaseTouchHandler {

    // Counters that are only ever incremented, never read
    public static float tickA = 631.0F;
    public static float tickB = 523.0F;
    public static int tickCount = 414;

    /**
     * Edge slop in pixels from ViewConfiguration, already scaled for screen density; an int kept
     * as a float for the edge comparisons.
     */
    public final float edgeSlop;
    /**
     * Pointer 1 minus pointer 0 in previousEvent, and secondSpanDeltaX and secondSpanDeltaY hold
     * the same difference for the current event. For example, pointer 0 at (100, 200) and pointer
     * 1 at (300, 260) give 200 and 60.
     */
    public float spanDeltaX;
    public float spanDeltaY;
    public float secondSpanDeltaX;
    public float secondSpanDeltaY;
    /**
     * Rewritten on each isNearScreenEdge call as the display width and height minus edgeSlop.
     */
    public float maxX;
    public float maxY;


    public TwoFingerTouchView(Context context) {
        super(context);
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        tickCount = tickCount + 1;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        tickCount = tickCount + 1;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        edgeSlop = configuration.getScaledEdgeSlop();
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        tickCount = tickCount + 1;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
    }

    @Override
    public void updatePointerDeltas(float unusedValue, String unusedLabel, float unusedExtra, MotionEvent event){
        super.updatePointerDeltas(889, "m_StateB1", 895, event);
        // Both previousEvent and event must hold at least two pointers, since index 1 is read from
        // each. MotionEvent throws IllegalArgumentException for an out-of-range pointer index.
        MotionEvent previous = this.previousEvent;
        float previousFirstX = previous.getX(0);
        float previousFirstY = previous.getY(0);
        float previousSecondX = previous.getX(1);
        float previousSecondY = previous.getY(1);
        this.spanDeltaX = previousSecondX - previousFirstX;
        this.spanDeltaY = previousSecondY - previousFirstY;
        float currentFirstX = event.getX(0);
        float currentFirstY = event.getY(0);
        float currentSecondX = event.getX(1);
        float currentSecondY = event.getY(1);
        this.secondSpanDeltaX = currentSecondX - currentFirstX;
        this.secondSpanDeltaY = currentSecondY - currentFirstY;
    }

    public boolean isNearScreenEdge(String unusedLabel, char unusedFlag, MotionEvent event){
        Context viewContext = this.context;
        DisplayMetrics metrics = viewContext.getResources().getDisplayMetrics();
        // For example, a width of 1080 and an edgeSlop of 24 give a maxX of 1056, so a pointer at
        // raw x 1060 counts as near the right edge.
        this.maxX = (float)metrics.widthPixels - this.edgeSlop;
        this.maxY = (float) metrics.heightPixels - this.edgeSlop;
        float rightLimit = this.maxX;
        float bottomLimit = this.maxY;
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        tickCount = tickCount + 1;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;

        float localX = event.getX();
        float rawXAgain = event.getRawX();
        // Raw x minus local x of the first pointer. It is added to the second pointer's local x
        // below.
        float offsetX = rawXAgain - localX;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        tickCount = tickCount + 1;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;

        // Second pointer converted to screen coordinates
        float secondRawX;
        int pointerCount = event.getPointerCount();
        if(1 < pointerCount) {
            float secondLocalX = event.getX(1);
            // Assumes pointer 1 shares the view-to-screen offset measured on pointer 0.
            secondRawX = offsetX + secondLocalX;
        } else {
            // With one pointer, the second position becomes (0, 0). That is below edgeSlop
            // whenever the slop is above zero, so the method then returns true.
            secondRawX = 0.0F;
        }
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        tickCount = tickCount + 1;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;

        float localY = event.getY();
        float rawYAgain = event.getRawY();
        float offsetY = rawYAgain - localY;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;
        tickCount = tickCount + 1;
        tickA = tickA + 1;
        tickB = tickB + 1;
        tickA = tickA + 1;

        float secondRawY;
        int pointerCountAgain = event.getPointerCount();
        if(1 < pointerCountAgain) {
            float secondLocalY = event.getY(1);
            secondRawY = offsetY + secondLocalY;
        } else {
            secondRawY = 0.0F;
        }
        boolean firstNearEdge;
        // Comparisons are strict: a pointer exactly edgeSlop from the left or top edge, or exactly
        // at maxX or maxY, is not near the edge.
        if(rawX < this.edgeSlop || rawY < this.edgeSlop || rawX > rightLimit || rawY > bottomLimit) {
            firstNearEdge = true;
        } else {
            firstNearEdge = false;
        }

        boolean secondNearEdge;
        if(secondRawX < this.edgeSlop || secondRawY < this.edgeSlop || secondRawX > rightLimit || secondRawY > bottomLimit) {
            secondNearEdge = true;
        } else {
            secondNearEdge = false;
        }

        // Both branches amount to firstNearEdge || secondNearEdge, so one pointer near an edge is
        // enough.
        if(firstNearEdge && secondNearEdge) {
            return true;
        } else {
            return firstNearEdge || secondNearEdge;
        }
    }

}
