package lib.core.util.math;

public class MathUtils {

    /**
     * Returns (a - b) * scale + offset.
     */
    public static float scaleOffset(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }
}
