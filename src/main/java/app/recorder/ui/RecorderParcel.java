/*
 * Copies a text style between processes. writeToParcel reads fields and getters of the held
 * TextDrawer, plus the process-wide ConfigStore map, into a fixed sequence of slots. The Parcel
 * constructor reads that sequence back into a new TextDrawer and into ConfigStore. Adding,
 * removing or reordering a slot on one side needs the same change on the other. Image files go
 * through getShareDir, so both sides need the same external storage.
 */
package app.recorder.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.quanevex.screen.recorder.widget.text.TextDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.sticker.OverlayLayer;
import app.sticker.TimingState;
import app.media.ConfigStore;
import app.util.GlStringUtil;

/**
 * Flattens a TextDrawer into a Parcel and rebuilds it. Bitmaps do not travel in the parcel: they
 * are saved as image files under the share directory, and only their paths are written.
 */
public class RecorderParcel extends BlankHolder implements Parcelable {

  /**
   * The style being parcelled; writeToParcel accepts it as null, and the Parcel constructor always
   * replaces it with a new TextDrawer.
   */
  public TextDrawer style;

  public RecorderParcel(TextDrawer style) {
    this.style = style;
  }
  public static final Parcelable.Creator<RecorderParcel> CREATOR;
  static{
    new RecorderParcelCreatorA();
    Log.d("UnusedCode","m_Hqfxx_execo0=" + 1406.0);
    Log.d("UnusedCode","m_n_mvkcc_Doh1=" + 1368);
    Log.d("UnusedCode","m_dNbkgCkfob52=" + 1278);
    Log.d("UnusedCode","m_Hqfxx_exe0=" + 1196.0);
    Log.d("UnusedCode","m_con_mvkcc1=" + 1200);
    Log.d("UnusedCode","m__DohdNbkg2=" + 1118.0);
    Log.d("UnusedCode","m_Ckfob60123=" + true);
    // Android finds this static field by name when unparcelling, so it must be set before any
    // RecorderParcel is read; it holds the B creator, not the A instance built above.
    CREATOR = new RecorderParcelCreatorB();
  }
  @Override
  public int describeContents() {
    // No file descriptors are written; images travel only as path strings.
    return 0;
  }

  /**
   * Returns the hidden .tmpb folder under the external storage root and creates it if absent;
   * mkdir makes only that last folder, and the returned path has no trailing slash, so callers
   * append '/'.
   */
  public static String getShareDir() {
    String path = Environment.getExternalStorageDirectory().getPath() + "/.tmpb/";

    File dir = new File(path);
    if (!dir.exists()) {
      dir.mkdir();
    }
    return dir.getAbsolutePath();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    // With a null style every slot is still written, using null, empty, white or zero defaults, so
    // the reader's fixed sequence stays aligned.
    out.writeParcelable(style != null ? style.textAlign : null, flags);
    out.writeParcelable(style != null ? style.shadowAlign : null, flags);
    out.writeParcelable(style != null ? style.getUnderlineStyle(1213,1190) : null, flags);
    out.writeString(style != null ? style.getText(932.0,'e') : "");
    out.writeInt(style != null ? style.getColor() : Color.WHITE);

    // Stays empty when there is no style; the reader then decodes no file, leaves texture null and
    // sets no shader.
    String sharePath = "";
    if (style != null) {
      String shareName = GlStringUtil.builder("share_").append(System.currentTimeMillis()).toString();
      // If this texture is null, compress throws, the catch logs it and the path is still written,
      // so the reader just finds no image.
      Bitmap bitmap = style.getTexture(true,"m_getSha0");
      sharePath = getShareDir() + "/" + shareName;

      FileOutputStream fos = null;
      try {
        fos = new FileOutputStream(sharePath);
        // JPEG at quality 100 keeps detail but drops any alpha channel of the texture.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (fos != null) {
          try {
            fos.close();
          } catch (Exception ignored) {
          }
        }
      }
    }
    // Written whether or not the save succeeded, so the number of slots never depends on file I/O.
    out.writeString(sharePath);

