package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.app.ui.screens.activity.WorksActivity;

/**
 * Parcelable creator for ProjectItem. Each item is rebuilt through the ProjectItem(Parcel)
 * constructor.
 */
public final class DraftCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new WorksActivity.ProjectItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new WorksActivity.ProjectItem[size];
    }
}
