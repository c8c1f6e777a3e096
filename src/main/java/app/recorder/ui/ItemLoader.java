package app.recorder.ui;

import android.content.Context;

import app.sticker.TimingState;

/**
 * Readies a background frame for loading: it gets the context its bitmaps are read through.
 */
public class ItemLoader {
    /**
     * Returns the same item, or null for a null item.
     */
    public static TimingState load(TimingState item, Context context) {
        if (item == null) {
            return null;
        }
        item.setContext(context);
        return item;
    }
}
