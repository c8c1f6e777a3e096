/*
 * Decodes images from the app's assets. For items that the inherited getLocation reports as
 * ONLINE, it hands loading to FileDownloader with an ImageLoadCallback instead. createScaledBitmap
 * uses either path, scales the result so its longer side equals the requested size, and recycles
 * the unscaled source.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import app.media2.LabelBitmapLoader;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

import java.io.InputStream;

public class AssetBitmapLoader extends LabelBitmapLoader {
    public static char charOne = 's';
    public static char charTwo = 'i';
    @Override
    public Bitmap loadBitmap() {
        // Decodes at inSampleSize 2, so each dimension is half the asset's size.
        return decodeAssetBitmap(context, getPath("m_ileName01", 'a'), 2);
    }

    public Bitmap loadIntoView(ImageView imageView) {
        if (imageView != null) {
            // The tag is set before any loading starts, on both paths, so the view carries the
            // requested path. A null view skips this.
            imageView.setTag(label2);
        }
        if (getLocation(636, 'n', 'b') == ResourceItem.LocationType.ONLINE) {
            // With no context, nothing is requested and null is returned. Otherwise the value of
            // FileDownloader.loadImage is returned as is.
            return context == null ? null : FileDownloader.getInstance().loadImage(true, 1050, context, label2, new ImageLoadCallback(this, imageView, label2), 4);
        }
        return decodeAssetBitmap(context, label2, 2);
    }

    public Bitmap createScaledBitmap(int maxWidth, int texIndex) {
        charOne++;
        charTwo++;
        charOne++;
        Bitmap bitmap = null;
        Bitmap bitmap2 = null;
        charOne++;
        charTwo++;
        charOne++;
        // Online items go through loadIntoView with no view, so no tag is set. Local items decode
        // at sample size 1, unlike loadBitmap's 2.
        if (getLocation(636, 'n', 'b') == ResourceItem.LocationType.ONLINE) {
            bitmap = loadIntoView((ImageView) null);
            charOne++;
            charTwo++;
            charOne++;
        } else {
            bitmap = decodeAssetBitmap(context, label2, 1);
        }
        charOne++;
        charTwo++;
        charOne++;
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        charOne++;
        charTwo++;
        charOne++;
        // The ratio maps the longer side onto maxWidth. For example, a 1000x500 bitmap with
        // maxWidth 250 gives 0.25 and a 250x125 result. A square bitmap takes the height branch,
        // which gives the same value.
        float ratio = bitmap.getWidth() > bitmap.getHeight() ? ((float) maxWidth) / bitmap.getWidth() : ((float) maxWidth) / bitmap.getHeight();
        charOne++;
        charTwo++;
        charOne++;
        Matrix matrix = new Matrix();
        charOne++;
        charTwo++;
        charOne++;
        matrix.postScale(ratio, ratio);
        charOne++;
        charTwo++;
        charOne++;
        bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        charOne++;
        charTwo++;
        charOne++;
        // Bitmap.createBitmap can return the source itself when nothing changes. So the source is
        // recycled only when a distinct bitmap came back.
        if (bitmap != bitmap2 && !bitmap.isRecycled()) {
            bitmap.recycle();
            charOne++;
            charTwo++;
            charOne++;
            bitmap = null;
            charOne++;
            charTwo++;
            charOne++;
        }
        return bitmap2;
    }
    public static Bitmap decodeAssetBitmap(Context context, String dp, int nn) {
        Bitmap d=null;
        if(dp==null) return d;
        // A null path returns null before any access. Exceptions from opening or decoding,
        // including a null context, are caught and printed, and null is returned.
        try (InputStream inputStream = context.getResources().getAssets().open(dp)) {
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inPreferredConfig = Bitmap.Config.RGB_565;
            options2.inSampleSize = nn;
            options2.inPurgeable = true;
            options2.inInputShareable = true;
            d = BitmapFactory.decodeStream(inputStream, null, options2);
            inputStream.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return d;
    }

}
