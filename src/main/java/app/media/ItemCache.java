package app.media;

import android.content.Context;

import app.sticker.TimingState;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.ResourceItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The background frames a text can sit in. Entry 0 stands for no frame. The others are listed in
 * the asset FRAMES: each names its image, the image's width and height, the box the text is
 * centred in (left, top, width, height, in image pixels) and the colour of the text.
 */
public class ItemCache {
    public static final String FRAMES = "textbg/frames.json";
    public static ItemCache instance;
    public List<TimingState> items = new ArrayList<>();

    public ItemCache(Context context) {
        TimingState none = new TimingState();
        none.setContext(context);
        none.path = "none";
        none.location = ResourceItem.LocationType.RESOURCE;
        none.resId = R.drawable.record_em_ra_yc_stsj;
        items.add(none);
        try {
            InputStream in = context.getAssets().open(FRAMES);
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            in.close();
            JSONArray frames = new JSONArray(new String(data, 0, read, "UTF-8"));
            for (int i = 0; i < frames.length(); i++) {
                JSONObject frame = frames.getJSONObject(i);
                JSONArray box = frame.getJSONArray("box");
                TimingState item = new TimingState();
                item.setContext(context);
                item.path = frame.getString("image");
                item.location = ResourceItem.LocationType.ASSET;
                item.label2 = item.path;
                item.setLocationType(0, 'a', 'a', ResourceItem.LocationType.ASSET);
                item.xOffset = frame.getInt("width");
                item.startOffset = frame.getInt("height");
                item.tilt = box.getInt(0);
                item.widthHint = box.getInt(1);
                item.frameIndex = box.getInt(2);
                item.unitSize = box.getInt(3);
                item.caption = frame.getString("color");
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TimingState getEntry(boolean flag, double weight, int position) {
        return items.get(position);
    }
}
