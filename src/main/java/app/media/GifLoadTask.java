/*
 * Takes a GIF response whose body GifResponseCallback has already checked for null, and runs on
 * the thread that callback's handler posts to. There it fills the fragment's RecyclerView with a
 * sorted GifGroupAdapter. If there is no data or no view, it falls back to the same
 * updateVisibility call used for empty or failed responses.
 */
package app.media;

import com.prirara.newvideo.creator.material.bean.gif.GIFResponse;

import app.draft.media.GifGroupAdapter;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class GifLoadTask implements Runnable {
    public final GifResponseCallback owner;
    public final Response response;

    public GifLoadTask(GifResponseCallback bVar, Response response) {
        this.owner = bVar;
        this.response = response;
    }

    @Override
    public void run() {
        List groupData = ((GIFResponse) this.response.body()).getData();

        if (groupData == null ||  groupData.size() <= 0 || this.owner.owner.recyclerView == null) {
            this.owner.owner.updateVisibility('h', 'j', 582);
            return;
        }
        // Sorts in place by natural order, so the list elements must be mutually Comparable.
        Collections.sort(groupData);
        this.owner.owner.groupAdapter = new GifGroupAdapter(groupData);
        this.owner.owner.groupAdapter.setCallback(624, 'n', this.owner.owner);
        this.owner.owner.groupAdapter.setListener(this.owner.owner);
        this.owner.owner.recyclerView.setAdapter(this.owner.owner.groupAdapter);
        this.owner.owner.toggleVisibility(true, 553.0F, 582);
    }
}
