/*
 * Parcelable.Creator that rebuilds CropState through its Parcel constructor and creates CropState
 * arrays of the requested size.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropStateCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return new CropState(source);
  }

  @Override
  public Object[] newArray(int size) {
    return new CropState[size];
  }
}
