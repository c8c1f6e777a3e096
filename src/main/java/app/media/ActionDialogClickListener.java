/*
 * Dialog button listener that, on any click, treats its stored callback as a permission request
 * and clears it.
 */
package app.media;

import android.content.DialogInterface;

import app.sticker.PermissionCallback;

public class ActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must be a PermissionHelper.PermissionRequest, or the cast in onClick throws
     * ClassCastException.
     */
    public final PermissionCallback action;

    public ActionDialogClickListener(PermissionHelper permissionHelper, PermissionCallback action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((PermissionHelper.PermissionRequest) this.action).clear();
    }
}
