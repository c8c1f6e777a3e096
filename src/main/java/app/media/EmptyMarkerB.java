/*
 * Declares an empty class without any fields or methods.
 */
package app.media;

public class EmptyMarkerB  {
}
