/*
 * Holds a label string and a FilterType, both set once by the constructor and handed back
 * unchanged by getLabel and resolveConfig, which ignores its two arguments. Every constructor and
 * getter call toggles the static flag shared by all instances. The static initializer sets that
 * flag to true after writing its debug log lines.
 */
package app.media;

import android.util.Log;

import com.quanevex.screen.recorder.editor.filter.FilterType;

public class FilterBase extends EmptyMarkerB {
    public static boolean flag;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
        Log.d("UnusedCode", "m_kcc_PsvdobBoc501=" + 1652.0);
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_P1=" + "m_on_mvkcc_P1");
        Log.d("UnusedCode", "m_svdobBoc602=" + "m_svdobBoc602");
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Psvdo2=" + 'n');
        Log.d("UnusedCode", "m_bBoc70123=" + 'd');
        flag = true;
    }
    public String label;
    public FilterType config;

    /**
     * Three toggles mean each construction leaves flag flipped once overall.
     */
    public FilterBase(String key, FilterType bVar) {
        flag ^= true;
        this.label = key;
        flag ^= true;
        this.config = bVar;
        flag ^= true;
    }

    public FilterType resolveConfig(String i, boolean z) {
        flag ^= true;
        return this.config;
    }

    public String getLabel() {
        flag ^= true;
        return this.label;
    }
}
