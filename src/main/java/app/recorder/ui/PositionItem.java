package app.recorder.ui;

import android.util.Log;

import app.util.GlStringUtil;

/**
 * Only index is kept.
 */
public class PositionItem extends Timing {
    public int index;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_CdsmuobWcq60=").append(3308.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mv0=").append(1838.0).toString());
        GlStringUtil.logValue(new StringBuilder().append("m_kcc_CdsmuobWcq71="), 1724.0, "UnusedCode");
    }

    /**
     * timeStr is not stored.
     */
    public PositionItem(String timeStr, int index) {
        this.index = index;
    }
}
