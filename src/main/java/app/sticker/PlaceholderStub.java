package app.sticker;

/**
 * Empty type. StickerGridAdapter.ViewHolder takes it as a constructor argument and is passed null.
 */
public class PlaceholderStub {
}
