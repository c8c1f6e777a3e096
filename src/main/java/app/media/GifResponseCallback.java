package app.media;

import com.prirara.newvideo.creator.material.bean.gif.GIFResponse;

import app.sticker.TaskExecutor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes each outcome to its own path. A null response or body and a failure show the empty
 * view (updateVisibility), and data goes to the main-thread task.
 */
public class GifResponseCallback implements Callback<GIFResponse> {
    public final GifPickerFragment owner;

    public GifResponseCallback(GifPickerFragment aVar) {
        this.owner = aVar;
    }

    @Override
    public void onResponse(Call<GIFResponse> bVar, Response<GIFResponse> d) {
        if (d == null || d.body() == null) {
            this.owner.updateVisibility('h', 'j', 582);
            return;
        }
        // Posted to the main-thread handler so GifLoadTask builds the adapter there.
        TaskExecutor.MainThreadExecutor.getInstance().handler.post(new GifLoadTask(this, d));
    }

    @Override
    public void onFailure(Call<GIFResponse> bVar, Throwable th) {
        this.owner.updateVisibility('h', 'j', 582);
    }
}
