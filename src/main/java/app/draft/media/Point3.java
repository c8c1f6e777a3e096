package app.draft.media;

/**
 * A point or direction in 3D: a particle's position, velocity or an emitter's origin.
 */
public class Point3 {
    public final float x;
    public final float y;
    public final float z;

    public Point3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
