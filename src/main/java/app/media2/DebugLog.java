/*
 * Keeps two static counters that advance on each track call. The arguments passed to track are not
 * read, and track writes nothing to the log.
 */
package app.media2;

import android.util.Log;

public class DebugLog extends BaseStubOne {

    public static float counter;

    public static char marker;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_VyqFsnoy50=" + 3138);
        Log.d("UnusedCode", "m_Hqfxx_execon_m0=" + "m_Hqfxx_execon_m0");
        Log.d("UnusedCode", "m_vkcc_VyqFsnoy61=" + "m_vkcc_VyqFsnoy61");
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_V1=" + "m_on_mvkcc_V1");
        Log.d("UnusedCode", "m_yqFsnoy7012=" + 'r');
        // Assigned after the log lines, so counter begins at 301 and marker at 'm'.
        counter = 301.0F;
        marker = 'm';
    }

	/**
	 * checkFlag as shown neither throws nor affects flow, so each call takes the try path: counter
	 * gains 4 and marker gains 2, and the first call leaves 305.0 and 'o'.
	 */
	public static void track(String tag, String msg) {
        counter += 1.0F;
        marker++;
        counter += 1.0F;
        try {
            DebugLog.checkFlag();
            counter += 1.0F;
            marker++;
            counter += 1.0F;
        } catch (Exception e) {
            e.printStackTrace();
            counter += 1.0F;
            marker++;
            counter += 1.0F;
        }
	}

    public static boolean checkFlag() {
        return false;
    }
}
