/*
 * Declares an empty public interface with no methods or constants.
 */
package app.media2;

public interface Listener {
}
