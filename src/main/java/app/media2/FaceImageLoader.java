package app.media2;

import android.content.Context;

import app.media.AssetBitmapLoader;

import app.sticker.StickerCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The face images a text can hold in place of the character "人": every image in the assets
 * folder "face", in name order. One shared instance, made with the application context.
 */
public class FaceImageLoader {
    public static final String FOLDER = "face";
    public static FaceImageLoader instance;
    public List<AssetBitmapLoader> items = new ArrayList<>();

    public static FaceImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new FaceImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public FaceImageLoader(Context context) {
        for (String name : StickerCache.assetNames(context, FOLDER)) {
            items.add(StickerCache.asAsset(new AssetBitmapLoader(), context, FOLDER + "/" + name));
        }
    }

    /**
     * Returns null for a position outside the list.
     */
    public AssetBitmapLoader getItem(boolean flag, double weight, int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
