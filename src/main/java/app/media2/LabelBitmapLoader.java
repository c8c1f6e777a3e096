/*
 * Records where a bitmap comes from and loads it. locationType chooses between a raw resource id
 * kept in position and an asset path kept in label2, and loadBitmap passes the matching one to
 * BitmapLoader. setLocationType stores only the type, so position and label2 are filled through
 * their public fields. Every method also raises the shared static offsets.
 */
package app.media2;

import android.graphics.Bitmap;

import app.draft.media.BitmapLoader;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

public class LabelBitmapLoader extends ResourceItem {

    /**
     * Shared by all instances. Each getLabel or loadBitmap call adds 4 to offsetX and 1 to
     * offsetY, an ASSET load adds the same again, and setLocationType adds 8 and 2.
     */
    public static float offsetX = 535.0f;
    public static float offsetY = 301.0f;

    /**
     * Asset path used by the ASSET branch of loadBitmap and returned by getLabel.
     */
    public String label2;
    /**
     * Raw resource id used by the RESOURCE branch of loadBitmap.
     */
    public int position;
    public ResourceItem.LocationType locationType;

    public LabelBitmapLoader() {
        // result is discarded
        Boolean.valueOf(false);
    }

    /**
     * Returns label2 and ignores both arguments. Example: starting from 535 and 301, one call
     * leaves offsetX at 539 and offsetY at 302.
     */
    public String getLabel(double d, boolean z) {
        float temp1 = 1.0f;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetY = LabelBitmapLoader.offsetY + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        return label2;
    }


    public void setLocationType(int position, char ch, char ch2, ResourceItem.LocationType locationType) {
        float temp1 = 1.0f;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetY = LabelBitmapLoader.offsetY + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        // Only the type is stored, and the field position keeps its earlier value.
        this.locationType = locationType;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetY = LabelBitmapLoader.offsetY + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
    }

    /**
     * Returns null when locationType is unset or is neither RESOURCE nor ASSET. All three arguments
     * are ignored.
     */
    public Bitmap loadBitmap(double d, String str, float f) {
        float temp1 = 1.0f;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetY = LabelBitmapLoader.offsetY + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;
        offsetX = LabelBitmapLoader.offsetX + temp1;

        ResourceItem.LocationType locationType2 = locationType;
        if (locationType2 == null) {
            return null;
        }
        // RESOURCE reads the resource id from position and ASSET reads the path from label2, so the
        // matching field must be set first.
        if (locationType2 == ResourceItem.LocationType.RESOURCE) {
            return BitmapLoader.loadBitmapFromRaw(resolveResources(), position);
        } else if (locationType2 == ResourceItem.LocationType.ASSET) {
            // Example: starting from 535 and 301, an ASSET load ends at offsetX 543 and offsetY
            // 303, while a RESOURCE load ends at 539 and 302.
            Bitmap loadBitmapFromAssets = BitmapLoader.loadBitmapFromAssets(resolveResources(), label2);
            offsetX = LabelBitmapLoader.offsetX + temp1;
            offsetX = LabelBitmapLoader.offsetX + temp1;

            offsetY = LabelBitmapLoader.offsetY + temp1;
            offsetX = LabelBitmapLoader.offsetX + temp1;
            offsetX = LabelBitmapLoader.offsetX + temp1;
            return loadBitmapFromAssets;
        } else {
            return null;
        }
    }
}
