/*
 * Callback interface whose eight methods report changes such as toggles, ranges, progress,
 * transforms and names. Five of them also pass the StickerRenderer involved. None has a body, so
 * implementers, including those of NamedStateListener, must supply all eight.
 */
package app.draft.media;

public abstract interface StickerStateListener {

    public abstract void onCharChange(int value, char key, StickerRenderer renderer);

    public abstract void onKeyChange(char first, char second, int value);

    public abstract void onProgressChange(float progress, int value, StickerRenderer renderer);

    public abstract void onRangeChange(float start, double range, StickerRenderer renderer);

    public abstract void onToggle(boolean enabled, StickerRenderer renderer);

    public abstract void onTransformChange(boolean enabled, float amount, double x, double y, double z);

    public abstract void onValueChange(double value, boolean enabled, StickerRenderer renderer);

    public abstract void onNameChange(boolean enabled, String name);
}
