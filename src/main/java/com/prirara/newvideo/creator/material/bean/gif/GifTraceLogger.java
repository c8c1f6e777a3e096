/*
 * Follows the same pattern as GifDebugLogger: each method writes every argument as a separate
 * Log.d line with a fixed key, keeps no state and returns nothing. GIFResponse's static
 * initializer calls all three once.
 */
package com.prirara.newvideo.creator.material.bean.gif;

import android.util.Log;

public class GifTraceLogger {
    public static void logFloatInt(float value, int number) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + value);
        Log.d("UnusedCode", "m_cc_QSPBoczyxco501=" + number);
    }

    public static void logDoubleCharInt(double value, char letter, int number) {
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + value);
        Log.d("UnusedCode", "m_n_mvkcc_QSP1=" + letter);
        Log.d("UnusedCode", "m_Boczyxco6012=" + number);
    }

    public static void logCharBoolDoubleString(char letter, boolean flag, double value, String text) {
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + letter);
        Log.d("UnusedCode", "m_econ_mvk1=" + flag);
        Log.d("UnusedCode", "m_cc_QSPBo2=" + value);
        Log.d("UnusedCode", "m_czyxco703=" + text);
    }

}
