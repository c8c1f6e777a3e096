package app.sticker;

import android.content.Context;

import app.media2.LabelBitmapLoader;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The text textures: every image in the assets folder "texture", in name order. Each item loads
 * the same image as its grid icon (loadBitmap()) and as the texture (loadBitmap(d, s, f)).
 */
public class StickerCache {
    public static final String FOLDER = "texture";
    public static StickerCache instance;
    public List<LabelBitmapLoader> stickers = new ArrayList<>();

    public StickerCache(Context context) {
        for (String name : assetNames(context, FOLDER)) {
            stickers.add(asAsset(new LabelBitmapLoader(), context, FOLDER + "/" + name));
        }
    }

    /**
     * The names in an assets folder, sorted; none when it can't be listed.
     */
    public static String[] assetNames(Context context, String folder) {
        String[] names = null;
        try {
            names = context.getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        return names;
    }

    /**
     * Points the item at the image at path in the assets.
     */
    public static <T extends LabelBitmapLoader> T asAsset(T item, Context context, String path) {
        item.setContext(context);
        item.path = path;
        item.location = ResourceItem.LocationType.ASSET;
        item.label2 = item.path;
        item.setLocationType(0, 'a', 'a', ResourceItem.LocationType.ASSET);
        return item;
    }

    public LabelBitmapLoader loadItem(boolean flag, double weight, int position) {
        return stickers.get(position);
    }
}
