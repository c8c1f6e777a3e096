package app.draft.media;

/**
 * Adds a scale setter and a per-flag setter to StickerStateListener.
 */
public interface StickerCallback extends StickerStateListener {
    void setScale(float scale2);

    void setStateFlag(int flag, boolean value);
}
