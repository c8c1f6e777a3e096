/*
 * Declares an empty public class that StickerRenderer extends; it adds no fields or methods.
 */
package app.draft.media;

public class EmptyStubC {
}
