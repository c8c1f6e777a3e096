/*
 * Holds an Activity and a permission list and asks EasyPermissions whether every listed permission
 * is granted. The permissions field is public and starts null, and the constructor sets only the
 * activity, so a caller must assign permissions before hasPermissions can return true.
 * PermissionRequest separately pairs a permission list and request code with a weakly held
 * activity. The static flag and toggle are shared by every instance; the static initializer seeds
 * them and each instance method then advances them.
 */
package app.media;

import android.app.Activity;
import android.util.Log;

import app.sticker.PermissionCallback;

import java.lang.ref.WeakReference;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper extends StubOne {
    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_m0=").append("m_Hqfxx_execon_m0").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_vkcc_Zobwsccsy1=").append("m_vkcc_Zobwsccsy1").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_xcNsczkdmrob502=").append(1627.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execo0=").append(1406.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_n_mvkcc_Zob1=").append("m_n_mvkcc_Zob1").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_wsccsyxcNsc2=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_zkdmrob60123=").append(true).toString());
        // Seed values for the shared counters: each hasPermissions call then adds 4 to flag, and
        // each requestPermissions call adds 8.
        flag = 301.0F;
        toggle = true;
    }

    public static float flag;

    public final Activity activity;
    public int requestCode;
    public String[] permissions;

    public interface PermissionResultCallback {

    }

    public static boolean toggle;

    public static final class PermissionRequest implements PermissionCallback {
        /**
         * A weak reference lets the activity be collected while this request is still held, so
         * code reading activityRef must handle get() returning null.
         */
        public final WeakReference<Activity> activityRef;
        public String[] permissions;
        public int requestCode;

        public PermissionRequest(Activity activity, String[] permissions, int requestCode, NoOpDialogClickListener listener) {
            this.activityRef = new WeakReference<>(activity);
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        public void clear() {
        }
    }

    public PermissionHelper(Activity activity) {
        super();
        this.activity = activity;
    }


    /**
     * Returns false when either the activity or the permission list is null. Otherwise the result
     * comes from EasyPermissions. code and tag do not affect the result.
     */
    public boolean hasPermissions(int code, char tag) {
        boolean granted = false;
        // Four increments and two flips per call: flag rises by 4 and toggle ends at its prior
        // value.
        ++flag;
        toggle = !toggle;
        ++flag;
        ++flag;
        toggle = !toggle;
        ++flag;
        Activity current = this.activity;
        if (current != null) {
            String[] requested = this.permissions;
            if (requested != null) {
                granted = EasyPermissions.hasPermissions(current, requested);
            }
        }

        return granted;
    }

    /**
     * Advances flag by 8 and flips toggle four times, so toggle ends where it started.
     */
    public void requestPermissions(boolean force, PermissionResultCallback callback) {
        ++flag;
        toggle = !toggle;
        ++flag;
        ++flag;
        toggle = !toggle;
        ++flag;
        ++flag;
        toggle = !toggle;
        ++flag;
        ++flag;
        toggle = !toggle;
        ++flag;
    }
}
