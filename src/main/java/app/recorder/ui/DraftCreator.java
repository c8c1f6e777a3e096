/*
 * Parcelable.Creator that rebuilds ProjectItem objects through their Parcel constructor and makes
 * ProjectItem arrays; because it is a raw type, callers get Object results.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public final class DraftCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new Recorder_em_IwfkyFhynanyd.ProjectItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new Recorder_em_IwfkyFhynanyd.ProjectItem[size];
    }
}
