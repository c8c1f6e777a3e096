/*
 * Parcelable CropState subtype whose copy returns another ImageClip with the same field values,
 * and whose parceling is left entirely to CropState; CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.sticker.CropState;

public class ImageClip extends CropState implements android.os.Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CropState copy() {
        // The array fields are cloned below so the copy can change its corners without touching
        // this one; the other fields are assigned as they are.
        CropState state = new ImageClip();
        state.path = path;
        state.title = title;
        state.createdAt = createdAt;
        state.flags = flags;
        state.modifiedAt = modifiedAt;
        state.width = width;
        state.height = height;
        state.mirrored = mirrored;
        state.rotation = rotation;
        if (corners != null)
            state.corners = corners.clone();
        if (mappedCorners != null)
            state.mappedCorners = mappedCorners.clone();
        state.shape = shape;
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    // Parcelable 接口所需的字段
    public static final Parcelable.Creator<ImageClip> CREATOR;

    static {
        // Only the ImageClipCreatorB instance is kept as CREATOR.
        new ImageClipCreatorA();
        CREATOR = new ImageClipCreatorB();
    }

    // 默认构造方法
    public ImageClip() {

    }

    public ImageClip(Parcel in) {
        super(in);
    }
}
