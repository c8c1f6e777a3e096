package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gif sticker of an exported project. path is the gif, read from a file (sourceType 1) or an
 * asset (sourceType 0); it shows from startMs to endMs. position, size and transform are the
 * sticker's three matrices in preview pixels and viewWidth by viewHeight the preview they refer
 * to, so a draft can rebuild the sticker; trackOffset is its place on the sticker track. vertices
 * are its four corners in GL coordinates (bottom-left, bottom-right, top-left, top-right), where
 * the recorder draws it. The Parcel constructor reads the fields in the order writeToParcel writes
 * them.
 */
public class StickerFile implements Parcelable {
    public String path;
    public int sourceType = 1;
    public float startMs;
    public float endMs;
    public float[] position;
    public float[] size;
    public float[] transform;
    public float[] vertices;
    public int viewWidth;
    public int viewHeight;
    public float trackOffset = -1.0F;

    public static final Parcelable.Creator<StickerFile> CREATOR = new ParcelableFilterStateCreator();

    public StickerFile() {
    }

    public StickerFile(Parcel in) {
        path = in.readString();
        sourceType = in.readInt();
        startMs = in.readFloat();
        endMs = in.readFloat();
        position = in.createFloatArray();
        size = in.createFloatArray();
        transform = in.createFloatArray();
        vertices = in.createFloatArray();
        viewWidth = in.readInt();
        viewHeight = in.readInt();
        trackOffset = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(sourceType);
        dest.writeFloat(startMs);
        dest.writeFloat(endMs);
        dest.writeFloatArray(position);
        dest.writeFloatArray(size);
        dest.writeFloatArray(transform);
        dest.writeFloatArray(vertices);
        dest.writeInt(viewWidth);
        dest.writeInt(viewHeight);
        dest.writeFloat(trackOffset);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
