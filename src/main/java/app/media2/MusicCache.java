package app.media2;

import android.content.Context;
import android.content.SharedPreferences;

import app.recorder.ui.UrlFetchTask;
import app.recorder.ui.UrlRequest;
import app.sticker.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * Network JSON cache: fetches a feed in the background, keeps its last body under a key and the
 * time it was stored with its max age, and hands new bodies to the callback registered for the
 * key (JsonCacheCallback does the delivery).
 */
public class MusicCache {

    public static int callCount;

    public static int counter;

    public static MusicCache instance;

    public final Context context;

    public final Map<String, Callback> map = new HashMap<>();

    public MusicCache(Context context) {
        this.context = context;
    }

    /**
     * One cache per process, holding the application context of the first caller.
     */
    public static MusicCache of(Context context) {
        if (instance == null) {
            synchronized (MusicCache.class) {
                if (instance == null) {
                    instance = new MusicCache(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static Map<String, Callback> getMap(MusicCache cache) {
        return cache.map;
    }

    /**
     * Registers the callback that receives the bodies fetched for key.
     */
    public void fetch(double unused, String tag, float unused2, String key, Callback callback) {
        map.put(key, callback);
    }

    /**
     * Fetches url on a worker thread; the result comes back on this thread's Looper, and mode
     * picks how the body is saved (see JsonCacheCallback).
     */
    public void request(float unused, String url, int mode, String key) {
        UrlRequest request = new UrlRequest(url);
        request.callback = new JsonCacheCallback(this, key, mode);
        TaskExecutor.getExecutor().execute(new UrlFetchTask(request));
    }

    /**
     * Stores, under prefix, the time of this call (prefix_now) and how long from then the saved
     * body counts as fresh (prefix_max_age, in milliseconds).
     */
    public void save(char unused, int unused2, Context context, String prefix, long maxAgeMs) {
        context.getSharedPreferences("net_api_max_age", Context.MODE_PRIVATE).edit()
                .putLong(prefix + "_now", System.currentTimeMillis())
                .putLong(prefix + "_max_age", maxAgeMs)
                .apply();
    }

    /**
     * The last body saved under key, or "" when none was.
     */
    public String read(String key) {
        return json().getString(key, "");
    }

    /**
     * Saves the first body of a key at once.
     */
    public void saveJson(String key, String json) {
        json().edit().putString(key, json).commit();
    }

    /**
     * Saves a refreshed body in the background.
     */
    public void saveJsonSecondary(String key, String json) {
        json().edit().putString(key, json).apply();
    }

    private SharedPreferences json() {
        return context.getSharedPreferences("net_json_cache", Context.MODE_PRIVATE);
    }

    /**
     * What is registered for a key; IconCallback names the store, the cache and the context.
     */
    public interface Callback {
    }
}
