/*
 * Callback with one method, receiving the integer index of a selection.
 */
package app.media;

public interface IndexCallback {
    void onIndexSelected(int index);
}
