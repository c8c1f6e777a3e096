package app.recorder.ui;

/**
 * Declares no members; StickerView extends it without inheriting anything.
 */
public class BaseView {
}
