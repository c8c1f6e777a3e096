/*
 * Handles the user's confirmation that one GIF should be deleted. GifDeleteTask removes the
 * database row and the file on the shared executor, while the list entry is removed at once on the
 * calling thread. If that leaves the adapter empty, the fragment is told to update its visibility.
 */
package app.draft.media;

import android.content.Context;

import app.sticker.ConfirmDialog;
import app.sticker.MaterialAdapter;
import app.sticker.TaskExecutor;

import com.prirara.newvideo.creator.material.bean.gif.GIFBean;

public class DeleteConfirmCallback implements ConfirmDialog.ConfirmCallback {
    /**
     * GifDeleteTask reads all three fields later on another thread, so they are final and set
     * before the task is queued.
     */
    public final GifPickerFragment fragment;
    public final GIFBean gif;
    public final Context context;

    public DeleteConfirmCallback(GifPickerFragment fragment, GIFBean gif, Context context) {
        this.fragment = fragment;
        this.gif = gif;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // 1. Offload DB and File deletion to background thread
        TaskExecutor.getExecutor().execute(new GifDeleteTask(this));

        // 2. Remove the item from the list immediately
        MaterialAdapter<GIFBean> adapter = fragment.adapter;
        if (adapter != null) {
            adapter.removeItem(gif);
        }

        // Handle the list becoming empty
        MaterialAdapter<GIFBean> currentAdapter = fragment.adapter;
        if (currentAdapter != null && currentAdapter.getItemCount() <= 0) {
            fragment.updateVisibility('h', 'j', 582);
        }
    }
}
