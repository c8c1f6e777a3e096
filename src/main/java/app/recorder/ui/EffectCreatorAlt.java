/*
 * Behaves like EffectCreator: builds an Effect from a parcel and makes Effect arrays. Effect's
 * static block instantiates it.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class EffectCreatorAlt implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Effect(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new Effect[size];
    }
}
