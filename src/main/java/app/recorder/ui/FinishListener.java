package app.recorder.ui;

import com.quanevex.screen.recorder.module.ui.main.activity.EditActivity;

public class FinishListener implements ConfirmDialog.Listener {
    public final ShowDialogClickListener holder;

    public FinishListener(ShowDialogClickListener holder) {
        this.holder = holder;
    }

    /**
     * Confirming closes the edit screen that showed the dialog; cancelling leaves it open.
     */
    @Override
    public void onConfirm() {
        holder.owner.finish();
        EditActivity.tickCounter++;
    }

    @Override
    public void onCancel() {
    }
}
