/*
 * Declares an empty class with no fields or methods.
 */
package app.sticker;

public class EmptyMarker {
}
