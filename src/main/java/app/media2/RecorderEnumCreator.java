package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.core.widget.RecorderType;

// Parcelable.Creator for the RecorderType enum, which is written as its ordinal.
public final class RecorderEnumCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Reads the ordinal; the enum's constant order must match the writer, and an out-of-range
        // value throws.
        return RecorderType.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(final int n) {
        return new RecorderType[n];
    }

}
