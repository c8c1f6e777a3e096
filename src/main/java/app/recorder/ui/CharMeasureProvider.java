/*
 * Interface of three abstract methods; implementations supply all behavior.
 */
package app.recorder.ui;

public interface CharMeasureProvider {
    boolean isEnabled(boolean visible);

    int measureText(String text, float fontSize);

    int indexOfChar(char c, String text);
}
