/*
 * Builds and starts an email intent for user feedback. The constructor keeps the activity as the
 * context and reads the app name from resources. sendFeedback fills the subject and a body
 * template with the app name, app version, OS release and device model, then ends with a prompt
 * for the user's question. The static block writes debug log lines when the class loads.
 */
package app.recorder.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.beauty.magic.videoeditor.bestvideo.R;

public class FeedbackSender extends FeedbackBase {
    public Context context;
    public String appName;
    public String contactUri;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_m0=").append("m_Hqfxx_execon_m0").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_vkcc_Poonlkmu51=").append('v').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_exec0=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_on_mvkcc_P1=").append("m_on_mvkcc_P1").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_oonlkmu6012=").append(1178.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_e0=").append('j').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_xecon_m1=").append(998.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_vkcc_Po2=").append('u').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_onlkmu73=").append(972).toString());
    }

    public FeedbackSender(Activity activity) {
        // Any exception is swallowed here, so a failure after the first assignment leaves appName
        // and contactUri null for sendFeedback.
        try {
            this.context = activity;
            this.appName = activity.getResources().getString(R.string.app_name);
            this.contactUri = "mailto:feedback@mail.example";
        } catch (Exception e) {
        }
    }

    public void sendFeedback(boolean fromMain) {
        // SENDTO with a mailto data URI limits the choice of handlers to email apps.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse(this.contactUri));
        intent.putExtra("android.intent.extra.SUBJECT", "for " + this.appName);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("App Name: ");
        stringBuilder.append(this.appName);
        stringBuilder.append(" android\nApp Version:");
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        String versionName;
        // If the package lookup fails, the stack trace is printed and the body shows the text null
        // for the version, because StringBuilder appends a null that way.
        try {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = null;
        }
        stringBuilder.append(versionName);
        stringBuilder.append("\nSystem Version:");
        stringBuilder.append(Build.VERSION.RELEASE);
        stringBuilder.append("\nPhone:");
        stringBuilder.append(Build.MODEL);
        stringBuilder.append("\n\nYour Question:\n");
        intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
        // Starts from the stored context. If no app handles SENDTO, startActivity throws
        // ActivityNotFoundException, and nothing catches it here.
        this.context.startActivity(intent);
    }
}
