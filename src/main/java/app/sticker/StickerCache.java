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
        String[] names = null;
        try {
            names = context.getAssets().list(FOLDER);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (names == null) {
            return;
        }
        Arrays.sort(names);
        for (String name : names) {
            LabelBitmapLoader item = new LabelBitmapLoader();
            item.setContext(context);
            item.path = FOLDER + "/" + name;
            item.location = ResourceItem.LocationType.ASSET;
            item.label2 = item.path;
            item.setLocationType(0, 'a', 'a', ResourceItem.LocationType.ASSET);
            stickers.add(item);
        }
    }

    public LabelBitmapLoader loadItem(boolean flag, double weight, int position) {
        return stickers.get(position);
    }
}
