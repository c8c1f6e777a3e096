/*
 * Static helpers that log a double, or a float and a char, under the tag UnusedCode; noOp does
 * nothing.
 */
package com.prirara.newvideo.creator.save.audio.guard;

import android.util.Log;

public class DebugLogNativeHelper {

    public static void logDouble(double value) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_KensyXkdsfoEdsvc60=" + value);
    }

    /**
     * Two lines, value first.
     */
    public static void logFloatChar(float value, char letter) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc0=" + value);
        Log.d("UnusedCode", "m__KensyXkdsfoEdsvc71=" + letter);
    }

    public static void noOp() {
    }
}
