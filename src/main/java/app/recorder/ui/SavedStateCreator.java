package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.module.editor.widget.view.MeasuredSizeView;

/**
 * Parcelable creator that rebuilds MeasuredSizeView.SavedState from a parcel and allocates typed
 * arrays of it.
 */
public final class SavedStateCreator implements Parcelable.Creator<MeasuredSizeView.SavedState> {
    @Override
    public MeasuredSizeView.SavedState createFromParcel(Parcel parcel) {
        return new MeasuredSizeView.SavedState(parcel);
    }

    @Override
    public MeasuredSizeView.SavedState[] newArray(int size) {
        return new MeasuredSizeView.SavedState[size];
    }
}
