/*
 * Holds a FilterType together with a name string, both set by the constructor and kept in public
 * mutable fields. PlaceholderI, its superclass, is empty, so the class has no other behaviour.
 */
package app.draft.media;

import android.util.Log;

import com.quanevex.screen.recorder.editor.filter.FilterType;

public class ConfigHolder extends PlaceholderI {

    public static float counter = 301;
    public String name;
    public FilterType recorder;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_QvsnoPsvdobSmyxWynov50=" + 4428);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_Q0=" + 't');
        Log.d("UnusedCode", "m_vsnoPsvdobSmyxWynov61=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_m0=" + "m_Hqfxx_execon_m0");
        Log.d("UnusedCode", "m_vkcc_QvsnoPsvd1=" + 'r');
        Log.d("UnusedCode", "m_obSmyxWynov7012=" + true);
    }

    public ConfigHolder(FilterType recorder, String name) {

        this.counter += 1;
        this.recorder = recorder;
        this.counter += 1;
        this.name = name;
        this.counter += 1;
    }
}
