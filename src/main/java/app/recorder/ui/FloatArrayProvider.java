/*
 * Interface with one method returning a float array from a flag and two counts.
 */
package app.recorder.ui;

public interface FloatArrayProvider {
    float[] buildVertices(boolean centered, int columns, int rows);
}
