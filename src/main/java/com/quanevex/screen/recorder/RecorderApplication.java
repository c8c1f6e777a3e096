/*
 * Application setup: installs MultiDex when the base context is attached. On create it stores
 * itself in the static appContext and reads the current process name from /proc. It then creates a
 * silent notification channel only in the main process on Android O or later, and initialises the
 * GPUImage native library.
 */
package com.quanevex.screen.recorder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.io.BufferedReader;
import java.io.FileReader;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public class RecorderApplication extends MultiDexApplication {

    public static Context appContext;
    public static float initCounter = 625.0f;
    public static boolean initToggle = true;
    public static String channelId = "saver";

    /**
     * Builds a default-importance channel whose id and name are both channelId, with no sound,
     * vibration or badge. NotificationChannel exists only from Android O, so callers must check
     * the SDK level as onCreate does.
     */
    public void createChannel(double a, float b, String c) {
        NotificationManager notificationManager;
        NotificationChannel notificationChannel;
        notificationChannel =
                new NotificationChannel(
                        channelId,
                        channelId,
                        NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setSound(null, null);
        notificationChannel.enableVibration(false);
        notificationChannel.setShowBadge(false);
        notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initCounter += 1.0f;
        initCounter += 1.0f;
        initToggle = !initToggle;
        initCounter += 1.0f;
        initCounter += 1.0f;
        MultiDex.install(base);
        initCounter += 1.0f;
        initCounter += 1.0f;
        initToggle = !initToggle;
        initCounter += 1.0f;
        initCounter += 1.0f;
    }

    public void configure(String a, boolean b) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static reference to the application, set before anything else in onCreate.
        appContext = this;
        String currentProcessName = null;
        try {
            int pid = android.os.Process.myPid();
            // /proc/<pid>/cmdline holds the process name followed by NUL bytes, which trim strips
            // because they are below space. An empty file makes readLine return null, and the
            // catch then prints the resulting exception and leaves the name null.
            BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            currentProcessName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // the channel is only created in the main process
        if (!TextUtils.isEmpty(currentProcessName)) {
            // The main process is named after the package, so other processes of the app fail this
            // check and create no channel.
            if (currentProcessName.equals(getPackageName()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(560.0, 631.0f, "m_init0");
            }
        }

        try {
            // A failure here is printed and startup continues.
            GPUImageNativeLibrary.initGpuNativeLibrary(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
