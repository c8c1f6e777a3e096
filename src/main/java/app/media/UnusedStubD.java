/*
 * Empty public class; it declares no fields, methods or constructors.
 */
package app.media;

public class UnusedStubD {
}
