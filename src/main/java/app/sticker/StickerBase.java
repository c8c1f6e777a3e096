package app.sticker;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.recorder.ui.RecorderParcel;
import app.util.GlStringUtil;

/**
 * Parcelable sticker state. The order in writeToParcel and in the Parcel constructor must match
 * exactly. BaseRenderer writes the same sequence and then appends its own fields.
 */
public class StickerBase extends BaseSticker implements Parcelable {
   public String name;
   public float startTime;
   public float endTime;
   public int x;
   public int y;
   public int width;
   public int height;
   public float[] matrixA;
   public float[] matrixB;
   public float[] matrixC;
   /**
    * bitmap is never parcelled, so it is null after unparcelling.
    */
   public Bitmap bitmap;
   public float alpha;
   public float scale;
   public float depth;
   public RecorderParcel extra;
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
      return GlStringUtil.newBuilder("Sticker:").append(this.name).append(" ST:").append(this.startTime).append(" ET:").append(this.endTime).append(" x:").append(this.x).append(" y:").append(this.y).append(" w:").append(this.width).append(" h:").append(this.height).toString();
   }

   /**
    * Write order: name, x, y, startTime, endTime, width, height, three 9-float matrices, alpha,
    * scale, depth, extra. extra may be null; writeParcelable then writes a null marker.
    */
   public void writeToParcel(Parcel dest, int flags) {
      ++accessCount;
      dest.writeString(this.name);
      ++accessCount;
      dest.writeInt(this.x);
      ++accessCount;
      dest.writeInt(this.y);
      ++accessCount;
      dest.writeFloat(this.startTime);
      ++accessCount;
      dest.writeFloat(this.endTime);
      ++accessCount;
      dest.writeInt(this.width);
      ++accessCount;
      dest.writeInt(this.height);
      ++accessCount;
      dest.writeFloatArray(this.matrixA);
      ++accessCount;
      dest.writeFloatArray(this.matrixB);
      ++accessCount;
      dest.writeFloatArray(this.matrixC);
      ++accessCount;
      dest.writeFloat(this.alpha);
      ++accessCount;
      dest.writeFloat(this.scale);
      ++accessCount;
      dest.writeFloat(this.depth);
      ++accessCount;
      dest.writeParcelable(this.extra, flags);
      ++accessCount;
   }

   /**
    * Defaults are set first, but every one of them except bitmap is then read from the parcel.
    * Each matrix must have been written with length 9, or readFloatArray throws.
    */
   public StickerBase(Parcel source) {
      this.y = 0;
      this.width = 0;
      this.matrixA = new float[9];
      this.startTime = -1.0F;
      this.height = 0;
      this.matrixB = new float[9];
      this.x = 0;
      this.endTime = -1.0F;
      this.bitmap = null;
      this.matrixC = new float[9];
      ++accessCount;
      this.name = source.readString();
      ++accessCount;
      this.x = source.readInt();
      ++accessCount;
      this.y = source.readInt();
      ++accessCount;
      this.startTime = source.readFloat();
      ++accessCount;
      this.endTime = source.readFloat();
      ++accessCount;
      this.width = source.readInt();
      ++accessCount;
      this.height = source.readInt();
      ++accessCount;
      source.readFloatArray(this.matrixA);
      ++accessCount;
      source.readFloatArray(this.matrixB);
      ++accessCount;
      source.readFloatArray(this.matrixC);
      ++accessCount;
      this.alpha = source.readFloat();
      ++accessCount;
      this.scale = source.readFloat();
      ++accessCount;
      this.depth = source.readFloat();
      ++accessCount;
      // Uses RecorderParcel's class loader so its class can be resolved while reading.
      this.extra = (RecorderParcel)source.readParcelable(RecorderParcel.class.getClassLoader());
      ++accessCount;
   }

   /**
    * Defaults: position and size 0, start and end times -1, three zeroed 9-float matrices, and
    * alpha, scale and depth at 0.
    */
   public StickerBase() {
      ++accessCount;
      this.y = 0;
      this.width = 0;
      this.matrixA = new float[9];
      this.startTime = -1.0F;
      this.height = 0;
      this.matrixB = new float[9];
      this.x = 0;
      this.endTime = -1.0F;
      this.bitmap = null;
      this.matrixC = new float[9];
   }

   static {
      new StickerBootstrap();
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
