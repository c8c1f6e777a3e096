/*
 * Parcelable creator for AudioClip that rebuilds one clip through its parcel constructor and
 * allocates arrays of clips.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClipInfoParcelCreator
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
