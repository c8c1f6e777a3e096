/*
 * Interface of two abstract methods that each return a float array.
 */
package app.recorder.ui;

public interface CurveProvider {
    float[] buildCurve(float v);

    float[] buildSegments(boolean flag, int count);
}
