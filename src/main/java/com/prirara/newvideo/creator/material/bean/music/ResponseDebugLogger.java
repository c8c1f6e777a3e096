/*
 * Static helpers that write given boolean and number values to the Android debug log under one
 * fixed tag; MusicResponse calls both logging methods once from its static initializer.
 */
package com.prirara.newvideo.creator.material.bean.music;

import android.util.Log;

import app.util.GlStringUtil;

public class ResponseDebugLogger {
    public static void logFlag(boolean flag) {
        String str = "m_Hqfxx_execon_mvkcc_WecsmBoczyxco70=" + flag;
        Log.d("UnusedCode", str);
    }
    /**
     * Writes four log lines, one for each argument.
     */
    public static void logNumbers(double firstValue, int tag, double secondValue, double thirdValue) {
        Log.d("UnusedCode", GlStringUtil.join("m_Hqfxx_exe0=", firstValue, "UnusedCode", "m_con_mvkcc1=", tag));
        Log.d("UnusedCode", "m__WecsmBoc2=" + secondValue);
        GlStringUtil.join(new StringBuilder().append("m_zyxco50123="), thirdValue, "UnusedCode");
    }
    public static void noOp() {}
}
