/*
 * Parcelable.Creator installed as CropState.CREATOR; it rebuilds instances through
 * CropState(Parcel) and creates CropState arrays.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropStateCreatorB implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return new CropState(source);
  }

  @Override
  public Object[] newArray(int size) {
    return new CropState[size];
  }
}
