/*
 * Carries filter settings across a Parcel and turns them into a live filter. The Parcel
 * constructor and writeToParcel must keep the same field order, and CREATOR rebuilds instances
 * through that constructor. instantiateFilter creates the filter from targetClass, or from
 * className when targetClass is null. It then hands this object to the filter through
 * attachSession, so the filter keeps a reference to these params.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

import app.sticker.RecorderLogger;

public class FilterParams extends ResourceItem implements Parcelable {
    public static final Parcelable.Creator<FilterParams> CREATOR;

    static {
        // The first creator is built and discarded, and only FilterParamsCreatorB is published as
        // CREATOR; both rebuild instances through the Parcel constructor.
        new FilterParamsCreatorA();
        CREATOR = new FilterParamsCreatorB();
    }

    public int index;
    public Class targetClass;
    public float scale;
    public int count;
    public int flags;
    public int mode;
    public long stamp;
    public long offset;
    public String className;
    public float amount;

    /**
     * payload is neither written to nor read from the Parcel, so after a round trip it is null.
     */
    public Object payload;

    public String text;

    @Override
    public String getPath(String key, char suffix) {
        return this.text;
    }

    @Override
    public void configure(String path, char nimg, String value) {
        this.text = value;
    }


    /**
     * A value of -1 marks mode, offset and index as unset, and scale starts at 1; text and payload
     * stay null.
     */
    public FilterParams() {
        this.className = null;
        this.stamp = 0;
        this.count = 0;
        this.mode = -1;
        this.targetClass = null;
        this.offset = -1;
        this.amount = 0;
        this.index = -1;
        this.flags = 0;
        this.scale = 1.0f;
        this.payload = null;
    }

    /**
     * Reads must follow the order in writeToParcel exactly, because a Parcel carries no field
     * names; any reordering shifts every later value.
     */
    public FilterParams(Parcel parcel) {
        this.className = parcel.readString();
        this.stamp = parcel.readLong();
        this.offset = parcel.readLong();
        this.flags = parcel.readInt();
        this.count = parcel.readInt();
        this.amount = parcel.readFloat();
        this.index = parcel.readInt();
        this.text = parcel.readString();
        this.mode = parcel.readInt();
        this.scale = parcel.readFloat();
        this.targetClass = (Class) parcel.readSerializable();
    }


    public RecorderLogger instantiateFilter() {
        try {
            Class targetClass;
            // If both targetClass and className are null, Class.forName throws, the catch prints
            // the trace and the method returns null.
            if (this.targetClass != null) {
                targetClass = this.targetClass;
            } else {
                targetClass = Class.forName(this.className);
            }

            Class<RecorderLogger> classRecorderLogger = RecorderLogger.class;
            // newInstance needs an accessible no-argument constructor, and an instance that is not
            // a RecorderLogger falls through to return null.
            Object instance = targetClass.newInstance();
            if (classRecorderLogger.isInstance(instance)) {
                RecorderLogger logger = classRecorderLogger.cast(instance);
                logger.logMetrics(584.0D, 554.0D, 584.0D,
                        this.flags,
                        this.count,
                        this.scale,
                        this.amount);
                logger.attachSession(882, 'q', this);
                return logger;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.className);
        parcel.writeLong(this.stamp);
        parcel.writeLong(this.offset);
        parcel.writeInt(this.flags);
        parcel.writeInt(this.count);
        parcel.writeFloat(this.amount);
        parcel.writeInt(this.index);
        parcel.writeString(this.text);
        parcel.writeInt(this.mode);
        parcel.writeFloat(this.scale);
        parcel.writeSerializable(this.targetClass);
    }
}
