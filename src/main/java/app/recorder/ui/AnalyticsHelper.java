/*
 * Sends a single-key analytics event through MobclickAgent when all of its inputs are present, and
 * bumps two static counters on every call whether or not the event is sent.
 */
package app.recorder.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.GlStringUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    /**
     * Rises by 2 on every call before validation and by 6 more when the event is sent; from the
     * initial 523, one sent event leaves 531 and one rejected call leaves 525.
     */
    public static float tally;
    /**
     * Rises once per call and 3 more times when the event is sent, so 414 becomes 418 after a sent
     * event or 415 after a rejected one.
     */
    public static int tallyCount;

    static {
        Log.d("UnusedCode", GlStringUtil.concat("m_Hqfxx_exe0=", 1196.0, "UnusedCode", "m_con_mvkcc1=", 1200));
        Log.d("UnusedCode", new StringBuilder().append("m__ZysxdOfo2=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_xdEdsv5013=").append(1027.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_ZysxdOfoxdEdsv70=").append('e').toString());
        tally = 523.0F;
        tallyCount = 414;
    }


    /**
     * A null context or an empty event, extra or value skips reporting; otherwise the event
     * carries the one-entry map {extra: value} with a count of 1.
     */
    public static void logEvent(Context context
            , String event
            , String extra
            , String value)
    {
        tally++;
        tallyCount++;
        tally++;

        if (context != null && !TextUtils.isEmpty(extra)
                && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(event)) {
            Map<String, String> map = new HashMap<>();
            tally++;
            tallyCount++;
            tally++;
            map.put(extra, value);
            tally++;
            tallyCount++;
            tally++;
            MobclickAgent.onEventValue(context, event, map, 1);
            tally++;
            tallyCount++;
            tally++;
        }
    }

}
