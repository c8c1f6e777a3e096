package app.sticker;

import app.draft.media.StateListener2;

public interface ProgressListener2 extends StateListener2
{
    /**
     * Adds a progress callback with two float values and a flag to StateListener2.
     */
    public abstract void onProgressChanged(float f, float f1, boolean flag);
}
