/*
 * Static helpers that emit each argument as its own Log.d line under a fixed tag and key.
 * GIFEntity's static initializer calls all three once, when that class loads, and they keep no
 * state.
 */
package com.prirara.newvideo.creator.material.bean.gif;

import android.util.Log;

public class GifDebugLogger {
    public static void logDoubleChar(double value, char letter) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + value);
        Log.d("UnusedCode", "m_kcc_QSPOxdsdi501=" + letter);
    }

    public static void logBoolBoolString(boolean first, boolean second, String text) {
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + first);
        Log.d("UnusedCode", "m_on_mvkcc_Q1=" + second);
        Log.d("UnusedCode", "m_SPOxdsdi602=" + text);
    }

    public static void logCharBoolIntFloat(char letter, boolean flag, int number, float value) {
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + letter);
        Log.d("UnusedCode", "m_econ_mvk1=" + flag);
        Log.d("UnusedCode", "m_cc_QSPOx2=" + number);
        Log.d("UnusedCode", "m_dsdi70123=" + value);
    }

}
