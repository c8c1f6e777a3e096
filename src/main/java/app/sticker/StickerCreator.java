/*
 * Parcelable creator that rebuilds a StickerBase from a Parcel and makes StickerBase arrays of the
 * requested size.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public final class StickerCreator implements Parcelable.Creator {
   public Object createFromParcel(Parcel source) {
      return new StickerBase(source);
   }

   public Object[] newArray(int size) {
      return new StickerBase[size];
   }
}
