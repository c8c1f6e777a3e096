/*
 * Dialog button listener that, on click, asks the stored request's activity for its permissions,
 * passing the request's own request code.
 */
package app.media;

import android.app.Activity;
import android.content.DialogInterface;

import app.sticker.PermissionCallback;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final PermissionCallback request;

    public PermissionDialogClickListener(PermissionHelper permissionHelper, PermissionCallback request) {
        super();
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Throws ClassCastException if the callback is any other PermissionCallback type.
        PermissionHelper.PermissionRequest permissionRequest = (PermissionHelper.PermissionRequest) this.request;
        Activity activity = permissionRequest.activityRef.get();
        // The reference can yield null once the activity is gone; the click then does nothing.
        if (activity != null) {
            activity.requestPermissions(permissionRequest.permissions, permissionRequest.requestCode);
        }
    }
}
