package app.sticker;

/**
 * Empty type. StickerAdapter2.ViewHolder takes it as a constructor argument and is passed null.
 */
public class PlaceholderStub {
}
