/*
 * Mutable box around a single int, set by the constructor and afterwards read or changed directly
 * through the public field.
 */
package app.recorder.ui;

import android.util.Log;

public class ValueHolder extends PlaceholderR
{
    public int value;

    static
    {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WkdobskvNovodoWcq60=" + 4063F);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_0=" + 2238);
        Log.d("UnusedCode", "m_WkdobskvNovodoWcq701=" + 'l');
    }

    public ValueHolder(int value)
    {
        this.value = value;
    }
}
