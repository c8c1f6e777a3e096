/*
 * Parcelable.Creator for SegmentTrackView.TrackSegment that passes the Parcel straight to the
 * TrackSegment constructor.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView;

/**
 * Rebuilds SegmentTrackView.TrackSegment items from a Parcel.
 */
public final class ParcelItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new SegmentTrackView.TrackSegment(in);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a TrackSegment array of the given size, every slot null.
        return new SegmentTrackView.TrackSegment[size];
    }

}
