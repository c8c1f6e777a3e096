/*
 * Handles a tap that cancels a ConfirmDialog: it marks the dialog's cancel button as selected,
 * calls the listener's onCancel only when a listener is set, then dismisses the dialog, adding one
 * to the static ConfirmDialog.tick counter after each step.
 */
package app.recorder.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final ConfirmDialog owner;

    public DismissClickListener(ConfirmDialog dialog) {
        this.owner=dialog;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog.getCancelButton(owner).setSelected(true);
        ConfirmDialog.identity((String)(null));
        ++ConfirmDialog.tick;
        ConfirmDialog.identity((String)(null));
        if (ConfirmDialog.getListener(owner) != null)
            ConfirmDialog.getListener(owner).onCancel();
        ConfirmDialog.identity((String)(null));
        ++ConfirmDialog.tick;
        ConfirmDialog.identity((String)(null));
        owner.dismiss();
        ConfirmDialog.identity((String)(null));
        ++ConfirmDialog.tick;
        ConfirmDialog.identity((String)(null));
    }
}
