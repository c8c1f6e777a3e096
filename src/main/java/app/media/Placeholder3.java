/*
 * Empty class that declares no fields, constructors or methods of its own.
 */
package app.media;

public class Placeholder3 {
}