    out.writeParcelable((style != null ? style.contentRect : null), flags);
    out.writeParcelableArray((style != null ? style.charBounds : null), flags);
    out.writeParcelableArray((style != null ? style.getLineBounds(2125) : null), flags);
    // Count first, then the array: the reader sizes a String array from this count before
    // readStringArray fills it, so the two must agree; null lines give 0 and an empty array.
    out.writeInt((style != null && style.getLines(1080, 1069)  != null) ? style.getLines(1080, 1069)  .length : 0);
    out.writeStringArray((style != null && style.getLines(1080, 1069) != null) ? style.getLines(1080, 1069) : new String[0]);
    // Booleans travel as 1 or 0, and the reader compares with 1.
    out.writeInt((style != null && style.isSingleLine(860,true)  == true) ? 1 : 0);
    out.writeInt((style != null && style.isMultiLine(403,571,true,'d',572) == true) ? 1 : 0);
    out.writeInt((style != null && style.italic == true) ? 1 : 0);
    // Slots are matched only by position: some are written from getters and read into plain
    // fields, e.g. the value of measureLineStep lands in shadowDx and getLeftMargin's in
    // leftMargin.
    out.writeInt(style != null ? style.getShadowRadius("m_sShadow01",true) : 0);
    out.writeInt(style != null ? style.measureLineStep("m_hadow01",'p') : 0);
    out.writeInt(style != null ? style.shadowDy : 0);
    out.writeInt(style != null ? style.strokeWidth : 0);
    out.writeInt(style != null ? style.lineSpacing : 0);
    out.writeInt(style != null ? style.getLetterSpacing(1165,1188) : 0);
    out.writeInt(style != null ? style.getTextLength(980,'u') : 0);
    out.writeInt(style != null ? style.spacing : 0);
    out.writeInt(style != null ? style.offsetX : 0);
    out.writeInt(style != null ? style.getLeftMargin('f',"m_getSideTrace0") : 0);
    out.writeInt(style != null ? style.outlineWidth : 0);
    out.writeInt(style != null ? style.getAscent(1249,1238) : 0);
    out.writeInt(style != null ? style.maxWidth : 0);
    out.writeInt((style != null && style.hasBackground(true,'e',true) == true) ? 1 : 0);
    out.writeInt(style != null ? style.backgroundWidth : 0);
    out.writeInt(style != null ? style.backgroundHeight : 0);
    out.writeInt(style != null ? style.paddingLeft : 0);
    out.writeInt(style != null ? style.paddingTop : 0);
    out.writeInt(style != null ? style.paddingRight : 0);
    out.writeInt(style != null ? style.paddingBottom : 0);


    // Two label strings; the reader always makes a new TimingState, storing the first through
    // setLabel and the second in label2, so even a missing backgroundState comes back as a new
    // TimingState.
    out.writeString(style != null && style.backgroundState != null ? style.backgroundState.label3 : "");
    out.writeString(style != null && style.backgroundState != null ? style.backgroundState.getLabel(1022,true) : "");

    out.writeParcelable((style != null && style.boundsHelper != null ? style.boundsHelper.getBounds("m_ntentRect01",'o') : null), flags);

    // Item count, then two slots per item, a path followed by the item itself; the reader loops
    // over them count times.
    out.writeInt(style != null && style.boundsHelper != null && style.boundsHelper.items != null ? style.boundsHelper.items.size() : 0);
    if (style != null && style.boundsHelper != null && style.boundsHelper != null && style.boundsHelper.items != null){
      for (int i = 0; i < style.boundsHelper.items.size(); i++){
        // the index keeps file names apart when items are written within the same millisecond
        String shareName = GlStringUtil.builder("d_").append(System.currentTimeMillis()).append("_").append(i).toString();
        Drawable drawable = style.boundsHelper.items.get(i).drawable;
        String sharePath1 = getShareDir() + "/" + shareName;

        try {
          // Each drawable is rendered at its intrinsic size into an ARGB bitmap and saved as PNG,
          // which keeps transparency; a drawable with no intrinsic size makes createBitmap throw,
          // so no file is made for that item.
          Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bitmap);
          drawable.draw(canvas);
          try (FileOutputStream fos = new FileOutputStream(sharePath1)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        // Path and item are written even when rendering failed, keeping two slots per item; the
        // reader then drops that item.
        out.writeString(sharePath1);
        out.writeParcelable(style.boundsHelper.items.get(i), flags);

      }
    }

    out.writeInt(style != null && style.boundsHelper != null ? style.boundsHelper.paint.getAlpha() : 255);

    // The ConfigStore values go along as a count and key/value int pairs, and the reader puts each
    // pair into the receiving process's store.
    Map<Integer, Integer> map = ConfigStore.getInstance().values;
    out.writeInt(map != null ? map.size() : 0);
    if (map != null) {
      for (Integer key : map.keySet()) {
        out.writeInt(key);
        out.writeInt(map.get(key));
      }
    }
    // One text size is written, and the reader applies it to both paint and strokePaint.
    out.writeFloat(style != null ? style.paint.getTextSize() : 0);
    out.writeInt(style != null ? style.strokePaint.getColor() : Color.WHITE);
    out.writeString(style != null ? style.fontPath : "");
    out.writeString(style != null ? style.fontUrl : "");
    out.writeInt(style != null ? style.fontSource : 0);
  }

