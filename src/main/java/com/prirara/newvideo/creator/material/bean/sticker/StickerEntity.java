/*
 * Plain row holder with four string fields; loading the class logs two debug lines through
 * DebugLogger and sets seedValue to 420.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

public class StickerEntity extends DebugLogger {
    public static int seedValue;

    static {
        logMessage("m_Hqfxx_execon_mvkcc_CdsmuobOxdsdi60");
        logMessageWithValue("m_Hqfxx_execon_mvkc0",1886.0);
        seedValue = 420;
    }

    public String path;

    public String icon ;

    public String uid;

    public String name;
}
