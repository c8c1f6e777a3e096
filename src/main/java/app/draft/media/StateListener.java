/*
 * Listener with two state callbacks, each taking a flag and a number.
 */
package app.draft.media;

public interface StateListener {

    void onValueChanged(boolean vip, double expiry);

    void onStateChanged(int vip, boolean expiry);
}
