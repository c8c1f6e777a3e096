/*
 * Color-string parsing helper; loading the class also writes a few fixed debug log lines.
 */
package app.recorder.ui;

import android.graphics.Color;
import android.util.Log;

import app.util.GlStringUtil;

public class ColorUtils extends Placeholder {
    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkc0=" + "m_Hqfxx_execon_mvkc0");
        Log.d("UnusedCode", "m_c_WfMyvybMyxfobd51=" + 'v');
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_WfMyv1=" + "m__mvkcc_WfMyv1");
        Log.d("UnusedCode", "m_ybMyxfobd6012=" + 't');
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0d);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__WfMyvybM2=" + "m__WfMyvybM2");
        Log.d("UnusedCode", "m_yxfobd7013=" + 'b');
    }

    /**
     * Adds a leading "#" when it is missing, then defers to Color.parseColor, so "ff0000" and
     * "#ff0000" both give opaque red. A null string throws NullPointerException, and text that
     * Color.parseColor rejects throws IllegalArgumentException.
     */
    public static int parseColor(String str) {
        if (!str.startsWith("#")) {
            str = GlStringUtil.concat("#", str);
        }
        return Color.parseColor(str);
    }
}
