package app.sticker;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.recorder.ui.RecorderParcel;
import app.util.GlStringUtil;

/**
 * Parcelable sticker state: an image sticker of an exported project. path is its PNG, drawn at x, y
 * (top-left) with width by height in output pixels from startMs to endMs. position, size and
 * transform are its three matrices in preview pixels and viewWidth by viewHeight that preview, so
 * a draft can rebuild it; trackOffset is its place on its track and textHolder the text of a text
 * sticker. The order in writeToParcel and in the Parcel constructor must match exactly.
 * BaseRenderer writes the same sequence and then appends its own fields.
 */
public class StickerBase extends EmptyMarker implements Parcelable {
   public String path;
   public float startMs;
   public float endMs;
   public int x;
   public int y;
   public int width;
   public int height;
   public float[] position;
   public float[] size;
   public float[] transform;
   /**
    * bitmap is never parcelled, so it is null after unparcelling.
    */
   public Bitmap bitmap;
   public float viewWidth;
   public float viewHeight;
   public float trackOffset;
   public RecorderParcel textHolder;
   public static final Parcelable.Creator<StickerBase> CREATOR;

   /**
    * Returns 0 because the parcel holds no file descriptors.
    */
   public int describeContents() {
      ++accessCount;
      return 0;
   }

   public String toString() {
      ++accessCount;
      return GlStringUtil.newBuilder("Sticker:").append(this.path).append(" ST:").append(this.startMs).append(" ET:").append(this.endMs).append(" x:").append(this.x).append(" y:").append(this.y).append(" w:").append(this.width).append(" h:").append(this.height).toString();
   }

   /**
    * Write order: path, x, y, startMs, endMs, width, height, three 9-float matrices, viewWidth,
    * viewHeight, trackOffset, textHolder. textHolder may be null; writeParcelable then writes a
    * null marker.
    */
   public void writeToParcel(Parcel dest, int flags) {
      ++accessCount;
      dest.writeString(this.path);
      ++accessCount;
      dest.writeInt(this.x);
      ++accessCount;
      dest.writeInt(this.y);
      ++accessCount;
      dest.writeFloat(this.startMs);
      ++accessCount;
      dest.writeFloat(this.endMs);
      ++accessCount;
      dest.writeInt(this.width);
      ++accessCount;
      dest.writeInt(this.height);
      ++accessCount;
      dest.writeFloatArray(this.position);
      ++accessCount;
      dest.writeFloatArray(this.size);
      ++accessCount;
      dest.writeFloatArray(this.transform);
      ++accessCount;
      dest.writeFloat(this.viewWidth);
      ++accessCount;
      dest.writeFloat(this.viewHeight);
      ++accessCount;
      dest.writeFloat(this.trackOffset);
      ++accessCount;
      dest.writeParcelable(this.textHolder, flags);
      ++accessCount;
   }

   /**
    * Defaults are set first, but every one of them except bitmap is then read from the parcel.
    * Each matrix must have been written with length 9, or readFloatArray throws.
    */
   public StickerBase(Parcel source) {
      this.y = 0;
      this.width = 0;
      this.position = new float[9];
      this.startMs = -1.0F;
      this.height = 0;
      this.size = new float[9];
      this.x = 0;
      this.endMs = -1.0F;
      this.bitmap = null;
      this.transform = new float[9];
      ++accessCount;
      this.path = source.readString();
      ++accessCount;
      this.x = source.readInt();
      ++accessCount;
      this.y = source.readInt();
      ++accessCount;
      this.startMs = source.readFloat();
      ++accessCount;
      this.endMs = source.readFloat();
      ++accessCount;
      this.width = source.readInt();
      ++accessCount;
      this.height = source.readInt();
      ++accessCount;
      source.readFloatArray(this.position);
      ++accessCount;
      source.readFloatArray(this.size);
      ++accessCount;
      source.readFloatArray(this.transform);
      ++accessCount;
      this.viewWidth = source.readFloat();
      ++accessCount;
      this.viewHeight = source.readFloat();
      ++accessCount;
      this.trackOffset = source.readFloat();
      ++accessCount;
      // Uses RecorderParcel's class loader so its class can be resolved while reading.
      this.textHolder = (RecorderParcel)source.readParcelable(RecorderParcel.class.getClassLoader());
      ++accessCount;
   }

   /**
    * Defaults: x, y, width and height 0, start and end times -1, three zeroed 9-float matrices,
    * and viewWidth, viewHeight and trackOffset at 0.
    */
   public StickerBase() {
      ++accessCount;
      this.y = 0;
      this.width = 0;
      this.position = new float[9];
      this.startMs = -1.0F;
      this.height = 0;
      this.size = new float[9];
      this.x = 0;
      this.endMs = -1.0F;
      this.bitmap = null;
      this.transform = new float[9];
   }

   static {
      new ParcelableStickerStateCreator();
      Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execo0=").append(1406.0).toString());
      Log.d("UnusedCode", new StringBuilder().append("m_n_mvkcc_WfF1=").append(1344).toString());
      Log.d("UnusedCode", new StringBuilder().append("m_snoySwkqo502=").append(1345.0F).toString());
      Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_ex0=").append('o').toString());
      Log.d("UnusedCode", new StringBuilder().append("m_econ_mvk1=").append(true).toString());
      Log.d("UnusedCode", new StringBuilder().append("m_cc_WfFsn2=").append(true).toString());
      Log.d("UnusedCode", new StringBuilder().append("m_oySwkqo63=").append(1074).toString());
      // CREATOR is assigned only in this initializer, and accessCount starts from 498 rather than
      // 0.
      CREATOR = new StickerCreator();
      accessCount = 498;
   }

   // Bumped on each constructor, parcel and toString call
   public static int accessCount;
}
