/*
 * Static helpers that write each argument to the Android debug log as a separate Log.d line under
 * one fixed tag, after a fixed key. They keep no state and return nothing.
 */
package com.prirara.newvideo.creator.material.bean;

import android.util.Log;

public class DebugLogger {
    public static void logDouble(double value) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_LkcoLokx50=" + value);
    }

    public static void logStringInt(String text, int number) {
        Log.d("UnusedCode", "m_Hqfxx_execon_m0=" + text);
        Log.d("UnusedCode", "m_vkcc_LkcoLokx61=" + number);
    }

    public static void logBoolIntChar(boolean flag, int number, char letter) {
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + flag);
        Log.d("UnusedCode", "m_on_mvkcc_L1=" + number);
        Log.d("UnusedCode", "m_kcoLokx7012=" + letter);
    }
}
