package app.draft.media;

/**
 * Adds a named toggle callback. Implementers still supply every inherited StickerStateListener method.
 */
public abstract interface NamedStateListener
        extends StickerStateListener {
    public abstract void onNamedToggle(boolean enabled, String name, StickerRenderer renderer);
}
