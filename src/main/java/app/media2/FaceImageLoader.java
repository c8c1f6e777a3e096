package app.media2;

import android.content.Context;

import app.media.AssetBitmapLoader;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
            AssetBitmapLoader item = new AssetBitmapLoader();
            item.setContext(context);
            item.path = FOLDER + "/" + name;
            item.location = ResourceItem.LocationType.ASSET;
            item.label2 = item.path;
            item.setLocationType(0, 'a', 'a', ResourceItem.LocationType.ASSET);
            items.add(item);
        }
    }

    /**
     * Returns null for a position outside the list.
     */
    public AssetBitmapLoader getItem(boolean flag, double weight, int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
