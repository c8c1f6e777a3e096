/*
 * Empty class with no fields, methods or declared constructor.
 */
package app.media;

public class StubOne {
}
