/*
 * TimedLayer created with zero times and values. Its default height is 40 dp converted to pixels,
 * or 0 when no context is given.
 */
package app.recorder.ui;

import android.content.Context;

import app.media2.ScreenMetrics;
import app.sticker.TimedLayer;

public class PaddingProvider extends TimedLayer {

    /**
     * Protected, so outside code outside this package cannot create it directly.
     */
    protected PaddingProvider() {
        super(0L, 0L, 0.0f, 0.0f);
    }

    public static float counter = 409.0f;

    @Override
    public int getDefaultHeight(Context context) {
        ++counter;
        if (context != null) {
            return (int) ScreenMetrics.dpToPx(context, 40.0f);
        }
        return 0;
    }
}
