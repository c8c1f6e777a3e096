/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package app.sticker;

public interface EmptyMarker2 {
}
