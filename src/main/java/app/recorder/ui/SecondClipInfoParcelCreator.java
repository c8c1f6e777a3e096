/*
 * Creator that AudioClip exposes as CREATOR; it rebuilds clips through the parcel constructor and
 * allocates AudioClip arrays.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class SecondClipInfoParcelCreator
        implements android.os.Parcelable.Creator
{

    public Object createFromParcel(Parcel parcel)
    {
        return new AudioClip(parcel, null);
    }

    public Object[] newArray(int i)
    {
        return new AudioClip[i];
    }
}
