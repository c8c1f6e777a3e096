/*
 * Second Parcelable creator that works the same way: it reads a RecorderParcel from a Parcel and
 * allocates typed arrays.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecorderParcelCreatorB implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new RecorderParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new RecorderParcel[i];
    }
}
