/*
 * A FrameLayout subclass with the three standard view constructors, so it can be built in code or
 * inflated from XML with or without a default style attribute; it adds no layout or drawing
 * behaviour of its own.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Recorder_em_XynhpjwAnjb extends FrameLayout {
    public static float dummyCounter = 301;
    public static boolean dummyFlag = true;
    public Recorder_em_XynhpjwAnjb(Context context) {
        super(context);
    }

    public Recorder_em_XynhpjwAnjb(Context context, AttributeSet attrs) {
        super(context, attrs);
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
    }

    public Recorder_em_XynhpjwAnjb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dummyCounter += 1;
        dummyFlag = !dummyFlag;
        dummyCounter += 1;
    }

}
