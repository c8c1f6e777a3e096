/*
 * Timed media clip built on CropState. It adds a start/end window, a source type and id, and a
 * volume. copy() duplicates both the CropState fields and its own fields. The Parcel constructor
 * reads the superclass fields first and then its own, in the same order writeToParcel writes them.
 * getModifiedAt returns the clip's span, endTime minus startTime.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.sticker.CropState;

public class Effect extends CropState implements Parcelable {

    public long startTime = 0;
    /**
     * -1 means no end has been set. The first call to getModifiedAt replaces it with modifiedAt.
     */
    public long endTime = -1;
    public int sourceType;
    public int sourceId;
    public float volume = 1f;

    /**
     * Only the last argument is applied. Values outside 0..1 become 1, so 1.5 becomes 1 while 0.3
     * is kept.
     */
    public void setVolume(boolean overlay, int index, float baseVolume, float volume) {
        this.volume = volume < 0 || volume > 1 ? 1 : volume;
    }

    @Override
    public CropState copy() {
        Effect res = new Effect();
        res.startTime = startTime;
        res.endTime = endTime;
        res.volume = volume;
        res.sourceType = sourceType;
        res.sourceId = sourceId;

        res.path = path;
        res.modifiedAt = modifiedAt;
        res.title = title;
        res.createdAt = createdAt;
        res.flags = flags;
        res.width = width;
        res.height = height;
        res.mirrored = mirrored;
        res.rotation = rotation;

        // Each array is cloned so the copy gets its own array instead of sharing the original's.
        if (corners != null)
            res.corners = corners.clone();

        if (mappedCorners != null)
            res.mappedCorners = mappedCorners.clone();

        res.shape = shape;
        return res;
    }

    @Override
    public long getModifiedAt() {
        // This has a side effect: endTime is overwritten here. With startTime 2000, endTime -1 and
        // modifiedAt 10000, endTime becomes 10000 and the call returns 8000.
        if (endTime == -1) {
            endTime = this.modifiedAt;
        }
        return endTime - startTime;
    }

    /**
     * The read order must match writeToParcel exactly, or every later field is misread.
     */
    public Effect(Parcel parcel) {
        super(parcel);
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        this.sourceType = parcel.readInt();
        this.sourceId = parcel.readInt();
        this.volume = parcel.readFloat();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeInt(this.sourceType);
        parcel.writeInt(sourceId);
        parcel.writeFloat(this.volume);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Effect() {
    }

    /**
     * Parcel.readParcelable looks up this field when EditorProject restores its Effect entries.
     */
    public static final Parcelable.Creator<Effect> CREATOR = new EffectCreator();

    static {
        new EffectCreatorAlt();
    }
}
