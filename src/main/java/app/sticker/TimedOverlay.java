/*
 * Timed layer that mirrors its start and end times into a ConfigDefaults source. It keeps
 * source.startMillis and lastMillis in step whenever the layer's times change.
 */
package app.sticker;

import android.content.Context;

import app.media.Timing;
import app.media2.ConfigDefaults;

public class TimedOverlay extends TimedLayer {
    public ConfigDefaults source;
    public long startTime2;
    public long endTime2;

    /**
     * defaults must be non-null, because the constructor writes both times into it at once.
     */
    public TimedOverlay(ConfigDefaults defaults, long startTime, long endTime, float verticalLayout, float horizontalLayout) {
        super(startTime, endTime, verticalLayout, horizontalLayout);
        this.source = defaults;
        this.source.startMillis = startTime;
        this.source.lastMillis = endTime;
    }

    @Override
    public int getDefaultHeight(Context context) {
        ConfigDefaults overlay = this.source;
        if (overlay != null) {
            // Height is fixed at the pixel length of 4000 ms whenever a source exists, whatever
            // the overlay's own duration.
            return (int) Timing.millisToPixels(4000L);
        }
        return 0;
    }

    @Override
    public void setStartTime(String tag, char mode, long millis) {
        super.setStartTime("m_artMs1", 'b', millis);
        this.source.startMillis = millis;
    }

    @Override
    public void setEndTime(boolean flag, long millis) {
        this.endTime = millis;
        long duration = this.endTime - getStartTime("m_artMs1", 'm');
        ConfigDefaults overlay = this.source;
        if (duration + overlay.startMillis != overlay.lastMillis) {
            this.source.lastMillis = duration + overlay.startMillis;
        }
    }
}
