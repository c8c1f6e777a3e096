package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView;

/**
 * Parcelable creator that rebuilds SegmentTrackView.TrackSegment from a parcel and allocates typed
 * arrays of it.
 */
public final class SavedStateCreator implements Parcelable.Creator<SegmentTrackView.TrackSegment> {
    @Override
    public SegmentTrackView.TrackSegment createFromParcel(Parcel parcel) {
        return new SegmentTrackView.TrackSegment(parcel);
    }

    @Override
    public SegmentTrackView.TrackSegment[] newArray(int size) {
        return new SegmentTrackView.TrackSegment[size];
    }
}
