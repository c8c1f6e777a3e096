/*
 * Parcelable creator that rebuilds StickerFile objects from a Parcel and allocates StickerFile
 * arrays of the requested size.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFilterStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new StickerFile(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new StickerFile[size];
    }
}
