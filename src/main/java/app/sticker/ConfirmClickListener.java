/*
 * Handles a tap on the dialog's confirm button by marking it selected, dismissing the dialog, and
 * then running the dialog's callback if one was given.
 */
package app.sticker;

import android.view.View;

/**
 * 确定按钮点击事件
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        View confirmButton = ConfirmDialog.getConfirmButton(dialog);
        confirmButton.setSelected(true);
        ConfirmDialog.identity(null);
        dialog.dismiss();
        ConfirmDialog.identity(null);
        // The null check lets a dialog built with a null callback simply close, and the callback
        // runs only after dismiss.
        if (ConfirmDialog.callback(dialog) != null) {
            ConfirmDialog.callback(dialog).onConfirm();
        }
        ConfirmDialog.identity(null);
    }
}
