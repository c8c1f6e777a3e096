/*
 * Parcelable creator that rebuilds StickerBase objects from a Parcel and allocates StickerBase
 * arrays of the requested length.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStickerStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new StickerBase(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new StickerBase[size];
    }
}
