package app.draft.media;

/**
 * Adds a named toggle callback. Implementers still supply every inherited StateListener2 method.
 */
public abstract interface NamedStateListener
        extends StateListener2 {
    public abstract void onNamedToggle(boolean enabled, String name, StickerRenderer renderer);
}
