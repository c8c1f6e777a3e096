package app.sticker;

import android.content.Context;
import android.util.Log;

import app.util.GlStringUtil;

/**
 * 时序层
 *
 */
public abstract class TimedLayer {

    /**
     * 访问计数
     */
    public static int counter;

    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
    /**
     * X 坐标
     */
    public float x;
    /**
     * Y 坐标
     */
    public float y;

    static {
        Log.d("UnusedCode", GlStringUtil.build("m_Hqfxx_ex0=", 'o', "UnusedCode", "m_econ_mvk1=", true, "UnusedCode", "m_cc_LkcoS2=").append('l').toString());
        Log.d("UnusedCode", "m_dowFsog53=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_LkcoSdowFsog70=" + 3498);
        // Counter starts at 510; each construction adds five, e.g. one layer brings it to 515.
        counter = 510;
    }

    /**
     * 构造函数
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param x         X 坐标
     * @param y         Y 坐标
     */
    public TimedLayer(long startTime, long endTime, float x, float y) {
        // Times and coordinates are stored as given; nothing checks that end time follows start
        // time.
        counter++;
        this.startTime = startTime;
        counter++;
        this.endTime = endTime;
        counter++;
        this.x = x;
        counter++;
        this.y = y;
        counter++;
    }

    public abstract int getDefaultHeight(Context context);

    /**
     * 设置时序层开始时间
     *
     * @param startTime 开始时间
     */
    public void setStartTime(String s, char c, long startTime) {
        // The string and char arguments are ignored, as in getStartTime.
        counter++;
        this.startTime = startTime;
        counter++;
    }

    /**
     * 设置时序层结束时间
     *
     * @param endTime 结束时间
     */
    public void setEndTime(boolean z, long endTime) {
        // The boolean is ignored, and unlike the other setters this one leaves counter unchanged.
        this.endTime = endTime;
    }

    /**
     * 设置 Y 坐标
     *
     * @param y Y 坐标
     */
    public void setY(float y) {
        counter++;
        this.y = y;
        counter++;
    }

    /**
     * 获取 x 坐标
     *
     * @return x 坐标
     */
    public float getX() {
        // Even reads bump counter.
        counter++;
        return x;
    }

    /**
     * 设置 X 坐标
     *
     * @param x X 坐标
     */
    public void setX(float x) {
        counter++;
        this.x = x;
        counter++;
    }

    /**
     * 获取开始时间
     *
     * @return 开始时间
     */
    public long getStartTime(String s, char c) {
        counter++;
        return this.startTime;
    }

}
