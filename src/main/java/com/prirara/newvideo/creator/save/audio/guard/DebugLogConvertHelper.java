/*
 * Static helpers that the convert parameter class calls during initialization, writing each
 * argument to the Android debug log under the tag UnusedCode after a fixed key.
 */
package com.prirara.newvideo.creator.save.audio.guard;

import android.util.Log;

public class DebugLogConvertHelper {

    public static void logFloat(float value) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_KensyMyxfobdZkbkw50=" + value);
    }

    /**
     * Writes two lines: the number, then the letter.
     */
    public static void logIntChar(int number, char letter) {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_0=" + number);
        Log.d("UnusedCode", "m_KensyMyxfobdZkbkw601=" + letter);
    }

    public static void logCharStringInt(char letter, String text, int number) {
        Log.d("UnusedCode", "m_Hqfxx_execon_0=" + letter);
        Log.d("UnusedCode", "m_mvkcc_KensyMy1=" + text);
        Log.d("UnusedCode", "m_xfobdZkbkw7012=" + number);
    }
}
