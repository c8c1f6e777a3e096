/*
 * Stores and reads single string values in named SharedPreferences files; a write is committed
 * before savePreference returns, and loadPreference gives null when the key is absent or the read
 * throws.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.recorder.ui.PrefsBase;

public class AppPrefs extends PrefsBase {

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_WfZbopoboxmocEdsv60=").append('f').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_0=").append(2238).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_WfZbopoboxmocEdsv701=").append(true).toString());
    }

    public static void savePreference(Context context, String name, String key, String value) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks until the value is stored.
        editor.commit();
    }

    public static String loadPreference(Context context, String name, String key) {
        try {
            return context.getSharedPreferences(name, 0).getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Reached only when getSharedPreferences or getString threw.
        return null;
    }
}
