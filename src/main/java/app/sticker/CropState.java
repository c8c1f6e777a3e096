/*
 * Holds one crop selection for an item (path, title, timestamps, flags, size, shape) as two sets
 * of four points: corners, laid out in unit space and written to a Parcel, and mappedCorners,
 * which are not. rotate moves the corners among the corners of their bounding box in quarter turns
 * and spins mappedCorners about (0.5, 0.5). fitCornersToRect stretches mappedCorners onto a
 * container, undoes the turn and any mirror on a copy, and resizes corners to the resulting box.
 * Both methods label each point with findCornerIndex by the box corner it sits on, then write box
 * corners back by label with setCornerPoint or setFlippedCorner.
 */
package app.sticker;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.media2.DebugLog;

import com.quanevex.screen.recorder.editor.filter.FilterType;

public class CropState implements Parcelable {
    /**
     * When true, rotate turns mappedCorners the opposite way, and getRotatedUnitCorners and
     * fitCornersToRect add a flip about 0.5.
     */
    public boolean mirrored;
    /**
     * rotate stores it normalized to 0, 90, 180 or 270; the Parcel constructor stores whatever
     * value was written.
     */
    public int rotation; // rotation in degrees, a multiple of 90

    /**
     * These scalar fields are copied by copy, written by writeToParcel and read back by the Parcel
     * constructor in the same order.
     */
    public long modifiedAt;
    public int flags;
    public String path;
    public String title;
    public long createdAt;
    /**
     * Written with writeSerializable and cast back on read; it stays TYPE_ORI when the Parcel
     * constructor gets null.
     */
    public FilterType shape = FilterType.TYPE_ORI;

    // four corner points as x, y pairs
    public float[] corners = {
            0, 1,
            1, 1,
            0, 0,
            1, 0
    };
    /**
     * Starts with the same layout as corners; after fitCornersToRect it holds the container's
     * coordinates instead of unit ones.
     */
    public float[] mappedCorners = { // not saved
            0, 1,
            1, 1,
            0, 0,
            1, 0
    };

    /**
     * In getAspectRatio the corner box width is scaled by width and its height by height; when the
     * box is empty, width/height is the ratio itself.
     */
    public int width;
    public int height;

