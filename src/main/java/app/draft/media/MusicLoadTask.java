/*
 * Merges a fetched music list into the picker fragment and chooses the next view state. Non-empty
 * response data is sorted in place by natural order and appended to the list that getGroups
 * returns. If that list then holds anything, toggleVisibility runs and setupTabs builds tabs from
 * it. Otherwise updateVisibility gets the same arguments that the request-failure path uses.
 */
package app.draft.media;

import com.prirara.newvideo.creator.material.bean.music.MusicResponse;

import retrofit2.Response;

import java.util.Collections;
import java.util.List;

/**
 * Runs on the main thread, posted by MusicResponseCallback. A null response or body skips
 * straight to the size check.
 */
public class MusicLoadTask implements Runnable {
    public final MusicResponseCallback callback;
    public final Response response;

    public MusicLoadTask(MusicResponseCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (!(this.response == null || this.response.body() == null)) {
            MusicResponse musicResponse = (MusicResponse) this.response.body();
            // Null or empty data leaves the groups untouched.
            if (musicResponse.getData() != null && musicResponse.getData().size() > 0) {
                List data = musicResponse.getData();
                // The elements must be Comparable, or the sort throws ClassCastException.
                Collections.sort(data);
                this.callback.panel.getGroups(this.callback.panel).addAll(data);
            }
        }
        // This counts every accumulated group, not just this reply, so an empty reply after an
        // earlier load still shows tabs.
        if (this.callback.panel.getGroups(this.callback.panel).size() > 0) {
            this.callback.panel.toggleVisibility(true, 553.0f, 582);
            MusicPickerFragment musicPickerFragment = this.callback.panel;
            MusicPickerFragment.setupTabs(musicPickerFragment, 559.0f, 643.0f, true, musicPickerFragment.getGroups(this.callback.panel));
            return;
        }
        this.callback.panel.updateVisibility('h', 'j', 582);
    }
}
