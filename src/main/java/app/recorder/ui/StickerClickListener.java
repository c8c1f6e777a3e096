/*
 * Confirmation callback for deleting one sticker. It queues a StickerDeleteTask, which reads this
 * object's bean, context and owner, and then updates the owning StickerFragment's adapter.
 */
package app.recorder.ui;

import android.content.Context;

import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;

import app.sticker.ConfirmDialog;
import app.sticker.TaskExecutor;

/**
 * Deletion runs on the executor, while the bean leaves the fragment's list at once.
 * The UI state changes before the row is gone.
 */
public class StickerClickListener implements ConfirmDialog.ConfirmCallback {

    /**
     * The three fields are public because StickerDeleteTask reads them from its own thread.
     */
    public final Context context;
    public final StickerBean bean;
    public final StickerFragment owner;

    public StickerClickListener(StickerFragment fragment, StickerBean bean, Context context) {
        this.owner = fragment;
        this.bean = bean;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // The task is only queued here. The lines after it do not wait for the database delete to
        // finish.
        TaskExecutor.getExecutor().execute(new StickerDeleteTask(this));
        StickerFragment.tick++;

        if (StickerFragment.getRepositoryD(owner) != null) {
            StickerFragment.getRepositoryE(owner).removeItem(bean);
        }
        StickerFragment.tick++;

        // The count is checked after the removal above. If the list has just become empty,
        // applyEdit is called with fixed arguments.
        if (StickerFragment.getRepositoryF(owner) != null
                && StickerFragment.getRepositoryG(owner).getItemCount() <= 0) {
            StickerFragment.applyEdit(owner, 'h', 'j', 582);
        }
        StickerFragment.tick++;
    }
}
