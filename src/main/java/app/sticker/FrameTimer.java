/*
 * Time-bounded layer that mirrors its start time and a derived end offset into a shared
 * ConfigDefaults record, and reports a fixed default height when that record exists. The
 * constructor and setStartTime keep frameInfo.startMillis equal to the layer start, which
 * setEndTime relies on when it recomputes lastMillis.
 */
package app.sticker;

import android.content.Context;

import app.media.Timing;
import app.media2.ConfigDefaults;

public class FrameTimer extends TimedLayer {
    // Counters touched around calls; they have no effect on timing.
    public static boolean toggleFlag = true;
    public static int toggleCount = 522;
    public long baseTimeMs;
    public long elapsedMs;
    public ConfigDefaults frameInfo;

    /**
     * frameInfo must be non-null: it is written here and dereferenced again in setStartTime and
     * setEndTime.
     */
    public FrameTimer(ConfigDefaults frameInfo, long startMillis, long lastMillis, float firstValue, float secondValue) {
        super(startMillis, lastMillis, firstValue, secondValue);
        this.frameInfo = frameInfo;
        this.frameInfo.startMillis = startMillis;
        this.frameInfo.lastMillis = lastMillis;
    }

    public ConfigDefaults getFrameInfo(int code, float value) {
        toggleFlag = !toggleFlag;
        ++toggleCount;
        toggleFlag = !toggleFlag;
        return this.frameInfo;
    }

    @Override
    public int getDefaultHeight(Context context) {
        toggleFlag = !toggleFlag;
        ++toggleCount;
        toggleFlag = !toggleFlag;
        // Height is whatever Timing.millisToPixels gives for 4000 ms, or 0 when there is no
        // frameInfo.
        return this.frameInfo != null ? (int)Timing.millisToPixels(4000L) : 0;
    }

    public long getElapsedMs(boolean flag, double value) {
        toggleFlag = !toggleFlag;
        ++toggleCount;
        toggleFlag = !toggleFlag;
        return this.elapsedMs;
    }

    @Override
    public void setStartTime(String tag, char mode, long startMillis) {
        // The tag and mode arguments are replaced by fixed values before reaching TimedLayer.
        super.setStartTime("m_artMs1", 'b', startMillis);
        toggleFlag = !toggleFlag;
        ++toggleCount;
        toggleFlag = !toggleFlag;
        this.frameInfo.startMillis = startMillis;
        toggleFlag = !toggleFlag;
        ++toggleCount;
        toggleFlag = !toggleFlag;
    }

    public long getBaseTimeMs(float value, String tag) {
        toggleFlag = !toggleFlag;
        ++toggleCount;
        toggleFlag = !toggleFlag;
        return this.baseTimeMs;
    }

    @Override
    public void setEndTime(boolean flag, long endMillis) {
        this.endTime = endMillis;
        // lastMillis is the layer's duration shifted by frameInfo.startMillis: if getStartTime
        // returns 1000, endMillis is 5000 and frameInfo.startMillis is 1000, lastMillis becomes
        // 4000 + 1000 = 5000.
        long lastMillis = this.endTime - this.getStartTime("m_artMs1", 'm');
        lastMillis += this.frameInfo.startMillis;
        if (lastMillis != this.frameInfo.lastMillis) {
            this.frameInfo.lastMillis = lastMillis;
        }

    }
}
