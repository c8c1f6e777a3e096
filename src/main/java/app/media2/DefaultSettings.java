/*
 * Holds three mutable static settings with fixed starting values. Loading the class also writes
 * three debug lines under one log tag.
 */
package app.media2;

import android.util.Log;

public class DefaultSettings extends BaseSettings {

    public static boolean enabled = true;

    public static float primaryValue = 301;

    public static float secondaryValue = 727;

    static {
        Log.d("UnusedCode", String.format("m_Hqfxx_execon_mvkcc_YdrobKzz60=%s", 's'));
        Log.d("UnusedCode", String.format("m_Hqfxx_execon_m0=%s", "m_Hqfxx_execon_m0"));
        Log.d("UnusedCode", String.format("m_vkcc_YdrobKzz71=%s", 1657.0f));
    }
}
