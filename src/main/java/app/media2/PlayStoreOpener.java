/*
 * Sends the user to this app's own store listing. The static openPlayStore builds a market details
 * URI from the context's package name and starts a view activity. When no installed app can handle
 * that URI, it shows a short toast instead.
 */
package app.media2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class PlayStoreOpener extends PlaceholderW {

    /**
     * Set only by the constructor; the static openPlayStore never reads it.
     */
    public boolean enabled = false;

    static {
        // These fixed values are written to the debug log once, when the class is initialized.
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
        Log.d("UnusedCode", "m_kcc_BkdoKqoxd251=" + 'd');
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_B1=" + 1262.0);
        Log.d("UnusedCode", "m_kdoKqoxd262=" + 1195.0f);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_BkdoK2=" + "m_cc_BkdoK2");
        Log.d("UnusedCode", "m_qoxd27013=" + 901.0f);
    }

    public PlayStoreOpener(  boolean enabled) {
        super();
        this.enabled = enabled;
    }

    /**
     * Open Play Store.
     *
     * @param ctx    Context used to start the activity
     */
    public static void openPlayStore( Context ctx) {

        try {
            String packageName = ctx.getPackageName();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));

            ctx.startActivity(intent);

        } catch (ActivityNotFoundException anfe) {
            // Only ActivityNotFoundException is caught here; any other exception from
            // startActivity reaches the caller.
            Toast.makeText(ctx, "No Play installed on device", Toast.LENGTH_SHORT).show();
        }
    }
}
