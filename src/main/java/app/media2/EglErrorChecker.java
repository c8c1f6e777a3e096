/*
 * Checks the calling thread's EGL error state and treats anything other than success as fatal. It
 * logs the failing code in hex under the caller's label, then throws a RuntimeException so the
 * caller stops at the failed EGL step.
 */
package app.media2;

import android.opengl.EGL14;
import android.util.Log;

import app.util.GlStringUtil;

public class EglErrorChecker
        extends PrefsBase {
    public static void checkEglError(final String s) {
        // eglGetError reports only on the most recent EGL call on this thread, so call this right
        // after the call being checked, or the error may belong to a different call.
        final int eglGetError = EGL14.eglGetError();
        // 12288 is EGL_SUCCESS
        if (eglGetError != 12288) {
            Log.e("Recorder_em_LqZynq", GlStringUtil.joinedBuilder(s, ": eglGetError: 0x").append(Integer.toHexString(eglGetError)).toString());
            throw new RuntimeException("eglGetError encountered (see log)");
        }
    }

    static {
        final float floatValue = 2893.0f;
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_QvEdsv60=" + floatValue);
        final char charValue = 'b';
        Log.d("UnusedCode", "m_Hqfxx_execon_0=" + charValue);
        final int intValue = 1536;
        Log.d("UnusedCode", "m_mvkcc_QvEdsv71=" + intValue);
    }
}
