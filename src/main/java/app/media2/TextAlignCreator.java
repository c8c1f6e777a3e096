/*
 * Parcelable creator that rebuilds a TEXTALIGN constant from an int ordinal.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.widget.text.TextDrawer;

public final class TextAlignCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // An int outside the range of values() throws ArrayIndexOutOfBoundsException.
        return TextDrawer.TEXTALIGN.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int i) {
        return new TextDrawer.TEXTALIGN[i];
    }
}
