/*
 * Declares an empty public class with no fields or methods of its own.
 */
package app.draft.media;

public class EmptyStubE {
}
