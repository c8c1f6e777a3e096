/*
 * Holds the single shared list of store music clips, loaded from a remote JSON feed through
 * MusicCache. loadMusicList registers an IconCallback for the cache key. It then requests the feed
 * again when the stored expiry says the data is stale, or parses the cached JSON at once.
 * parseMusicJson rebuilds musicList, and on any parse failure it saves an expiry of 0 under the
 * key that a request saves 24 hours under. handleResponse passes fetched JSON text to the same
 * parser.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.media2.MusicCache;
import app.recorder.ui.AudioClip;
import app.util.GlStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicStore extends Placeholder4 {
    public List<AudioClip> musicList = new ArrayList<>();
    public boolean useVlogHost = false;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WecsmNkdkGbkzzob50=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc0=" + 2143.0f);
        Log.d("UnusedCode", "m__WecsmNkdkGbkzzob61=" + 2034);
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_Wecsm1=" + "m__mvkcc_Wecsm1");
        Log.d("UnusedCode", "m_NkdkGbkzzob72=" + 1430.0);
    }

    public static MusicStore instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static MusicStore getInstance() {
        if (instance == null) {
            synchronized (MusicStore.class) {
                if (instance == null) {
                    instance = new MusicStore();
                }
            }
        }
        return instance;
    }


    public void loadMusicList(Context context) {
        final String KEY = "key_music_json";
        final MusicCache cache = MusicCache.of(context);

        // IconCallback receives this store, the cache and the context before any request is made.
        cache.fetch(752.0, "m_heCall1", 847.0f, KEY, new IconCallback(this, cache, context));

        String url;

        if (useVlogHost) {
            // nextInt(5) + 1 picks a host number from 1 to 5 at random on each call.
            url = GlStringUtil.join("http://s", new Random().nextInt(5) + 1, ".materials.example/Material_library/public/V1/VLogMaker/getGroupAudio?statue=1");
        } else {
            url = "http://s3.materials.example/Material_library/public/V1/ScreenRecorder/getGroupAudio?statue=2";
        }

        MusicCache.callCount++;
        SharedPreferences sp = context.getSharedPreferences("net_api_max_age", Context.MODE_PRIVATE);
        MusicCache.callCount++;

        // Both stored values default to -1 when they have never been saved.
        long cacheTime = sp.getLong("key_music_expires" + "_now", -1);
        MusicCache.callCount++;
        long maxAge = sp.getLong("key_music_expires" + "_max_age", -1);
        MusicCache.callCount++;

        // The cached list is stale when no max age is stored or it has run out
        boolean needsUpdate;
        if (maxAge != -1) {
            long now = System.currentTimeMillis();
            MusicCache.callCount++;
            // Example: with a save time T and a max age of 86,400,000 ms, the data stays fresh
            // until T plus one day and counts as stale from exactly that moment.
            needsUpdate = (cacheTime + maxAge) <= now;
        } else {
            needsUpdate = true;
        }

        if (needsUpdate) {
            MusicCache.callCount++;
            SharedPreferences sp2 = context.getSharedPreferences("net_api_max_age", Context.MODE_PRIVATE);
            MusicCache.callCount++;
            // Re-reads the same max-age key, so the flag equals maxAge != -1 above. request gets 1
            // when a max age was stored and 0 when it was not.
            boolean maxAgeMsStored = sp2.getLong("key_music_expires" + "_max_age", -1) != -1;
            MusicCache.callCount++;

            if (maxAgeMsStored) {
                cache.request(1681.0f, url, 1, KEY);
            } else {
                cache.request(1681.0f, url, 0, KEY);
            }

            // A lifetime of 24 * 60 * 60 * 1000 = 86,400,000 ms is saved when the request is
            // issued, before its result is known.
            cache.save('d', 1056, context, "key_music_expires", 24 * 60 * 60 * 1000L);
        } else {
            String json = cache.read(KEY);
            // With fresh data the list is built on this thread from the cached JSON.
            parseMusicJson(1201.0f, json, context);
        }
    }


    public final void parseMusicJson(float unused, String json, Context context) {
        // Clearing first means a failed parse leaves the list empty, or holding only the clips
        // read before the error.
        musicList.clear();
        try {
            JSONObject root = new JSONObject(json);
            // Any status other than 1 leaves the list empty without resetting the expiry.
            if (root.getInt("status") == 1) {
                JSONArray entries = root.getJSONArray("data");
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject group = entries.getJSONObject(i);
                    JSONArray musics = group.getJSONArray("conf");
                    for (int j = 0; j < musics.length(); j++) {
                        JSONObject mclip = musics.getJSONObject(j).getJSONObject("material");
                        AudioClip audioClip = new AudioClip();
                        audioClip.name = getStringOrEmpty(mclip, "album");
                        audioClip.path = getStringOrEmpty(mclip, "name");
                        // time is in seconds, so "90" becomes 90000 ms. A null time gives an empty
                        // string, which makes Integer.valueOf throw and sends control to the
                        // catch.
                        audioClip.setDuration(Integer.valueOf(getStringOrEmpty(mclip, "time")) * 1000);
                        audioClip.label = getStringOrEmpty(mclip, "data_url");
                        // Marks clips from this feed; MusicDownloadManager compares index with 33.
                        audioClip.index = 33;
                        musicList.add(audioClip);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MusicCache.of(context).save('d', 1056, context, "key_music_expires", 0L);
        } catch (Throwable t) {
            t.printStackTrace();
            MusicCache.of(context).save('d', 1056, context, "key_music_expires", 0L);
        }
    }

    public final String getStringOrEmpty(JSONObject obj, String key) throws JSONException {
        // isNull is true both for a missing key and for a JSON null, and both give an empty
        // string.
        if (obj.isNull(key)) {
            return "";
        }
        return obj.getString(key);
    }

    public static void handleResponse(final MusicStore musicStore, float unused, final String s, final Context context) {
        musicStore.parseMusicJson(unused, s, context);
    }
}
