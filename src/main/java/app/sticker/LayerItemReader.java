/*
 * Second Parcelable creator for LayerItem that fills a no-arg instance field by field. It reads in
 * the same order that LayerItem.writeToParcel writes: the two RectF values first, then the six
 * ints.
 */
package app.sticker;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public final class LayerItemReader implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        OverlayLayer.LayerItem layerItem = new OverlayLayer.LayerItem();
        // Drawable and owner are not in the parcel, so an item read here has neither and draws
        // nothing until both are set again.
        layerItem.bounds = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
        layerItem.rect = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
        layerItem.type = parcel.readInt();
        layerItem.layer = parcel.readInt();
        layerItem.zOrder = parcel.readInt();
        layerItem.flags = parcel.readInt();
        layerItem.opacity = parcel.readInt();
        layerItem.order = parcel.readInt();
        return layerItem;
    }

    @Override
    public Object[] newArray(int size) {
        return new OverlayLayer.LayerItem[size];
    }
}
