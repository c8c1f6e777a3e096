/*
 * Static helpers that write their arguments to the Android debug log under the tag UnusedCode, one
 * line per value, each after a fixed key; noOp does nothing.
 */
package com.prirara.newvideo.creator.save.audio.guard;

import android.util.Log;

public class DebugLogComposeHelper {

    /**
     * Writes four lines in argument order.
     */
    public static void logParams(double value, int first, int second, String text) {
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + value);
        Log.d("UnusedCode", "m_con_mvkcc1=" + first);
        Log.d("UnusedCode", "m__KensyMyw2=" + second);
        Log.d("UnusedCode", "m_zycoSdow53=" + text);
    }

    public static void logDouble(double value) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_KensyMywzycoSdow70=" + value);
    }

    public static void noOp() {
    }
}
