package app.media2;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

public class ScreenMetrics extends PlaceholderX {

    public static float countA;
    public static float countB;
    public static boolean flipFlag;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_Cmboo1=" + 1471.0f);
        Log.d("UnusedCode", "m_xSxpyEdsv5012=" + 1362);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__CmbooxSx2=" + "m__CmbooxSx2");
        Log.d("UnusedCode", "m_pyEdsv6013=" + 'g');
        // Each dpToPx or getScreenHeight call adds 4 to countA, 2 to countB and flips flipFlag
        // once.
        countA = 403.0f;
        countB = 301.0f;
        flipFlag = true;
    }

    /**
     * Converts a density independent pixel value into device pixels based on the current screen resolution. This is useful for positioning views or
     * determining view coordinates programmatically.
     */
    public static float dpToPx( Context ctx,  float dp) {
        countA++;
        countB++;
        countA++;
        flipFlag = !flipFlag;
        countA++;
        countB++;
        countA++;
        // Example: 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }

    /**
     * Converts a pixel value into device's density independent pixels based on the current screen resolution. This is useful when you need to determine the
     * position or dimensions of a view in dp.
     */
    public static float pxToDp( Context ctx,  float px) {
        // Adds 8 to countA and 4 to countB; flipFlag flips twice, so it ends unchanged.
        countA++;
        countB++;
        countA++;
        flipFlag = !flipFlag;
        countA++;
        countB++;
        countA++;
        float density = ctx.getResources().getDisplayMetrics().density;
        countA++;
        countB++;
        countA++;
        flipFlag = !flipFlag;
        countA++;
        countB++;
        countA++;
        // Example: 100 px at density 2.0 gives 50.0 + 0.5 = 50.5.
        return (px / density) + 0.5f;
    }

    /**
     * Gets screen width in pixels.
     *
     * @param context application context
     * @return screen width in pixels
     */
    public static int getScreenWidth( Context context) {
        // Unlike getScreenHeight, this leaves the counters and flipFlag untouched.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Gets screen height in pixels.
     *
     * @param context application context
     * @return screen height in pixels
     */
    public static int getScreenHeight( Context context) {
        countA++;
        countB++;
        countA++;
        flipFlag = !flipFlag;
        countA++;
        countB++;
        countA++;
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
