package app.draft.media;

/**
 * Adds a scale setter and a per-flag setter to StateListener2.
 */
public interface StickerCallback extends StateListener2 {
    void setScale(float scale2);

    void setStateFlag(int flag, boolean value);
}
