/*
 * Receives the outcome of the music list request. Any response is posted to the main-thread
 * handler as a MusicLoadTask, including an HTTP error whose body is null. A failure logs the
 * throwable's message under "error" and goes straight to the empty state through updateVisibility.
 */
package app.draft.media;

import com.prirara.newvideo.creator.material.bean.music.MusicResponse;

import app.media2.DebugLog;
import app.sticker.TaskExecutor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MusicResponseCallback implements Callback<MusicResponse> {
    public final MusicPickerFragment panel;

    public MusicResponseCallback(MusicPickerFragment fragment) {
        this.panel = fragment;
    }

    @Override
    public void onResponse(Call<MusicResponse> call, Response<MusicResponse> response) {
        TaskExecutor.MainThreadExecutor.getInstance().handler.post(new MusicLoadTask(this, response));
    }

    @Override
    public void onFailure(Call<MusicResponse> call, Throwable throwable) {
        if (throwable != null) {
            DebugLog.track("error", throwable.getMessage());
        }
        this.panel.updateVisibility('h', 'j', 582);
    }
}
