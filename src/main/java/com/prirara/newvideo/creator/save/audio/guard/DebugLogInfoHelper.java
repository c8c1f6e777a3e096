/*
 * Static helpers that AudioInfo calls during initialization, logging each argument on its own line
 * under the tag UnusedCode.
 */
package com.prirara.newvideo.creator.save.audio.guard;

import android.util.Log;

public class DebugLogInfoHelper {

    public static void logDoubles(double first, double second) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + first);
        Log.d("UnusedCode", "m_kcc_KensySxpy501=" + second);
    }

    /**
     * Three lines, in parameter order.
     */
    public static void logBoolsChar(boolean first, boolean second, char letter) {
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + first);
        Log.d("UnusedCode", "m_on_mvkcc_K1=" + second);
        Log.d("UnusedCode", "m_ensySxpy602=" + letter);
    }

    /**
     * Writes four lines in parameter order; concatenation renders the float, so 1069.0F prints as
     * 1069.0.
     */
    public static void logMixed(char letter, boolean first, float value, boolean second) {
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + letter);
        Log.d("UnusedCode", "m_econ_mvk1=" + first);
        Log.d("UnusedCode", "m_cc_Kensy2=" + value);
        Log.d("UnusedCode", "m_Sxpy70123=" + second);
    }
}
