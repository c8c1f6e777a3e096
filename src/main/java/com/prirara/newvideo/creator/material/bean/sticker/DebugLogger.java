/*
 * Static helpers that write debug lines through android.util.Log, each prefixing the message or
 * value with a fixed label; logEmpty does nothing.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

import android.util.Log;

public class DebugLogger
{
    public static void logEmpty()
    {
    }

    public static void logMessage(final String msg) {
        Log.d("UnusedCode","m_Hqfxx_execon_mvkcc_CdsmuobOxdsdi60="+msg);
    }

    public static void logMessageWithValue(final String msg,final double val)
    {
        Log.d("UnusedCode","m_Hqfxx_execon_mvkc0="+msg);
        Log.d("UnusedCode","m_c_CdsmuobOxdsdi701="+val);
    }

}
