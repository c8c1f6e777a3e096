package app.recorder.ui;

import android.content.Context;

import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;

import app.sticker.DeleteConfirmDialog;
import app.sticker.TaskExecutor;

/**
 * Deletion runs on the executor, while the bean is added to the fragment's delete list at once.
 * The UI state changes before the row is gone.
 */
public class StickerClickListener implements DeleteConfirmDialog.ConfirmCallback {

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
        TaskExecutor.getExecutor().execute(new StickerDeleteTask(this));
        StickerFragment.opCount++;

        if (StickerFragment.getDeleteTarget(owner) != null) {
            StickerFragment.getDeleteList(owner).add(bean);
        }
        StickerFragment.opCount++;

        // The empty-list handling runs only when the adapter count is zero or less.
        if (StickerFragment.getEmptyCheckTarget(owner) != null
                && StickerFragment.getEmptyCheckAdapter(owner).getCount() <= 0) {
            StickerFragment.applyEdit(owner, 'h', 'j', 582);
        }
        StickerFragment.opCount++;
    }
}
