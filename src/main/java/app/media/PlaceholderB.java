/*
 * Declares an empty class with no fields or methods.
 */
package app.media;

public class PlaceholderB {
}
