package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for BaseRenderer: reads the StickerBase fields, then the file type and corners.
 */
public final class BaseRendererCreator implements Parcelable.Creator<BaseRenderer> {
    @Override
    public BaseRenderer createFromParcel(Parcel source) {
        return new BaseRenderer(source);
    }

    @Override
    public BaseRenderer[] newArray(int size) {
        return new BaseRenderer[size];
    }
}
