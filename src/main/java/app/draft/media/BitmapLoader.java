/*
 * Static helpers that decode Bitmaps from app assets, raw resources or a file on external storage,
 * and scale a bitmap to fit a square. Each loader returns null instead of throwing when its source
 * cannot be opened or decoded. loadBitmapSafely opens its file through openExternalStream and
 * retries at reduced size if the full decode runs out of memory.
 */
package app.draft.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util.GlStringUtil;

public class BitmapLoader extends EmptyStubD {

    public static char tick = 'd';

    static {
        StringBuilder builder = GlStringUtil.logAndBuild("m_Hqfxx_ex0=", 'o', "UnusedCode", "m_econ_mvk1=", true,
                "UnusedCode", "m_cc_Lsdwk2=");
        builder.append(1064.0D);
        Log.d("UnusedCode", builder.toString());
        builder = new StringBuilder();
        builder.append("m_zEdsvc503=").append(979.0F);
        Log.d("UnusedCode", builder.toString());
        builder = new StringBuilder();
        builder.append("m_Hqfxx_execon_mvkcc_LsdwkzEdsvc70=").append(3433.0F);
        Log.d("UnusedCode", builder.toString());
    }

    public static float floatCounter = 301;


    /**
     * try-with-resources closes the asset stream even when decoding fails; decodeStream itself
     * returns null for data it cannot decode.
     */
    public static Bitmap loadBitmapFromAssets(Resources resources, String assetName) {
        tick = (char) (tick + '\001');
        floatCounter = (floatCounter + 1.0F);
        tick = (char) (tick + '\001');
        tick = (char) (tick + '\001');
        floatCounter = (floatCounter + 1.0F);
        tick = (char) (tick + '\001');
        Bitmap bitmap = null;
        try (InputStream stream = resources.getAssets().open(assetName)) {
            tick = (char) (tick + '\001');
            floatCounter = (floatCounter + 1.0F);
            tick = (char) (tick + '\001');
            bitmap = BitmapFactory.decodeStream(stream);
            tick = (char) (tick + '\001');
            floatCounter = (floatCounter + 1.0F);
            tick = (char) (tick + '\001');
            tick = (char) (tick + '\001');
            floatCounter = (floatCounter + 1.0F);
            tick = (char) (tick + '\001');
        } catch (IOException exception) {
            exception.printStackTrace();
            tick =(char)(tick+'\001');
            floatCounter +=1.0F;
            tick = (char) (tick + '\001');
        }
        return bitmap;
    }

    /**
     * The stream is closed only after a normal decode; an IOException from close is printed and
     * the decoded bitmap is still returned.
     */
    public static Bitmap loadBitmapFromRaw(Resources resources, int resourceId) {
        Bitmap bitmap = null;
        try {
            InputStream stream = resources.openRawResource(resourceId);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap loadBitmapSafely(Context context, String path) {
        Bitmap bitmap = null;
        try {
            InputStream stream = openExternalStream(path);
            if (stream == null) {
                return bitmap;
            }
            try {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                try {
                    stream.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
            return bitmap;
        } catch (OutOfMemoryError error) {
            // Full-size decoding ran out of memory: retry below at a quarter of the size
        }
        // The file is reopened because the first stream was used and closed. inSampleSize 4 keeps
        // every fourth pixel in each dimension, so a 4000x3000 image decodes to 1000x750, about a
        // sixteenth of the memory.
        try {
            InputStream stream = openExternalStream(path);
            if (stream != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                try {
                    bitmap = BitmapFactory.decodeStream(stream, null, options);
                } finally {
                    stream.close();
                }
            }
            return bitmap;
        } catch (Exception exception) {
            exception.printStackTrace();
            return bitmap;
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            return bitmap;
        }
    }


    /**
     * Returns null when the storage state is not "mounted" or the file cannot be opened; path must
     * be non-null. Any occurrence of the storage root in path is removed and the rest is rebuilt
     * under the root, so absolute and root-relative paths reach the same file.
     */
    public static InputStream openExternalStream(String path) {
        if (!Environment.getExternalStorageState().equals("mounted"))
            return null;
        String root = Environment.getExternalStorageDirectory().getPath();
        String relative = path;
        if (path.contains(root))
            relative = path.replace(root, "");
        File file = new File(GlStringUtil.concat(root, "//", relative));
        try {
            return new FileInputStream(file);
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the smaller of the two ratios so the whole image fits in a size-by-size square with its
     * aspect ratio kept: 800x400 with size 200 gives ratios 0.25 and 0.5, so 0.25 applies and the
     * result is 200x100. Smaller images are scaled up, and filtering smooths the result.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX = (float) size / width;
        float scaleY = (float) size / height;
        if (scaleX >= scaleY)
            scaleX = scaleY;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleX);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

    }
}
