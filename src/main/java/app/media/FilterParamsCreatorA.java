/*
 * Rebuilds FilterParams through its Parcel constructor and sizes arrays for the Parcelable
 * framework; FilterParams only constructs this creator and then discards it.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterParamsCreatorA implements Parcelable.Creator<FilterParams> {
    public FilterParamsCreatorA() {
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
