/*
 * Empty class, the superclass of MusicPlayerManager, with no fields or methods.
 */
package app.media;

public class Placeholder5 {
}