  /**
   * Always builds a fresh TextDrawer and reads the slots in exactly the order writeToParcel wrote
   * them.
   */
  public RecorderParcel(Parcel in) {
    style = new TextDrawer();

    // Each read passes the class loader of the expected type so readParcelable can find that
    // type's CREATOR.
    style.textAlign = (TextDrawer.TEXTALIGN) in.readParcelable(TextDrawer.TEXTALIGN.class.getClassLoader());
    style.shadowAlign = (TextDrawer.SHADOWALIGN) in.readParcelable(TextDrawer.SHADOWALIGN.class.getClassLoader());
    style.underlineStyle = (TextDrawer.UNDERLINES_STYLE) in.readParcelable(TextDrawer.UNDERLINES_STYLE.class.getClassLoader());

    style.text = in.readString();
    style.color = in.readInt();
    // The color field and the paint are both set from the one slot.
    style.paint.setColor(style.color);

    String texturePath = in.readString();

    Bitmap image = null;
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // inScaled false stops density scaling, so the texture decodes at the size it was saved.
      options.inScaled = false;
      image = BitmapFactory.decodeFile(texturePath, options);
    } catch (Exception e) {
    }

    style.texture = image;
    if (style.texture != null && !style.texture.isRecycled()) {
      // A decoded texture fills the text through a mirror-tiled shader on paint; when nothing
      // decoded, no shader is set.
      BitmapShader imageShader = new BitmapShader(style.texture, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
      style.paint.setShader(imageShader);
    }

    style.contentRect = in.readParcelable(Rect.class.getClassLoader());
    // readParcelableArray yields Parcelable[], which can't be cast to Rect[] as a whole, so
    // elements are copied one by one; a null array leaves the field as the new TextDrawer set it.
    Parcelable[] charBounds = in.readParcelableArray(Rect.class.getClassLoader());
    if (charBounds != null) {
      style.charBounds = new Rect[charBounds.length];
      for (int i = 0; i < charBounds.length; i++) {
        style.charBounds[i] = (Rect) charBounds[i];
      }
    }
    Parcelable lineBounds[] = in.readParcelableArray(Rect.class.getClassLoader());
    if (lineBounds != null) {
      style.lineBounds = new Rect[lineBounds.length];
      for (int i = 0; i < lineBounds.length; i++) {
        style.lineBounds[i] = (Rect) lineBounds[i];
      }
    }

    style.lines = new String[in.readInt()];
    in.readStringArray(style.lines);

    style.singleLine = in.readInt() == 1;
    style.multiLine = in.readInt() == 1;
    style.italic = in.readInt() == 1;
    style.shadowRadius = in.readInt();
    style.shadowDx = in.readInt();
    style.shadowDy = in.readInt();
    // Runs only after shadowRadius, shadowDx and shadowDy are read, passing the align from the
    // second slot.
    style.setShadowAlign(2215,style.shadowAlign);
    style.strokeWidth = in.readInt();
    style.strokePaint.setStrokeWidth(style.strokeWidth);
    style.lineSpacing = in.readInt();
    style.letterSpacing = in.readInt();
    style.textLength = in.readInt();
    style.spacing = in.readInt();
    style.offsetX = in.readInt();
    style.leftMargin = in.readInt();
    style.outlineWidth = in.readInt();
    style.ascent = in.readInt();
    style.maxWidth = in.readInt();
    style.hasBackground = in.readInt() == 1;
    style.backgroundWidth = in.readInt();
    style.backgroundHeight = in.readInt();
    style.paddingLeft = in.readInt();
    style.paddingTop = in.readInt();
    style.paddingRight = in.readInt();
    style.paddingBottom = in.readInt();

    style.backgroundState = new TimingState();
    style.backgroundState.setLabel(true, in.readString());
    style.backgroundState.label2 = in.readString();

    style.boundsHelper.bounds = in.readParcelable(Rect.class.getClassLoader());
    int size = in.readInt();
    for (int i = 0; i < size; i++){
      String path = in.readString();
      Bitmap bmp = null;
      try {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        bmp = BitmapFactory.decodeFile(path,options);

      } catch (Exception e){}
      // the item is always read so the parcel stays in step with what was written
      OverlayLayer.LayerItem item = in.readParcelable(OverlayLayer.LayerItem.class.getClassLoader());
      // An undecodable image drops its item, as does a null item, so the list can end shorter than
      // size: with 3 written and one file gone, 2 are added.
      if (bmp == null || bmp.isRecycled())continue;
      Drawable drawable = new BitmapDrawable(bmp);
      if(item != null) {
        item.drawable = drawable;
        style.boundsHelper.items.add(item);
      }
    }
    style.boundsHelper.setAlpha(in.readInt());

    int len = in.readInt();
    for(int i = 0; i < len; i ++){
      int key = in.readInt();
      int value = in.readInt();
      // Each pair goes into the receiving process's ConfigStore, not into style.
      ConfigStore.getInstance().putValue(true, key , value);
    }
    float textSize = in.readFloat();
    style.paint.setTextSize(textSize);
    style.strokePaint.setTextSize(textSize);
    style.strokePaint.setColor(in.readInt());
    style.fontPath = in.readString();
    style.fontUrl = in.readString();
    style.fontSource=in.readInt();
  }



}
