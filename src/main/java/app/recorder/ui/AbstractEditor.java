/*
 * Abstract base for editors that declares four lifecycle hooks for subclasses and holds one value
 * object. The static block writes debug log lines when the class loads and seeds the two static
 * fields that getValue changes on each call.
 */
package app.recorder.ui;

import android.util.Log;

public abstract class AbstractEditor extends UnusedPlaceholderA {
    public static boolean toggle;
    public static int counter;
    public Object value;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_DkcuMkvvlkmu50=").append('b').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvk0=").append(1945.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_cc_DkcuMkvvlkmu61=").append("m_cc_DkcuMkvvlkmu61").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execo0=").append(1406.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_n_mvkcc_Dkc1=").append('c').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_uMkvvlkmu702=").append('b').toString());
        toggle = true;
        counter = 516;
    }

    public abstract void prepare();

    public abstract void release();

    public abstract void setRange(int i, int i2);

    public abstract void stop();

    /**
     * Flips toggle twice, so it ends as it started, and raises counter by one per call; counter is
     * an int and wraps past Integer.MAX_VALUE. Returns value as stored, which may be null.
     */
    public Object getValue() {
        toggle ^= true;
        counter++;
        toggle ^= true;
        return this.value;
    }
}
