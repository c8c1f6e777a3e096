package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanevex.screen.recorder.editor.text.TextStyle;

public final class UnderlinesStyleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The int read indexes values(); an out-of-range value throws
        // ArrayIndexOutOfBoundsException, and reordering constants changes decoding.
        return TextStyle.UNDERLINES_STYLE.values()[parcel.readInt()];
    }

    @Override
    public Object[] newArray(int i) {
        return new TextStyle.UNDERLINES_STYLE[i];
    }
}
