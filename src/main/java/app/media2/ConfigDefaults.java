/*
 * Holds per-instance defaults for paging and timing, next to a StickerRenderer reference. The
 * first time the class loads, it writes a fixed set of debug-log entries under one tag.
 */
package app.media2;

import android.util.Log;

import app.draft.media.StickerRenderer;

public class ConfigDefaults extends BaseStubThree {

    static {
        // Runs once, when the class is initialized, before any instance exists.
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkc0=" + "m_Hqfxx_execon_mvkc0");
        Log.d("UnusedCode", "m_c_WfFsnoyCdsmuob51=" + 1933.0F);
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_WfFsn1=" + 1459.0F);
        Log.d("UnusedCode", "m_oyCdsmuob6012=" + "m_oyCdsmuob6012");
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__WfFsnoyC2=" + "m__WfFsnoyC2");
        Log.d("UnusedCode", "m_dsmuob7013=" + 1057.0F);
    }

    public int pageIndex = 1;

    public int loadedCount = 0;

    public StickerRenderer dataStore;

    public long startMillis = 0L;

    /**
     * Starts at -1 rather than 0, so it differs from startMillis until code assigns it.
     */
    public long lastMillis = -1L;

}
