/*
 * Empty class, the superclass of MusicStore, with no fields or methods.
 */
package app.media;

public class Placeholder4 {
}
