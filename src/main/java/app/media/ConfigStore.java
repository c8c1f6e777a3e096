/*
 * Lazily created shared instance that holds an integer-to-integer map; putValue stores one entry
 * or overwrites it.
 */
package app.media;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore extends PlaceholderB {

    public static ConfigStore instance;
    public Map<Integer, Integer> values = new HashMap<>();

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfDohdOwytsCovomdonWkxkqob50=" + 4993.0F);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfDo0=" + 2606.0);
        Log.d("UnusedCode", "m_hdOwytsCovomdonWkxkqob61=" + 2641.0F);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + 1945.0F);
        Log.d("UnusedCode", "m_cc_WfDohdOwytsCo1=" + "m_cc_WfDohdOwytsCo1");
        Log.d("UnusedCode", "m_vomdonWkxkqob7012=" + 1808.0);
    }

    /**
     * Creates the instance on the first call; later calls return that same object unless something
     * reassigns the public field.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * A repeated key replaces the earlier value, as HashMap.put does.
     */
    public void putValue(boolean flag, int key, int value) {
        // flag是假的
        values.put(key, value);
    }
}
