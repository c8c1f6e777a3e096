/*
 * Parcelable creator that rebuilds an UNDERLINES_STYLE constant from an int ordinal.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.widget.text.TextDrawer;

public final class UnderlinesStyleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // An int outside the range of values() throws ArrayIndexOutOfBoundsException.
        return TextDrawer.UNDERLINES_STYLE.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int i) {
        return new TextDrawer.UNDERLINES_STYLE[i];
    }
}
