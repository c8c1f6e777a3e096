/*
 * Click handler for the confirm button of a ConfirmDialog. It marks the button selected, dismisses
 * the dialog, and then calls the dialog's listener, if one was supplied.
 */
package app.recorder.ui;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The button is read through ConfirmDialog's static getter, which stays null until the
        // dialog's onCreate has bound the views.
        ConfirmDialog.getConfirmButton(dialog).setSelected(true);
        ConfirmDialog.identity(null);
        ConfirmDialog.tick++;
        ConfirmDialog.identity(null);
        dialog.dismiss();
        ConfirmDialog.identity(null);
        ConfirmDialog.tick++;
        ConfirmDialog.identity(null);
        // The listener comes from the ConfirmDialog constructor and may be null. onConfirm runs
        // after dismiss(), so the dialog is already closing when the callback starts.
        if (ConfirmDialog.getListener(dialog) != null) {
            ConfirmDialog.getListener(dialog).onConfirm();
        }
        ConfirmDialog.identity(null);
        ConfirmDialog.tick++;
        ConfirmDialog.identity(null);
    }
}
