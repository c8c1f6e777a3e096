/*
 * Handles a tap on the dialog's cancel button by marking that button selected and dismissing the
 * dialog, without calling the confirm callback.
 */
package app.sticker;

import android.view.View;

/**
 * 取消按钮点击事件
 */
public class CancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public CancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View cancelButton = ConfirmDialog.getCancelButton(dialog);
        cancelButton.setSelected(true);
        ConfirmDialog.identity(null);
        dialog.dismiss();
        ConfirmDialog.identity(null);
    }
}
