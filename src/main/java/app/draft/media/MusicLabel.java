package app.draft.media;

import android.util.Log;

/**
 * An event carrying one text label: the path of the GIF picked for the editor.
 */
public class MusicLabel {
    public String label;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_0=" + 'b');
        Log.d("UnusedCode", "m_mvkcc_QSPWcq51=" + 1476);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0d);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__QSPWcq602=" + "m__QSPWcq602");
        Log.d("UnusedCode", "m_Hqfxx_e0=" + 'j');
        Log.d("UnusedCode", "m_xecon_m1=" + 998.0d);
        Log.d("UnusedCode", "m_vkcc_QS2=" + 936);
        Log.d("UnusedCode", "m_PWcq7013=" + 786);
    }

    /**
     * Keeps the label as given; null and empty strings are stored unchanged.
     */
    public MusicLabel(String label) {
        this.label = label;
    }
}
