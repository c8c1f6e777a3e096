package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView;

import app.media.FilterParams;
import app.sticker.CropState;
import app.sticker.StickerBase;
import app.sticker.StickerFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable project snapshot: the editor writes it on export (to the result screen, which hands
 * it to SaverService and VideoRecorder through the "param" extra) and as a draft. The constructor
 * and writeToParcel must read and write the fields in exactly the same order, or every later field
 * is misread.
 */
public class EditorProject extends NoOpHolder implements Parcelable {

    public static final Parcelable.Creator<EditorProject> CREATOR;

    public ArrayList<FilterParams> effects = null;

    public ArrayList<SegmentTrackView.TrackSegment> covers = null;

    public String name;
    /** Where the video is saved. */
    public String outputPath;
    public List<CropState> mediaList;
    public int width;
    public int height;
    public long duration;
    public List<AudioClip> audioClips;
    public ArrayList<StickerBase> stickers;
    public ArrayList<StickerFile> gifStickers;

    static {
        new ParcelCreatorAlt();
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_CkfobZkbkw60=" + "m_Hqfxx_execon_mvkcc_CkfobZkbkw60");
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
        Log.d("UnusedCode", "m_kcc_CkfobZkbkw71=" + "m_kcc_CkfobZkbkw71");
        CREATOR = new ParcelCreator();
    }

    /**
     * A leading int below 1 leaves every field at its default: null lists, zero sizes, null name.
     */
    public EditorProject(Parcel parcel) {
        int flag = parcel.readInt();
        if (flag < 1) {
            return;
        }
        name = parcel.readString();
        outputPath = parcel.readString();
        // Number of mediaList entries. Zero or a negative count leaves mediaList null rather than
        // an empty list.
        flag = parcel.readInt();
        if(flag > 0) {
            if(mediaList == null) {
                mediaList = new ArrayList<>();
            }

            for (int i = 0; i < flag; i++) {
                // 0 marks an Effect, 1 an ImageClip; other entries carry no data
                int type = parcel.readInt();
                if(type == 0) {
                    Effect layer2 = parcel.readParcelable(Effect.class.getClassLoader());
                    mediaList.add(layer2);
                } else if (type == 1) {
                    ImageClip frame = parcel.readParcelable(ImageClip.class.getClassLoader());
                    mediaList.add(frame);
                }
            }
        }

        width = parcel.readInt();
        height = parcel.readInt();
        duration = parcel.readLong();
        audioClips = parcel.createTypedArrayList(AudioClip.CREATOR);
        stickers = parcel.createTypedArrayList(StickerBase.CREATOR);
        gifStickers = parcel.createTypedArrayList(StickerFile.CREATOR);
        effects = parcel.createTypedArrayList(FilterParams.CREATOR);
        covers = parcel.createTypedArrayList(SegmentTrackView.TrackSegment.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The constructor reads this marker first; anything below 1 there makes it skip all the
        // remaining fields.
        parcel.writeInt(1);
        parcel.writeString(name);
        parcel.writeString(outputPath);
        // The count includes entries written as type 2. Those carry no payload, so the reader
        // consumes one int for each and adds nothing to mediaList.
        parcel.writeInt(this.mediaList == null ? 0 : this.mediaList.size());

        if (mediaList != null) {
            for (CropState cropState : mediaList) {
                if (cropState instanceof Effect) {
                    parcel.writeInt(0);
                    parcel.writeParcelable((Effect)cropState, flags);
                } else if (cropState instanceof ImageClip) {
                    parcel.writeInt(1);
                    parcel.writeParcelable((ImageClip)cropState, flags);
                } else {
                    parcel.writeInt(2);
                }
            }
        }

        // From here the order must match the constructor: width, height, duration, then the five
        // typed lists.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.duration);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null.
        parcel.writeTypedList(this.audioClips);
        parcel.writeTypedList(this.stickers);
        parcel.writeTypedList(this.gifStickers);
        parcel.writeTypedList(this.effects);
        parcel.writeTypedList(this.covers);
    }

    public EditorProject() {
    }
}
