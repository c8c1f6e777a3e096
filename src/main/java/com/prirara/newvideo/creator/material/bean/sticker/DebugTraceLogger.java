/*
 * Static debug helpers: logInt hands a fixed label, the int and a tag to GlStringUtil.logConcat,
 * logFloats writes two floats through android.util.Log, and logEmpty does nothing.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

import android.util.Log;

import app.util.GlStringUtil;

public class DebugTraceLogger
{
    public static void logEmpty()
    {
    }

    public static void logInt(final int val)
    {
        GlStringUtil.logConcat("m_Hqfxx_execon_mvkcc_CdsmuobBoczyxco60=", val, "UnusedCode");
    }

    public static void logFloats(final float val1,final float val2)
    {
        Log.d("UnusedCode","m_Hqfxx_execon_mvkcc0="+val1);
        Log.d("UnusedCode","m__CdsmuobBoczyxco701="+val2);
    }

}
