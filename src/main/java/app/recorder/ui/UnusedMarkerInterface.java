/*
 * Interface declaring no methods or constants; implementing it adds nothing.
 */
package app.recorder.ui;

public interface UnusedMarkerInterface {
}
