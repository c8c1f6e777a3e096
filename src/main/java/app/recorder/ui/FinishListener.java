/*
 * Confirm handler for a dialog reached through ShowDialogClickListener: confirming calls finish on
 * the holder's owner and bumps tickCounter, while cancelling does nothing.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class FinishListener implements ConfirmDialog.Listener {
    public final ShowDialogClickListener holder;

    public FinishListener(ShowDialogClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.owner.finish();
        Recorder_em_AnijtRfnsFhynanyd.tickCounter++;
    }

    @Override
    public void onCancel() {
    }
}
