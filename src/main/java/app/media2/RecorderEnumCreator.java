package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_LUZKnqyjwYduj;

// Parcelable.Creator for the Recorder_em_LUZKnqyjwYduj enum, which is written as its ordinal.
public final class RecorderEnumCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Reads the ordinal; the enum's constant order must match the writer, and an out-of-range
        // value throws.
        return Recorder_em_LUZKnqyjwYduj.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(final int n) {
        return new Recorder_em_LUZKnqyjwYduj[n];
    }

}
