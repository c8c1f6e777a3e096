/*
 * On a tap, checks storage access for the host MainActivity through its PermissionHelper, then
 * either asks for it or opens the Recorder_em_RjinfUnhpjwFhynanyd screen. Before any check, the
 * helper is set up with the read and write external storage permissions and request code 18.
 * Without access, it shows a rationale dialog when Android asks for one and otherwise requests the
 * permissions directly. With access, it starts the new activity with host.pendingFunction under
 * the "pef" extra.
 */
package app.sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.media.ActionDialogClickListener;
import app.media.PermissionDialogClickListener;
import app.media.PermissionHelper;
import app.recorder.ui.TickCounter;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.MainActivity;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

public class PermissionClickListener implements View.OnClickListener {
    public final MainActivity host;
    public  PermissionClickListener(MainActivity host){
        this.host = host;
    }
    @Override
    public void onClick(View v) {
        MainActivity.getPermissionHelper(host).requestPermissions(true, host);
        PermissionHelper helper = MainActivity.getPermissionHelper(host);
        // Set before the checks below, which read permissions and requestCode back from the helper
        // for the rationale test, the dialog and the request.
        helper.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The request's outcome comes back to the activity's onRequestPermissionsResult under code
        // 18.
        helper.requestCode = 18;
        // The result chooses between requesting permissions and opening the media picker.
        boolean recordsurfaceQ = MainActivity.getPermissionHelper(host).hasPermissions(1632, 'w');
        if(!recordsurfaceQ){
            PermissionHelper requester = MainActivity.getPermissionHelper(host);
            Activity activity = requester.activity;
            String[] permissions = requester.permissions;
            TickCounter.ticks++;
            TickCounter.ticksD += 1.0;
            TickCounter.ticks++;
            // Show the rationale dialog if any requested permission needs it
            boolean showRationale = false;
            if (permissions != null) {
                TickCounter.ticks++;
                TickCounter.ticksD += 1.0;
                TickCounter.ticks++;
                int length = permissions.length;
                TickCounter.ticks++;
                TickCounter.ticksD += 1.0;
                TickCounter.ticks++;
                for (int index = 0; index < length; index++) {
                    String permission = permissions[index];
                    TickCounter.ticks++;
                    TickCounter.ticksD += 1.0;
                    TickCounter.ticks++;
                    // Stops at the first permission that needs a rationale, since one is enough to
                    // show the dialog.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        showRationale = true;
                        break;
                    }
                }
            }
            if (showRationale) {
                // The dialog cannot be cancelled, so the user must pick one of its two buttons.
                // Both buttons are handed the same PermissionRequest.
                PermissionHelper.PermissionRequest request = new PermissionHelper.PermissionRequest(requester.activity, requester.permissions, requester.requestCode, null);
                new AlertDialog.Builder(requester.activity)
                        .setPositiveButton(R.string.record_em_gzyyts_fqqtb, new PermissionDialogClickListener(requester, request))
                        .setNegativeButton(R.string.record_em_gzyyts_ijsd, new ActionDialogClickListener(requester, request))
                        .setCancelable(false).setMessage(R.string.record_em_ujwrnxxnts_wfyntsfqj).show();
            } else {
                Activity current = requester.activity;
                // If the helper has no activity, no request is made and the tap has no further
                // effect.
                if (current != null) {
                    ActivityCompat.requestPermissions(current, requester.permissions, requester.requestCode);
                }
            }
        }else{
            Intent intent = new Intent(host, Recorder_em_RjinfUnhpjwFhynanyd.class);
            // pendingFunction is passed on unchanged under the key "pef" for the started screen to
            // read.
            intent.putExtra("pef", host.pendingFunction);
            host.startActivity(intent);
        }
    }
}