    /**
     * Set at the end of the static block to a CropStateCreatorB, which builds instances through
     * CropState(Parcel).
     */
    public static final Creator<CropState> CREATOR;
    static {
        new CropStateCreator();
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mv0=").append(1838.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_kcc_LkcoWonsk501=").append('v').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_exec0=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_on_mvkcc_L1=").append(1272).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_kcoWonsk602=").append('h').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_ex0=").append('o').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_econ_mvk1=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_cc_LkcoW2=").append(1027.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_onsk70123=").append(900).toString());
        CREATOR = new CropStateCreatorB();
    }

    /**
     * Leaves every field at its initializer: rotation 0, no mirror, null strings, shape TYPE_ORI,
     * unit corners and mappedCorners.
     */
    public CropState() {
    }

    /**
     * Sets the rotation to the given multiple of 90 degrees and moves the corners along.
     */
    public void rotate(int degrees) {
        // Any value that is not a multiple of 90 leaves the whole state unchanged, mappedCorners
        // included.
        if (degrees % 90 != 0) {
            return;
        }
        // degrees is a target, not an increment: the quarter-turn count below comes from the old
        // and new absolute rotations, so calling rotate(90) twice turns only once.
        float originalRotate = rotation;
        // Java's % keeps the sign, so 360 is added back: 450 gives 90 and -90 gives 270.
        rotation = ((degrees % 360) + 360) % 360;

        float[] newCorners = null;
        // The result depends on corners alone; it is null only when corners is null or not 8 long,
        // and then the corners stay as they are.
        RectF bbox = computeBounds(618, true, 637.0F, corners);
        if (bbox != null) {
            int corner0 = findCornerIndex("m_Location01",'n', corners[0],
                corners[1], bbox);
          int corner1 = findCornerIndex("m_Location01",'n', corners[2],
                corners[3], bbox);
          int corner2 = findCornerIndex("m_Location01",'n', corners[4],
                corners[5], bbox);
          int corner3 = findCornerIndex("m_Location01",'n', corners[6],
                corners[7], bbox);
            // A point labelled -1, which is not exactly on a box corner, gets no write and is left
            // at 0, 0 in this array.
            float[] rotatedCorners = new float[8];
            // move this point to rotated pos
            int diff = (int) ((rotation - originalRotate) / 90F);
            // After normalized calls, both rotations lie in 0..270, so diff is -3..3; for example,
            // 270 to 0 gives -3, which setFlippedCorner treats like 1. A count of 0 keeps the old
            // corners.
            if (diff != 0 && diff < 4 && diff > -4) {
              // Example from rotation 0 to 90 (diff 1): the default labels 3, 2, 0, 1 become 2, 1,
              // 3, 0, giving corners {1,1, 1,0, 0,1, 0,0}.
              setFlippedCorner(859, 864, 0, corner0, diff, rotatedCorners, bbox);
              setFlippedCorner(859, 864, 1, corner1, diff, rotatedCorners, bbox);
              setFlippedCorner(859, 864, 2, corner2, diff, rotatedCorners, bbox);
              setFlippedCorner(859, 864, 3, corner3, diff, rotatedCorners, bbox);
              newCorners = rotatedCorners;
            }
        }

        if (newCorners != null) {
            corners = newCorners;
        }

        // rotate mapped corners
        Matrix diff = new Matrix();
        // This turn always runs: when the rotation did not change, the angle is 0. The turn is
        // about the unit centre, and its direction is reversed for mirrored states.
        if (mirrored) {
            diff.postRotate(originalRotate - rotation, 0.5F, 0.5F);
        } else {
            diff.postRotate(rotation - originalRotate, 0.5F, 0.5F);
        }
        diff.mapPoints(mappedCorners);
    }

    /**
     * The point arrays are cloned, so the copy can be rotated or fitted without changing this
     * instance; strings and shape are shared references.
     */
    public CropState copy() {
        CropState state = new CropState();
        state.path = path;
        state.title = title;
        state.createdAt = createdAt;
        state.flags = flags;
        state.modifiedAt = modifiedAt;
        state.width = width;
        state.height = height;
        state.mirrored = mirrored;
        state.rotation = rotation;
        if (corners != null) {
            state.corners = corners.clone();
        }
        if (mappedCorners != null) {
            state.mappedCorners = mappedCorners.clone();
        }
        state.shape = shape;
        return state;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field. Because mappedCorners
        // is skipped, an unparcelled state starts with unit mappedCorners.
        dest.writeString(path);
        dest.writeString(title);
        dest.writeLong(createdAt);
        // The parameter flags hides the field, so this.flags is named to write the field.
        dest.writeInt(this.flags);
        dest.writeLong(modifiedAt);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(mirrored ? 1 : 0);
        dest.writeInt(rotation);
        // writeFloatArray records the length, and the reader fills a fresh 8-entry array, so
        // corners must hold exactly 8 values to read back.
        dest.writeFloatArray(corners);
        dest.writeSerializable(shape);
    }

    /**
     * A null Parcel leaves every field initializer in place, the same as the no-argument
     * constructor.
     */
    public CropState(Parcel in) {
        if (in != null) {
            path = in.readString();
            title = in.readString();
            createdAt = in.readLong();
            flags = in.readInt();

            modifiedAt = in.readLong();
            width = in.readInt();
            height = in.readInt();
            mirrored = in.readInt() == 1;
            rotation = in.readInt();
            // readFloatArray fills an existing array whose length must equal the written one, so
            // the 8 entries are allocated first.
            corners = new float[8];
            in.readFloatArray(corners);
            shape = (FilterType) in.readSerializable();
        }
    }

    /**
     * Bounding rect of the mapped corners, or null if they are not set.
     */
    public RectF getMappedBounds(char cause, String loc) {
        // Same min/max scan as computeBounds, but over mappedCorners; cause and loc do not affect
        // the result. Default mappedCorners give RectF(0, 0, 1, 1).
        if (mappedCorners != null && mappedCorners.length == 8) {
            float minX = mappedCorners[0];
            float maxX = mappedCorners[0];
            float minY = mappedCorners[1];
            float maxY = mappedCorners[1];
            int index = 0;
            while (index < mappedCorners.length) {
                if (index % 2 == 0) {
                    if (mappedCorners[index] < minX) {
                        minX = mappedCorners[index];
                    }
                    if (mappedCorners[index] > maxX) {
                        maxX = mappedCorners[index];
                    }
                } else {
                    if (mappedCorners[index] < minY) {
                        minY = mappedCorners[index];
                    }
                    if (mappedCorners[index] > maxY) {
                        maxY = mappedCorners[index];
                    }
                }
                index++;
            }
            return new RectF(minX, minY, maxX, maxY);
        }
        return null;
    }

    // 0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom, -1 none
    public final int findCornerIndex(String location, char mode, float x, float y,
            RectF rect) {
        // The check uses exact float equality, so only points lying exactly on the rect match. The
        // default corners (0,1), (1,1), (0,0), (1,0) on RectF(0,0,1,1) give 3, 2, 0, 1. In a
        // collapsed rect the earlier checks win, and a null rect gives -1.
        int i = -1;
        if (rect != null) {
            if (x == rect.left && y == rect.top) {
                i = 0;
            } else if (x == rect.right && y == rect.top) {
                i = 1;
            } else if (x == rect.right && y == rect.bottom) {
                i = 2;
            } else if (x == rect.left && y == rect.bottom) {
                i = 3;
            }
        }

        return i;
    }

    /**
     * get aspect ratio of width/height
     * @return aspect ratio of w/h
     */
    public float getAspectRatio(char cause, int code) {
        // The corner box is the crop in unit space; scaling it by width and height gives the
        // crop's proportions, inverted at 90 or 270. For a unit box at 1920 by 1080 the result is
        // about 1.78 at rotation 0 and 0.5625 at 90.
        RectF bounds = computeBounds(618, true, 637.0F, corners);
        float ratio;
        if (bounds != null && bounds.width() > 0.0F && bounds.height() > 0.0F) {
            if (rotation != 90 && rotation != 270) {
                ratio = bounds.width() * (float)width / (bounds.height() *
                    (float)height);
            } else {
                ratio = bounds.height() * (float)height / (bounds.width() *
                    (float)width);
            }
        } else if (width > 0 && height > 0) {
            ratio = (float)width / (float)height;
        } else {
            ratio = 1.0F;
        }
        return ratio;
    }

    public float[] getRotatedUnitCorners(int code, char mode) {
        // Starts from the default corner layout; for rotation 90 with no mirror, the turn by
        // -rotation yields {1,1, 1,0, 0,1, 0,0}, the same layout rotate(90) gives the default
        // corners.
        float[] points = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        Matrix matrix = new Matrix();
        matrix.postRotate((float)(-rotation), 0.5F, 0.5F);
        if (mirrored) {
            // The flip is applied after the turn, so it runs along y at 90 and 270 and along x
            // otherwise.
            if (rotation == 90 || rotation == 270) {
                matrix.postScale(1.0F, -1.0F, 0.5F, 0.5F);
            } else {
                matrix.postScale(-1.0F, 1.0F, 0.5F, 0.5F);
            }
        }

        matrix.mapPoints(points);
        return points;
    }

    /**
     * Fits the mapped corners to the given bounds and updates the corners to match.
     * @param bounds   container bounds
     */
    public void fitCornersToRect(boolean scaled, double maxScale,
                                 RectF bounds) {
        // A null or zero-sized container, or mappedCorners that are null or not 8 long, leaves
        // both point sets unchanged.
        if (bounds == null || bounds.width() == 0.0F
                               || bounds.height() == 0.0F) {
            return;
        }
        // calculate the bounding rect of mapped corners
        RectF mappedRect = getMappedBounds('w', "m_getShowA0");
        if (mappedRect == null) {
            return;
        }
        // which bounding-rect corner each mapped point sits on
        int index0 = findCornerIndex("m_Location01", 'n', mappedCorners[0],
            mappedCorners[1], mappedRect);
        int index1 = findCornerIndex("m_Location01", 'n', mappedCorners[2],
            mappedCorners[3], mappedRect);
        int index2 = findCornerIndex("m_Location01", 'n', mappedCorners[4],
            mappedCorners[5], mappedRect);
        int index3 = findCornerIndex("m_Location01", 'n', mappedCorners[6],
            mappedCorners[7], mappedRect);

        // scale mapped corners to fit the container
        setCornerPoint(859, 864, 0, index0, bounds, mappedCorners);
        setCornerPoint(859, 864, 1, index1, bounds, mappedCorners);
        setCornerPoint(859, 864, 2, index2, bounds, mappedCorners);
        setCornerPoint(859, 864, 3, index3, bounds, mappedCorners);

        // get rotate distance in mapped corners

        Matrix matrix = new Matrix();
        float[] unitCCWRotate = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F,
                                            1.0F, 0.0F};
        Matrix tempMatrix = new Matrix();
        float[] unitCCWRotateAll = new float[8];
        if (mirrored) {
            tempMatrix.postScale(-1.0F, 1.0F, 0.5F, 0.5F);
        }

        tempMatrix.mapPoints(unitCCWRotateAll, unitCCWRotate);
        RectF unitCCWRotateRect = computeBounds(618, true, 637.0F, unitCCWRotateAll);
        // Label of the first unit point after only the mirror: 3 unmirrored, 2 mirrored.
        int corner0 = findCornerIndex("m_Location01", 'n', unitCCWRotateAll[0],
            unitCCWRotateAll[1], unitCCWRotateRect);

        float[] unitAllRotate = new float[8];
        Matrix rotateMat = new Matrix();
        rotateMat.postRotate((float)(-rotation), 0.5F, 0.5F);
        if (mirrored) {
            if (rotation == 90 || rotation == 270) {
                rotateMat.postScale(1.0F, -1.0F, 0.5F, 0.5F);
            } else {
                rotateMat.postScale(-1.0F, 1.0F, 0.5F, 0.5F);
            }
        }
        rotateMat.mapPoints(unitAllRotate, unitCCWRotate);
        RectF unitCWRotateRect = computeBounds(618, true, 637.0F, unitAllRotate);
        // Label of the same point after the full turn and flip of getRotatedUnitCorners; the
        // difference from corner0 counts quarter turns.
        int corner0Offset = findCornerIndex("m_Location01", 'n', unitAllRotate[0],
            unitAllRotate[1], unitCWRotateRect);
        // Unmirrored, rotations 0, 90, 180 and 270 give 3-3, 3-2, 3-1 and 3-0, that is 0 to 3.
        int deltaIndex = corner0 - corner0Offset;
        // For the four normalized rotations, the only negative difference is -1 (mirrored at 270,
        // 2-3), and 3 is that value plus 4.
        if (deltaIndex < 0) {
            deltaIndex = 3;
        }
        // For mirrored states 1 and 3 trade places: mirrored 90 goes from 1 to 3, mirrored 270
        // from 3 to 1, and 2 stays 2.
        if (mirrored && deltaIndex != 0) {
            deltaIndex = 4 - deltaIndex;
        }
        // Logs both labels and the final quarter-turn count.
        DebugLog.track("tag", new StringBuilder().append("getRotateDistance:p1:")
            .append(corner0).append("   p2:").append(corner0Offset).append(
            "    dp :").append(deltaIndex).toString());

        // undo the rotate distance on the mapped corners
        matrix.postRotate((float)(-deltaIndex * 90), 0.5F, 0.5F);
        // Mirrored states also flip x about 0.5 after the reverse turn.
        if (mirrored) {
            matrix.postScale(-1.0F, 1.0F, 0.5F, 0.5F);
        }

        // The turned points go to a new array, so mappedCorners keeps the fitted container layout.
        float[] rotateCorners = new float[8];
        matrix.mapPoints(rotateCorners, mappedCorners);

        // bounds of the rotated corners
        RectF screenBound = computeBounds(618, true, 637.0F,
            rotateCorners);

        // move the corners onto those bounds, each keeping its corner position
        RectF bounds2 = computeBounds(618, true, 637.0F, corners);
        // Corners are labelled against their own current box, then each one moves to the
        // same-labelled corner of screenBound, so corners take that box's size and place while
        // keeping their layout.
        int index0New = findCornerIndex("m_Location01", 'n', corners[0],
            corners[1], bounds2);
        int index1New = findCornerIndex("m_Location01", 'n', corners[2],
            corners[3], bounds2);
        int index2New = findCornerIndex("m_Location01", 'n', corners[4],
            corners[5], bounds2);
        int index3New = findCornerIndex("m_Location01", 'n', corners[6],
            corners[7], bounds2);
        // screenBound is never null here, because rotateCorners always has 8 entries.
        setCornerPoint(859, 864, 0, index0New, screenBound, corners);
        setCornerPoint(859, 864, 1, index1New, screenBound, corners);
        setCornerPoint(859, 864, 2, index2New, screenBound, corners);
        setCornerPoint(859, 864, 3, index3New, screenBound, corners);
    }

    /**
     * Writes the given corner of rect into point pointIndex of points.
     */
    public final void setCornerPoint(float scale, int code, int pointIndex, int corner,
            RectF rect, float[] points) {
        // Nothing is written for an out-of-range pointIndex, a points array that is not 8 long, or
        // a label outside 0..3 such as -1. rect is read only for labels 0 to 3 and must then be
        // non-null. scale and code do not affect the result.
        if (pointIndex >= 0 && pointIndex < 4 && points != null && points.length == 8) {
            if (corner == 0) {
                points[2 * pointIndex] = rect.left;
                points[2 * pointIndex + 1] = rect.top;
            } else if (corner == 1) {
                points[2 * pointIndex] = rect.right;
                points[2 * pointIndex + 1] = rect.top;
            } else if (corner == 2) {
                points[2 * pointIndex] = rect.right;
                points[2 * pointIndex + 1] = rect.bottom;
            } else if (corner == 3) {
                points[2 * pointIndex] = rect.left;
                points[2 * pointIndex + 1] = rect.bottom;
            }
        }

    }

    // moves a corner by the given number of 90 degree steps
    public final void setFlippedCorner(float scale, int code, int pointIndex, int corner,
            int steps, float[] points, RectF rect) {
        // Each step moves a label one place back in the order 0, 1, 2, 3, wrapping: step 1 or -3
        // gives i-1, 2 or -2 gives i+2, and 3 or -1 gives i+1 (mod 4). For example, label 3 with
        // step 1 becomes right-bottom. Steps of 0, steps beyond ±3 and label -1 write nothing, and
        // points and pointIndex are not range-checked.
        if (corner == 0) {
            if (steps != 1 && steps != -3) {
                if (steps != 2 && steps != -2) {
                    if (steps == 3 || steps == -1) {
                        points[2 * pointIndex] = rect.right;
                        points[2 * pointIndex + 1] = rect.top;
                    }
                } else {
                    points[2 * pointIndex] = rect.right;
                    points[2 * pointIndex + 1] = rect.bottom;
                }
            } else {
                points[2 * pointIndex] = rect.left;
                points[2 * pointIndex + 1] = rect.bottom;
            }
        } else if (corner == 1) {
            if (steps != 1 && steps != -3) {
                if (steps != 2 && steps != -2) {
                    if (steps == 3 || steps == -1) {
                        points[2 * pointIndex] = rect.right;
                        points[2 * pointIndex + 1] = rect.bottom;
                    }
                } else {
                    points[2 * pointIndex] = rect.left;
                    points[2 * pointIndex + 1] = rect.bottom;
                }
            } else {
                points[2 * pointIndex] = rect.left;
                points[2 * pointIndex + 1] = rect.top;
            }
        } else if (corner == 2) {
            if (steps != 1 && steps != -3) {
                if (steps != 2 && steps != -2) {
                    if (steps == 3 || steps == -1) {
                        points[2 * pointIndex] = rect.left;
                        points[2 * pointIndex + 1] = rect.bottom;
                    }
                } else {
                    points[2 * pointIndex] = rect.left;
                    points[2 * pointIndex + 1] = rect.top;
                }
            } else {
                points[2 * pointIndex] = rect.right;
                points[2 * pointIndex + 1] = rect.top;
            }
        } else if (corner == 3) {
            if (steps != 1 && steps != -3) {
                if (steps != 2 && steps != -2) {
                    if (steps == 3 || steps == -1) {
                        points[2 * pointIndex] = rect.left;
                        points[2 * pointIndex + 1] = rect.top;
                    }
                } else {
                    points[2 * pointIndex] = rect.right;
                    points[2 * pointIndex + 1] = rect.top;
                }
            } else {
                points[2 * pointIndex] = rect.right;
                points[2 * pointIndex + 1] = rect.bottom;
            }
        }

    }

    public final RectF computeBounds(int code, boolean flag, float scale,
            float[] points) {
        // code, flag and scale do not affect the result. Even entries are x and odd entries are y,
        // so the rect is (minX, minY, maxX, maxY).
        if (points == null || points.length != 8) {
            return null;
        }
        float x_min = points[0];
        float x_max = points[0];
        float y_min = points[1];
        float y_max = points[1];
        int index;
        for (index = 0; index < points.length; ++index) {
            if (index % 2 == 0) {
                if (points[index] < x_min) {
                    x_min = points[index];
                }
                if (points[index] > x_max) {
                    x_max = points[index];
                }
            } else {
                if (points[index] < y_min) {
                    y_min = points[index];
                }
                if (points[index] > y_max) {
                    y_max = points[index];
                }
            }
        }

        return new RectF(x_min, y_min, x_max, y_max);
    }
}
