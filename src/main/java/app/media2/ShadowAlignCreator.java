/*
 * Rebuilds a TextDrawer.SHADOWALIGN constant from the ordinal read from a parcel. An ordinal
 * outside the constants throws ArrayIndexOutOfBoundsException.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.widget.text.TextDrawer;

public final class ShadowAlignCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return TextDrawer.SHADOWALIGN.values()[source.readInt()];
    }

    @Override
    public Object[] newArray(int size) {
        return new TextDrawer.SHADOWALIGN[size];
    }
}
