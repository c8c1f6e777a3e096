/*
 * Stored row of a saved GIF: uid, file path, name and icon, written and read by GIFDao_Impl.
 * Loading the class also logs three fixed values through GifDebugLogger.
 */
package com.prirara.newvideo.creator.material.bean.gif;

public class GIFEntity extends GifDebugLogger {

    static {
        GifDebugLogger.logDoubleChar(1838.0, 'h');
        GifDebugLogger.logBoolBoolString(true, true, "m_SPOxdsdi602");
        GifDebugLogger.logCharBoolIntFloat('o', true, 990, 877.0f);
    }

    public static char entityFlag = 'k';
    public static String entityLabel = "m_ahov";
    public static float entityWeight = 301.0f;

    public String uid;

    public String path;
    public String name;
    public String icon;
}
