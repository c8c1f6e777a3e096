/*
 * Declares a class with no fields, constructors or methods.
 */
package app.sticker;

public class Stub {
}
