/*
 * Parcelable creator that rebuilds an EditorProject from a Parcel and allocates EditorProject
 * arrays of the requested size.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new EditorProject(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new EditorProject[size];
    }
}
