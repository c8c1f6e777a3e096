/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.media2;

public class Anchor {
}
