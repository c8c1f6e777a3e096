/*
 * Parcelable creator for OverlayLayer.LayerItem: it rebuilds each item through the Parcel
 * constructor and allocates typed arrays for bulk unparceling.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public final class LayerItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new OverlayLayer.LayerItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new OverlayLayer.LayerItem[size];
    }
}
