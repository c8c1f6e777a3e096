/*
 * Declares an empty public class that StickerState extends; it adds no fields or methods.
 */
package app.draft.media;

public class EmptyStubB {
}
