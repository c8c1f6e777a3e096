package app.recorder.ui;

import android.util.Log;

import app.util.GlStringUtil;

/**
 * A path with its kind: 17 uses the sticker pack at path, 18 and 19 tell of a pack deleted or
 * downloaded there.
 */
public class PositionItem {
    public String path;
    public int index;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_CdsmuobWcq60=").append(3308.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mv0=").append(1838.0).toString());
        GlStringUtil.logValue(new StringBuilder().append("m_kcc_CdsmuobWcq71="), 1724.0, "UnusedCode");
    }

    public PositionItem(String timeStr, int index) {
        this.path = timeStr;
        this.index = index;
    }
}
