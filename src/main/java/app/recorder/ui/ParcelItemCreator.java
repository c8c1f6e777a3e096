package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.app.ui.edit.widget.SegmentTrack;

/**
 * Rebuilds SegmentTrack.TrackSegment items from a Parcel.
 */
public final class ParcelItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new SegmentTrack.TrackSegment(in);
    }

    /**
     * Returns a TrackSegment array so typed arrays can be unparcelled.
     */
    @Override
    public Object[] newArray(int size) {
        return new SegmentTrack.TrackSegment[size];
    }

}
