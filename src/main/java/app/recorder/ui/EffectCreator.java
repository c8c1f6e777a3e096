/*
 * Parcelable creator that rebuilds an Effect from a parcel and allocates Effect arrays;
 * Effect.CREATOR uses it.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class EffectCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Effect(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new Effect[size];
    }
}
