/*
 * Serves as FilterParams.CREATOR, rebuilding each instance through the Parcel constructor and
 * allocating FilterParams arrays of the requested length.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterParamsCreatorB implements Parcelable.Creator<FilterParams> {
    public FilterParamsCreatorB() {
    }

    @Override
    public FilterParams createFromParcel(Parcel parcel) {
        return new FilterParams(parcel);
    }

    @Override
    public FilterParams[] newArray(int i) {
        return new FilterParams[i];
    }
}
