package app.media;

/**
 * Declares no members; StickerManager extends it without inheriting anything.
 */
public class BaseStickerManager {
}
