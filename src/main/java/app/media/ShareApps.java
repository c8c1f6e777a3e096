/*
 * Holds three public static strings of Android package names and, when the class is initialized,
 * writes five debug log messages under a single tag.
 */
package app.media;

import android.util.Log;

import app.util.GlStringUtil;

public class ShareApps extends ShareAppsBase {
    /**
     * None of these fields are final, so any code can reassign them and every reader sees the
     * change.
     */
    public static String instagramPackage = "com.instagram.android";
    public static String facebookPackage = "com.facebook.katana";
    public static String youtubePackage = "com.google.android.youtube";

    static {
        // The builder returned by GlStringUtil.buildLog gets a float appended before logging;
        // these messages are written once per class initialization.
        Log.d("UnusedCode",
                GlStringUtil.buildLog("m_Hqfxx_execon_0=", 'b', "UnusedCode", "m_mvkcc_YdrobKz1=", true, "UnusedCode",
                "m_zZkmukqoc25012=").append(1429.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_exec0=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_on_mvkcc_Y1=").append(1285.0f).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_drobKzzZkm2=").append(1302).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_ukqoc260123=").append('s').toString());
    }
}
