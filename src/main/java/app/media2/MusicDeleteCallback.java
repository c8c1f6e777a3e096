/*
 * Runs when the user confirms deleting a music item. The database and file removal are queued on
 * the shared executor, while the item is removed from the list adapter at once on the calling
 * thread. If the adapter is then empty, the fragment's visibility update runs.
 */
package app.media2;

import android.content.Context;

import app.sticker.ConfirmDialog;
import app.sticker.TaskExecutor;

import com.prirara.newvideo.creator.material.bean.music.MusicBean;

public class MusicDeleteCallback
        implements ConfirmDialog.ConfirmCallback {
    public final Context context;
    public final MusicBean bean;
    public final MusicListFragment fragment;

    public MusicDeleteCallback(final MusicListFragment fragment, final MusicBean bean, final Context context) {
        this.fragment = fragment;
        this.bean = bean;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // The task runs later on another thread, so the list changes before the row and file are
        // actually deleted.
        TaskExecutor.getExecutor().execute(new MusicDeleteTask(this));
        MusicListFragment.counter2++;
        if (MusicListFragment.getPresenter(this.fragment) != null) {
            MusicListFragment.getPresenterForSave(this.fragment).removeItem(this.bean);
        }
        MusicListFragment.counter2++;
        // The visibility update runs only when an adapter exists and has no items left.
        if (MusicListFragment.getPresenterForCheck(this.fragment) != null && MusicListFragment.getPresenterForSize(this.fragment).getItemCount() <= 0) {
            MusicListFragment.dispatchChars(this.fragment, 'h', 'j', 582);
        }
        MusicListFragment.counter2++;
    }
}
