/*
 * Keeps the state of a rating prompt in the "videob_rate_prefs" store through AppPrefs, where
 * every value is saved as a decimal string. Each getter loads its key and parses it as a long,
 * falling back to a fixed default when the key is empty or does not parse. Several getters also
 * write a default back when the key is missing. Daily and interval counters are advanced by
 * separate calls, and shouldShowRate combines the don't-show flag with a random percentage draw.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.GlStringUtil;

import java.util.Random;

public class RatePrefs extends StubThree {
    static {
        Log.d("UnusedCode",
                GlStringUtil.builder("m_Hqfxx_ex0=", 'o', "UnusedCode", "m_econ_mvk1=", true, "UnusedCode", "m_cc_BkdoE2=")
                        .append("m_cc_BkdoE2").toString());
        Log.d("UnusedCode", "m_dsvc25013=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_BkdoEdsvc270=" + 3228);
    }

    /**
     * With reset true, the interval goes back to 0. Otherwise it is read through getShowInterval
     * and stored plus one, so 4 becomes 5. A missing key is first written as 0 and then stored as
     * 1.
     */
    public static void resetShowInterval(Context context, boolean reset) {
        if (reset) {
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_show_interval", "0");
        } else {
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_show_interval", GlStringUtil.concat("", getShowInterval(context) + 1L));
        }
    }

    /**
     * Defaults to 1 when the key is missing or not a number; nothing is written back.
     */
    public static long getRatePosition(Context context) {
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_rate_position");
        if (!TextUtils.isEmpty(temp)) {
            try {
                return Long.parseLong(temp);
            } catch (Exception e) {
                return 1;
            }
        }
        return 1;
    }

    /**
     * Same parsing as getRatePosition, with a default of 2.
     */
    public static long getRateAgainTimes(Context context) {
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_rate_again_times");
        if (!TextUtils.isEmpty(temp)) {
            try {
                return Long.parseLong(temp);
            } catch (Exception e) {
                return 2;
            }
        }
        return 2;
    }

    /**
     * Defaults to -1 when the key is missing or unparsable.
     */
    public static long getMaxTimesPerDay(Context context) {
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_rate_max_times_per_day");
        if (!TextUtils.isEmpty(temp)) {
            try {
                return Long.parseLong(temp);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Defaults to 2 when the key is missing or unparsable.
     */
    public static long getMaxTimesPerUser(Context context) {
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_rate_max_times_per_user");
        if (!TextUtils.isEmpty(temp)) {
            try {
                return Long.parseLong(temp);
            } catch (Exception e) {
                return 2;
            }
        }
        return 2;
    }

    /**
     * Returns 0 for a missing or bad value. A missing key is also initialised to 0, while a bad
     * value is left as stored.
     */
    public static long getTotalShow(Context context) {
        long ret = 0;
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_total_show");
        if (!TextUtils.isEmpty(temp)) {
            try {
                ret = Long.parseLong(temp);
            } catch (Exception e) {
                ret = 0;
            }
        } else {
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_total_show", "0");
        }
        return ret;
    }

    /**
     * True only when the stored value parses to exactly 2; a missing or bad value, or any other
     * number, gives false.
     */
    public static boolean isRateUser(Context context) {
        long normalTag = 1;
        String raw = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_rate_user");
        if (!TextUtils.isEmpty(raw)) {
            try {
                normalTag = Long.parseLong(raw);
            } catch (Exception e) {
                normalTag = 1;
            }
        }
        return normalTag == 2;
    }

    /**
     * A day here is a 24-hour window started by the stored show time, not a calendar day. If the
     * show time key is missing, it is written now but lastShowTime stays 0, so the window check
     * below passes, both keys are reset and 0 is returned. A bad stored count reads as 0.
     */
    public static int getShowTimeToday(Context context) {
        long lastShowTime = 0;
        long todayCount = 0;
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_show_time");
        if (!TextUtils.isEmpty(temp)) {
            try {
                lastShowTime = Long.parseLong(temp);
            } catch (Exception e) {
                lastShowTime = 0;
            }
        } else {
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_show_time",
                    GlStringUtil.builder("").append(System.currentTimeMillis()).toString());
        }
        temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_today_show");
        if (!TextUtils.isEmpty(temp)) {
            try {
                todayCount = Long.parseLong(temp);
            } catch (Exception e) {
                todayCount = 0;
            }
        } else {
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_today_show", "0");
        }

        // More than a day since the last show: start a new day
        if (System.currentTimeMillis() - lastShowTime > 24 * 60 * 60 * 1000) {
            // The window is 86,400,000 ms; rewriting the start time here begins the next window
            // from now.
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_show_time",
                    GlStringUtil.builder("").append(System.currentTimeMillis()).toString());
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_today_show", "0");
            return 0;
        }
        return (int) todayCount;
    }

    /**
     * Any non-zero don't-show value blocks the prompt, while an unparsable one reads as 0 and
     * allows it.
     */
    public static boolean shouldShowRate(Context context) {
        boolean canShow = false;
        long rate = 100;

        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_dont_show_again");
        if (!TextUtils.isEmpty(temp)) {
            long dontShowAgain = 0;
            try {
                dontShowAgain = Long.parseLong(temp);
            } catch (Exception e) {
                dontShowAgain = 0;
            }
            canShow = dontShowAgain == 0;
        } else {
            canShow = true;
        }
        if (canShow) {
            // nextInt(100) + 1 ranges from 1 to 100, so a stored rate of 30 passes for 30 of the
            // 100 draws. A rate of 100 or more always passes, and 0 or less never does. A missing
            // or bad rate falls back to 100.
            temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_rate_rate");
            if (!TextUtils.isEmpty(temp)) {
                try {
                    rate = Long.parseLong(temp);
                } catch (Exception e) {
                    rate = 100;
                }
            }
            // rate is a percentage chance of showing
            canShow = rate > 0 && new Random().nextInt(100) + 1 <= rate;
        }
        return canShow;
    }

    /**
     * True once the stored count is at least 1, which countEnter only sets on its second call.
     */
    public static boolean hasEnteredApp(Context context) {
        long enterCount = 0;
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_enter_cnt");
        if (!TextUtils.isEmpty(temp)) {
            try {
                enterCount = Long.parseLong(temp);
            } catch (Exception e) {
                enterCount = 0;
            }
        }
        return enterCount > 0;
    }

    /**
     * Writes 1, which shouldShowRate treats as a block.
     */
    public static void setDontShowAgain(Context context) {
        AppPrefs.savePreference(context, "videob_rate_prefs", "videob_dont_show_again", "1");
    }

    /**
     * The first call only creates the key as 0 and returns. A later call that finds a value below
     * 1, including an unparsable one, raises it to 1. Values of 1 or more are left alone, so the
     * count stops at 1.
     */
    public static void countEnter(Context context) {
        long enterCount = 0;
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_enter_cnt");
        if (TextUtils.isEmpty(temp)) {
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_enter_cnt", "0");
            return;
        }
        try {
            enterCount = Long.parseLong(temp);
        } catch (Exception e) {
            enterCount = 0;
        }
        if (enterCount < 1) {
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_enter_cnt", "1");
        }
    }

    /**
     * Adds one to the stored daily count, treating a missing or bad value as 0. It does not check
     * the 24-hour window, which getShowTimeToday handles.
     */
    public static void incrementTodayShow(Context context) {
        long todayCount = 0;
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_today_show");
        if (!TextUtils.isEmpty(temp)) {
            try {
                todayCount = Long.parseLong(temp);
            } catch (Exception e) {
                todayCount = 0;
            }
        }
        AppPrefs.savePreference(context, "videob_rate_prefs", "videob_today_show", GlStringUtil.concat("", todayCount + 1L));
    }

    /**
     * Returns 0 for a missing or bad value, writing 0 back only when the key is missing.
     */
    public static long getShowInterval(Context context) {
        long interval = 0;
        String temp = AppPrefs.loadPreference(context, "videob_rate_prefs", "videob_show_interval");
        if (!TextUtils.isEmpty(temp)) {
            try {
                interval = Long.parseLong(temp);
            } catch (Exception e) {
                interval = 0;
            }
        } else {
            AppPrefs.savePreference(context, "videob_rate_prefs", "videob_show_interval", "0");
        }
        return interval;
    }
}
