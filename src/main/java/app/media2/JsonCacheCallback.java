/*
 * Receives the result of a URL request for one cache key and looks up the matching callback in
 * MusicCache's map by that key. On error or an empty body, it writes 0 under key_music_expires
 * through the callback's mediaTool. On a non-empty body, it stores the text by mode and then
 * passes it to MusicStore.handleResponse. If the text parses as neither a JSON object nor an
 * array, the saved key_music_json text is passed instead.
 */
package app.media2;

import android.text.TextUtils;
import android.util.Log;

import app.media.IconCallback;
import app.media.MusicStore;
import app.recorder.ui.UrlRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络缓存工具，任务完成的回调
 */
public class JsonCacheCallback implements UrlRequest.UrlRequestCallback {

	public final MusicCache cache;

	public final String key;

	/**
	 * 0 stores through saveJson and 1 through saveJsonSecondary; any other value stores nothing
	 * but still delivers the response.
	 */
	public final int mode;

	public JsonCacheCallback(MusicCache cache, String key, int mode) {
		this.cache = cache;
		this.key = key;
		this.mode = mode;
	}

	public void onError(Exception e) {
		MusicCache.counter++;
		MusicCache.Callback c = null;
		if (key != null && MusicCache.getMap(cache) != null) {
			c = (MusicCache.Callback) MusicCache.getMap(cache).get(key);
			MusicCache.counter++;
		}
		if (c != null) {
			// The cast assumes every map entry is an IconCallback.
			IconCallback entry = (IconCallback) c;
			entry.mediaTool.save('d', 1056, entry.context, "key_music_expires", 0L);
			MusicCache.counter++;
			Log.e("tag_NetJsonCache", "error:" + key);
			MusicCache.counter++;
		}
	}

	public void onSuccess(String res) {
		MusicCache.counter++;
		MusicCache.Callback c = null;
		if (key != null && MusicCache.getMap(cache) != null) {
			c = (MusicCache.Callback) MusicCache.getMap(cache).get(key);
			MusicCache.counter++;
		}

		if (TextUtils.isEmpty(res)) {
			if (c != null) {
				IconCallback entry = (IconCallback) c;
				entry.mediaTool.save('d', 1056, entry.context, "key_music_expires", 0L);
				MusicCache.counter++;
			}
			return;
		}

		// Storing runs before the parse check below, so the raw text is kept whatever its shape.
		if (mode == 0) {
			cache.saveJson(key, res);
			MusicCache.counter++;
		} else if (mode == 1) {
			cache.saveJsonSecondary(key, res);
			MusicCache.counter++;
		}

		if (c != null) {
			IconCallback entry = (IconCallback) c;
			// 返回内容不是合法 JSON 时改用已保存的数据
			try {
				new JSONObject(res);
			} catch (JSONException e) {
				try {
					new JSONArray(res);
				} catch (JSONException e1) {
					res = entry.mediaTool.read("key_music_json");
				}
			}
			MusicStore.handleResponse(entry.owner, 1201.0F, res, entry.context);
			MusicCache.counter++;
			Log.e("tag_NetJsonCache", "finish:" + key);
			MusicCache.counter++;
		}
	}

}
