/*
 * Empty class; ConfigHolder extends it and gains nothing from it.
 */
package app.draft.media;

public class PlaceholderI {
}
