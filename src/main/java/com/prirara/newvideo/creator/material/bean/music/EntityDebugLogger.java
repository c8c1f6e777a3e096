/*
 * Static helpers that write the given char, boolean and double values to the Android debug log
 * under one fixed tag. MusicEntity calls both logging methods from its static initializer, so they
 * run once when that class is initialized.
 */
package com.prirara.newvideo.creator.material.bean.music;

import android.util.Log;

import app.util.GlStringUtil;

public class EntityDebugLogger {
    public static void logChar(char value) {
        String message = "m_Hqfxx_execon_mvkcc_WecsmOxdsdi70=" + value;
        Log.d("UnusedCode", message);
    }
    /**
     * Writes four log lines, one for each of first, flag, value and second.
     */
    public static void logValues(char first, boolean flag, double value, char second) {
        Log.d("UnusedCode",
                GlStringUtil.
                        join("m_Hqfxx_ex0=", first, "UnusedCode",
                                "m_econ_mvk1=", flag, "UnusedCode",
                                "m_cc_Wecsm2=").append(value).toString()
        );
        Log.d("UnusedCode", "m_Oxdsdi503=" + second);
    }
    public static void noOp() {}
}
