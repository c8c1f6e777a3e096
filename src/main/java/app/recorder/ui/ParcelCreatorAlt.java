/*
 * A second Parcelable creator, with the same code as ParcelCreator, that restores EditorProject
 * instances from a Parcel and sizes EditorProject arrays.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreatorAlt implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new EditorProject(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new EditorProject[size];
    }

}
