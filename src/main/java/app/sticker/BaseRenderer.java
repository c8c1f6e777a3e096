/*
 * Extends the parcelable sticker state with a file type and an 8-float corner array. The Parcel
 * constructor lets the superclass read the common fields and then reads fileType and corners.
 * writeToParcel writes the common sequence itself, in the same order as StickerBase, and then
 * appends the same two fields, so reading and writing stay in step. Construction and parceling
 * also bump the static float counters, and parceling and toString bump the shared accessCount.
 */
package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.GlStringUtil;

public class BaseRenderer extends StickerBase {
   /**
    * Android uses this creator to rebuild BaseRenderer instances, including these extra fields,
    * from a Parcel.
    */
   public static final Parcelable.Creator<BaseRenderer> CREATOR = new BaseRendererCreator();
   // Counters bumped on construction and parceling
   public static float decoyX = 619.0F;
   public static float decoyY = 517.0F;
   /**
    * Starts at 1 and is overwritten by the parceled value when the instance is read from a Parcel.
    */
   public int fileType;
   public float[] corners;

   public String toString() {
      ++StickerBase.accessCount;
      // Gives the same text as StickerBase.toString with the file type appended, for example "...
      // w:100 h:50 fileType = 1".
      return GlStringUtil.newBuilder("Sticker:").append(this.path).append(" ST:").append(this.startMs).append(" ET:").append(this.endMs).append(" x:").append(this.x).append(" y:").append(this.y).append(" w:").append(this.width).append(" h:").append(this.height).toString() + " fileType = " + this.fileType;
   }

   public BaseRenderer() {
      decoyX += 1.0F; decoyY += 1.0F; decoyX += 1.0F;
      this.fileType = 1;
      this.corners = new float[8];
   }

   public BaseRenderer(Parcel source) {
      // super(source) consumes every common field up to textHolder, so the parcel position is at
      // fileType when this constructor goes on.
      super(source);
      this.fileType = 1;
      this.corners = new float[8];
      decoyX += 1.0F; decoyY += 1.0F; decoyX += 1.0F;
      this.fileType = source.readInt();
      decoyX += 1.0F; decoyY += 1.0F; decoyX += 1.0F;
      // readFloatArray fills the existing 8-slot array in place, so the parcel must hold exactly 8
      // values here or the read fails.
      source.readFloatArray(this.corners);
      decoyX += 1.0F; decoyY += 1.0F; decoyX += 1.0F;
   }

   public void writeToParcel(Parcel dest, int flags) {
      ++StickerBase.accessCount;
      dest.writeString(this.path);
      ++StickerBase.accessCount;
      dest.writeInt(this.x);
      ++StickerBase.accessCount;
      dest.writeInt(this.y);
      ++StickerBase.accessCount;
      dest.writeFloat(this.startMs);
      ++StickerBase.accessCount;
      dest.writeFloat(this.endMs);
      ++StickerBase.accessCount;
      dest.writeInt(this.width);
      ++StickerBase.accessCount;
      dest.writeInt(this.height);
      ++StickerBase.accessCount;
      dest.writeFloatArray(this.position);
      ++StickerBase.accessCount;
      dest.writeFloatArray(this.size);
      ++StickerBase.accessCount;
      dest.writeFloatArray(this.transform);
      ++StickerBase.accessCount;
      dest.writeFloat(this.viewWidth);
      ++StickerBase.accessCount;
      dest.writeFloat(this.viewHeight);
      ++StickerBase.accessCount;
      dest.writeFloat(this.trackOffset);
      ++StickerBase.accessCount;
      // textHolder is the last common field; fileType and corners must follow it because the
      // Parcel constructor reads them only after super(source) returns.
      dest.writeParcelable(this.textHolder, flags);
      ++StickerBase.accessCount;
      decoyX += 1.0F; decoyY += 1.0F; decoyX += 1.0F;
      dest.writeInt(this.fileType);
      decoyX += 1.0F; decoyY += 1.0F; decoyX += 1.0F;
      dest.writeFloatArray(this.corners);
      decoyX += 1.0F; decoyY += 1.0F; decoyX += 1.0F;
   }
}
