/*
 * Holds either an AudioClip or an index. Three static counters are set when the class loads and
 * move each time the clip constructor runs.
 */
package app.media2;

import android.util.Log;

import app.recorder.ui.AudioClip;

public class TrackedRecord extends Spacer {

    public static char stepChar;

    public static float counter;

    public static char tailChar;

    static {
        Log.d("UnusedCode", "m_Hqfxx_e0=" + 'j');
        Log.d("UnusedCode", "m_xecon_m1=" + 998.0);
        Log.d("UnusedCode", "m_vkcc_We2=" + 960);
        Log.d("UnusedCode", "m_csmWcq53=" + 930);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WecsmWcq70=" + 3103.0F);
        stepChar = 'u';
        counter = 301.0F;
        tailChar = 'r';
    }

    /**
     * Each call raises stepChar by 8, tailChar by 2 and counter by 4, so the first call leaves
     * '}', 't' and 305.0.
     */
    public TrackedRecord(AudioClip audio) {
        super();
        stepChar++;
        counter += 1.0F;
        stepChar++;
        tailChar++;
        stepChar++;
        counter += 1.0F;
        stepChar++;
        this.item = audio;
        stepChar++;
        counter += 1.0F;
        stepChar++;
        tailChar++;
        stepChar++;
        counter += 1.0F;
        stepChar++;
    }

    /**
     * Sets only index; item stays null and the static counters do not change.
     */
    public TrackedRecord(int index, String name) {
        this.index = index;
    }

    public AudioClip item;
    public int index;
}
