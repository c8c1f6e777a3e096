/*
 * Interface for opening and attaching FilterParams sessions and logging metrics or events with
 * extra arguments.
 */
package app.sticker;

import app.media.FilterParams;

public interface RecorderLogger {
    FilterParams openSession(boolean flag, String name);

    void attachSession(int code, char mode, FilterParams params);

    void logMetrics(double x, double y, double z, Object... args);

    void logEvent(char type, int code, Object... args);
}
