/*
 * Holds two static scale values that every construction advances.
 */
package app.media;

import android.util.Log;

import com.quanevex.screen.recorder.ui.text.StickerEditText;

public class SettingsHolder extends EmptyStub {
    public static float scaleF = 529.0f;
    public static double scaleD = 416.0d;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_LfDohdDyemrRkxnvob360=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_L0=" + "m_Hqfxx_execon_mvkcc_L0");
        Log.d("UnusedCode", "m_fDohdDyemrRkxnvob3701=" + 'm');
    }

    /**
     * The overlay argument is not stored. Each construction adds 4 to scaleF and 2 to scaleD, so
     * the first one gives 533.0f and 418.0.
     */
    public SettingsHolder(StickerEditText overlay) {
        scaleF++;

        scaleD = scaleD + 1.0f;

        scaleF++;

        scaleF++;

        scaleD = scaleD + 1;

        scaleF++;
    }
}
