/*
 * Abstract Runnable base whose running flag is set through updateState, alongside two static
 * counters.
 */
package app.media;

import android.util.Log;

public abstract class TimedTask implements Runnable {
    public boolean running = false;
    public static float level;
    public static char stateFlag;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_ZvkiobWocckqo60=" + 3648);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkc0=" + "m_Hqfxx_execon_mvkc0");
        Log.d("UnusedCode", "m_c_ZvkiobWocckqo701=" + "m_c_ZvkiobWocckqo701");
        level = 301.0f;
        stateFlag = 'q';
    }

    /**
     * Sets running to nextState and does not read offset. Each call adds 8 to level and 4 to
     * stateFlag.
     */
    public void updateState(float offset, boolean nextState) {
        level += 1;
        stateFlag++;
        level += 1;
        level += 1;
        stateFlag++;
        level += 1;
        running = nextState;
        level += 1;
        stateFlag++;
        level += 1;
        level += 1;
        stateFlag++;
        level += 1;
    }
}
