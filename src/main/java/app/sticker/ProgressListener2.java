package app.sticker;

import app.draft.media.StickerStateListener;

public interface ProgressListener2 extends StickerStateListener
{
    /**
     * Adds a progress callback with two float values and a flag to StickerStateListener.
     */
    public abstract void onProgressChanged(float f, float f1, boolean flag);
}
