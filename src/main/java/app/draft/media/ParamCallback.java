/*
 * Callback receiving an event's text, a double value and an int count.
 */
package app.draft.media;

public interface ParamCallback {

    void onEvent(String text, double value, int count);
}
