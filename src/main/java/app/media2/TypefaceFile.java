/*
 * Describes a font resource by its location type and path, and builds a Typeface from it. Asset
 * fonts load through the context's AssetManager unless the label is Default, and online fonts load
 * from filePath on disk. Every failure, and any null or other location type, gives null.
 */
package app.media2;

import android.content.Context;
import android.graphics.Typeface;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

import java.io.File;

//字体文件
public class TypefaceFile extends ResourceItem {

    public String assetName;

    public LocationType locationType;

    public String filePath;

    /**
     * True only when filePath is set and a file or directory exists at that path.
     */
    public boolean exists2(double width, boolean check) {
        if(filePath == null)
            return false;

        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }

        return false;
    }

    public Typeface createTypeface(double width, float scale, Context context) {


        if (locationType == null) {
            return null;
        }

        if(locationType == LocationType.ASSET) {
            try
            {
                if ("Default".equals(getLabel())) {
                    return Typeface.DEFAULT;
                } else {
                    // filePath is used as the path inside the assets.
                    return Typeface.createFromAsset(context.getAssets(), filePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }else if(locationType == LocationType.ONLINE) {

            if(filePath == null)
                return null;

            try
            {
                // Catching Throwable also turns errors from an unreadable font file into null.
                return Typeface.createFromFile(filePath);
            } catch (Throwable e) {
                return null;
            }

        }

        return null;
    }

}
