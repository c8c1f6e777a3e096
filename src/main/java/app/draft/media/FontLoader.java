package app.draft.media;

import android.content.Context;

import app.media2.TypefaceFile;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fonts a text can use: the system default, every font in the assets folder "fonts", and the
 * fonts already downloaded into the cache folder "picsjoin", each group in name order. fonts are
 * the ones that load now; files are the same records, followed by any online font still to be
 * downloaded.
 */
public class FontLoader {
    public static final String FOLDER = "fonts";
    public static final String CACHE_FOLDER = "picsjoin";
    public Context context;
    public List<TypefaceFile> fonts = new ArrayList<>();
    public List<TypefaceFile> files = new ArrayList<>();

    public FontLoader(Context context) {
        this.context = context;
        TypefaceFile standard = new TypefaceFile();
        standard.setLabel("Default");
        standard.locationType = ResourceItem.LocationType.ASSET;
        standard.assetName = "Default";
        standard.filePath = "";
        fonts.add(standard);
        String[] names = null;
        try {
            names = context.getAssets().list(FOLDER);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                TypefaceFile font = new TypefaceFile();
                font.setLabel(name);
                font.locationType = ResourceItem.LocationType.ASSET;
                font.filePath = FOLDER + "/" + name;
                font.assetName = font.filePath;
                fonts.add(font);
            }
        }
        File[] cached = new File(context.getCacheDir(), CACHE_FOLDER).listFiles();
        if (cached != null) {
            Arrays.sort(cached);
            for (File file : cached) {
                TypefaceFile font = new TypefaceFile();
                font.setLabel(file.getName());
                font.locationType = ResourceItem.LocationType.ONLINE;
                font.filePath = file.getAbsolutePath();
                font.assetName = file.getName();
                fonts.add(font);
            }
        }
        files.addAll(fonts);
    }

    public TypefaceFile get(boolean flag, double weight, int index) {
        return fonts.get(index);
    }

    /**
     * Returns null for an index outside files.
     */
    public TypefaceFile getFile(boolean flag, double weight, int index) {
        return index >= 0 && index < files.size() ? files.get(index) : null;
    }
}
