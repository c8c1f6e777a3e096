package app.media;

import com.prirara.newvideo.creator.material.bean.gif.GIFResponse;

import app.sticker.TaskExecutor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes each outcome to its own path. A null response or body goes to forwardSelectionAlt, a
 * failure to forwardSelection, and data to the main-thread task.
 */
public class GifResponseCallback implements Callback<GIFResponse> {
    public final GifPickerFragment owner;

    public GifResponseCallback(GifPickerFragment aVar) {
        this.owner = aVar;
    }

    @Override
    public void onResponse(Call<GIFResponse> bVar, Response<GIFResponse> d) {
        if (d == null || d.body() == null) {
            GifPickerFragment.forwardSelectionAlt(this.owner, 'h', 'j', 582);
            return;
        }
        // Posted to the main-thread handler so GifLoadTask builds the adapter there.
        TaskExecutor.MainThreadExecutor.getInstance().handler.post(new GifLoadTask(this, d));
    }

    @Override
    public void onFailure(Call<GIFResponse> bVar, Throwable th) {
        GifPickerFragment.forwardSelection(this.owner, 'h', 'j', 582);
    }
}
