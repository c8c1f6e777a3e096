/*
 * Runs the screen shown while SaverService writes a video and, once it is done, the result screen
 * with a thumbnail, the file name and share buttons. ConvertReceiver turns the service's
 * broadcasts into Messages carrying a percent. ProgressHandler applies them on the main thread: it
 * redraws the progress views, or, for a value above 100, switches to the result layout, may show
 * the rate dialog, unregisters the receiver and stops the service. The fields filePath, saving,
 * convertReceiver and the view references are shared state; helper classes elsewhere read and
 * write them through the static accessors. Every share or open action first turns filePath into a
 * content URI through videoUri; when that gives null, it falls back to a media scan with a
 * listener.
 */
package com.quanevex.screen.recorder.ui.result.share;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.sticker.ConfirmDialog;
import app.media.AppPrefs;
import app.media.RatePrefs;
import app.media.ShareApps;
import app.media2.DebugLog;
import app.media2.PlaybackFlags;
import app.media2.PlayStoreOpener;
import common.toolkit.app.core.util.screen.listener.BackClickListener;
import app.draft.media.BackListener;
import app.draft.media.ExportScanListener;
import common.toolkit.app.core.util.screen.listener.HomeClickListener;
import common.toolkit.app.core.util.screen.listener.HomeListener;
import common.toolkit.app.core.util.screen.listener.PackageScanListener;
import common.toolkit.app.core.util.screen.listener.SavingBackListener;
import common.toolkit.app.core.util.screen.listener.SavingHomeListener;
import app.draft.media.ScanResultListener;
import common.toolkit.app.core.util.screen.listener.ThumbnailScanListener;
import common.toolkit.app.core.util.screen.listener.ViewSetupRunnable;
import app.recorder.ui.AnalyticsHelper;
import app.recorder.ui.RateDialog;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.prirara.newvideo.creator.save.guard.SaverService;
import com.quanevex.screen.recorder.BaseActivity;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_AnijtXfajUwtlwjxxAnjb;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The view fields are only assigned through the static setters. updateProgress and showResult use
 * them without null checks, so they must be set before the first progress message is handled.
 */
public class ShareActivity extends BaseActivity {
    public ImageView thumbnailView;
    public ConvertReceiver convertReceiver;
    public FrameLayout resultLayout;
    public Recorder_em_AnijtXfajUwtlwjxxAnjb progressBar;
    public RelativeLayout progressLayout;
    public TextView percentText;
    public TextView saveProgressText;
    public TextView progressPathText;
    public TextView resultPathText;
    /**
     * Absolute path of the saved video. The share listeners and openSavedVideo check it for null,
     * while showResult builds a File from it directly and expects it to be set.
     */
    public String filePath;
    /**
     * Created in onCreate on the main thread, so its messages run there. It has to exist before
     * any receiver is registered, because ConvertReceiver posts to it without a check.
     */
    public ProgressHandler handler;
    /**
     * True while a save is under way. It decides whether a FINISHED broadcast is acted on, which
     * confirm dialog is shown, and whether openSavedVideo does anything. Each finish, stop and
     * server-finish state clears it.
     */
    public boolean saving = false;

    // Counters bumped throughout this screen; nothing here reads them.
    public static float tickA = 409;
    public static float tickB = 301;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.record_em_fhynanyd_xmfwj);
        // Logs the analytics event "Share2EditOrHome" with the label "share" once per creation.
        reportShareEvent(true, "share");

        handler = new ProgressHandler(this);

        findViewById(R.id.record_em_xmfwj_gfhp).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.record_em_xmfwj_mtrj_a).setOnClickListener(new HomeClickListener(this));
        // Posting to the decor view defers the setup until after onCreate returns and the view
        // hierarchy has been attached.
        Runnable run = new ViewSetupRunnable(this);
        getWindow().getDecorView().post(run);
    }

    /**
     * Maps each "state" extra of a saver broadcast to an action. Progress and finish go through
     * the handler as Messages. A stop state closes the screen directly. Server finish only clears
     * the saving flag.
     */
    public class ConvertReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without a "state" extra reads as -1.
            int action = intent.getIntExtra("state", -1);

            if (action == SaverService.INTENT_RECEIVER_STATE_DOING) {
                // The step is clamped to 0..99 because the handler reserves values above 100 for
                // the finished state. For example, a step of 100 becomes 99 and a step of -5
                // becomes 0.
                int percent = intent.getIntExtra("step", 0);
                if (percent < 0) {
                    percent = 0;
                }
                if (percent >= 100) {
                    percent = 99;
                }
                Message msg = new Message();
                msg.arg1 = percent;
                handler.sendMessage(msg);

                DebugLog.track("Saver", "save progress:" + percent);
            } else if (action == SaverService.INTENT_RECEIVER_STATE_FINISHED) {
                // A FINISHED broadcast is ignored unless a save is marked as running, so a
                // repeated finish does nothing after the first.
                if (saving == false) {
                    return;
                }

                saving = false;
                // Scans the new file so that media apps can see it. After that, arg1 = 111 is
                // sent, which is above 100 and takes the handler's finished branch.
                scanMediaFile(829.0f, 848, filePath);
                Message msg = new Message();
                msg.arg1 = 111;
                handler.sendMessage(msg);

                // With the save complete, the keep-screen-on window flag is cleared.
                clearKeepScreenOn('k', 1076);
            } else if ((action == SaverService.INTENT_RECEIVER_STATE_STOPED)
                    || (action == SaverService.INTENT_RECEIVER_STATE_STOPED_VIDEO_DESTROY)
                    || (action == SaverService.INTENT_RECEIVER_STATE_STOPED_AUDIO_DESTROY)
                    || (action == SaverService.INTENT_RECEIVER_STATE_STOPED_NO_VIDEO_DECODEC)
                    || (action == SaverService.INTENT_RECEIVER_STATE_STOPED_NO_AUDIO_DECODEC)) {
                if ((action == SaverService.INTENT_RECEIVER_STATE_STOPED_VIDEO_DESTROY) ||
                        (action == SaverService.INTENT_RECEIVER_STATE_STOPED_AUDIO_DESTROY) ||
                        (action == SaverService.INTENT_RECEIVER_STATE_STOPED_NO_VIDEO_DECODEC) ||
                        (action == SaverService.INTENT_RECEIVER_STATE_STOPED_NO_AUDIO_DECODEC)) {
                }
                // Each stop state clears the flag and closes the screen. No result view is shown.
                saving = false;
                finish();
            } else if (action == SaverService.INTENT_RECEIVER_STATE_SERVER_FINISH) {
                saving = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The handler's finished branch may already have unregistered the receiver and set it to
        // null. The null check stops a second unregister, which Android rejects with
        // IllegalArgumentException.
        tickA++;
        tickB++;
        tickA++;

        if (convertReceiver != null) {
            unregisterReceiver(convertReceiver);

            tickA++;
            tickB++;
            tickA++;

            convertReceiver = null;

            tickA++;
            tickB++;
            tickA++;
        }

        // Runs on every destroy. stopSaverService only stops the service when isServiceRunning
        // reports a match.
        stopSaverService(786, 'h');

        tickA++;
        tickB++;
        tickA++;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        tickA++;
        tickB++;
        tickA++;

        // The back key opens the confirmation dialog, but the event is still passed to super and
        // its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmBack(702, 'w');

            tickA++;
            tickB++;
            tickA++;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ShareDefaultListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Shares to the package in ShareApps.instagramPackage. shareToInstalledApp does the
            // file and install checks.
            shareToInstalledApp(756, 'b', ShareApps.instagramPackage);
        }
    }

    private class ShareOtherAppListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Shares to the package in ShareApps.facebookPackage, with the same checks in
            // shareToInstalledApp.
            shareToInstalledApp(756, 'b', ShareApps.facebookPackage);
        }
    }

    private class ShareExistingFileListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Checks that the file exists before sharing to ShareApps.youtubePackage.
            // shareToInstalledApp checks again.
            File file = new File(filePath);
            if (file.exists()) {
                shareToInstalledApp(756, 'b', ShareApps.youtubePackage);
            }
        }
    }

    public class ShareVideoListener implements View.OnClickListener {
        /**
         * Exposes the enclosing activity as a public field of this listener.
         */
        public final ShareActivity activity = ShareActivity.this;

        @Override
        public void onClick(View v) {
            // Needs an existing file. A content URI from videoUri goes to shareVideo. If it is
            // null, a scan runs and ExportScanListener handles its result. Errors are only logged.
            if (filePath == null) {
                return;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                return;
            }

            try {
                Uri uri = videoUri(file);
                if (uri != null) {
                    // Sends the video through ACTION_SEND with no package set, so the system
                    // resolves the target app.
                    shareVideo('e', 738, uri);
                } else {
                    try {
                        MediaScannerConnection.scanFile(getApplicationContext(),
                                new String[]{filePath}, null, new ExportScanListener(this));
                    } catch (Exception e) {

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A static class with a WeakReference, so queued messages do not keep a finished activity
     * reachable. The no-argument Handler constructor binds to the looper of the creating thread,
     * here the main thread.
     */
    public static class ProgressHandler extends Handler {
        public WeakReference<ShareActivity> activityRef;

        public ProgressHandler(ShareActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ShareActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            int percent = msg.arg1;

            // setupExtras runs for every positive value, including the finish marker 111. A
            // progress of 0 skips it.
            if (percent > 0) {
                activity.setupExtras(894, "m_Process1", 1016.0);
            }

            boolean needToStop;
            // values above 100 mark a finished save
            if (percent > 100) {
                // Hides the progress layout, shows the result layout and wires the share buttons.
                ShareActivity.showResultFor(activity, "m_Save1", true);

                boolean show = true;
                PlayStoreOpener ps = new PlayStoreOpener(false);

                // The rate dialog is considered only when the prefs allow it and the rate position
                // matches. With PlayStoreOpener enabled it needs position 2 and the app entered.
                // Otherwise it needs position 1 and either not a rate user or the app entered.
                if (RatePrefs.shouldShowRate(activity) && (ps.enabled ? (RatePrefs.getRatePosition(activity) == 2L &&
                        RatePrefs.hasEnteredApp(activity)) :
                        (RatePrefs.getRatePosition(activity) == 1L &&
                                (!RatePrefs.isRateUser(activity) || RatePrefs.hasEnteredApp(activity))
                        )
                )) {
                    // A daily cap of -1 means no cap. When today's count reaches the cap, the
                    // dialog is skipped and "videob_show_interval" is stored as a string of
                    // rate-again times plus one. For example, a rate-again value of 3 stores "4".
                    long maxShowPerDay = RatePrefs.getMaxTimesPerDay(activity);
                    if (maxShowPerDay != -1 && RatePrefs.getShowTimeToday(activity) >= maxShowPerDay) {
                        show = false;

                        AppPrefs.savePreference(activity, "videob_rate_prefs",
                                "videob_show_interval", RatePrefs.getRateAgainTimes(activity) + 1 + "");
                    }

                    // The interval check only runs after at least one earlier show and when
                    // rate-again times is positive. For example, with rate-again 3, an interval of
                    // 1 skips the dialog and calls resetShowInterval(false), while an interval of
                    // 3 lets it show and calls resetShowInterval(true).
                    if (show && (RatePrefs.getTotalShow(activity) > 0)) {
                        long nSsi = RatePrefs.getRateAgainTimes(activity);
                        if (nSsi > 0) {
                            long nSi = RatePrefs.getShowInterval(activity);
                            if (nSi < nSsi) {
                                show = false;

                                RatePrefs.resetShowInterval(activity, false);
                            } else {
                                RatePrefs.resetShowInterval(activity, true);
                            }
                        }
                    }

                    if (show) {
                        // Counts today's show before the per-user cap is checked.
                        RatePrefs.incrementTodayShow(activity);

                        // A per-user cap of -1 means no limit. The total is only raised while it
                        // is below the cap. Once the total reaches the cap minus one, the dialog
                        // is switched off for good. For example, with cap 3 and total 2, "3" is
                        // stored and don't-show-again is set; with total 0, "1" is stored and
                        // nothing else changes.
                        long maxShowPerUser = RatePrefs.getMaxTimesPerUser(activity);
                        if (maxShowPerUser > -1) {
                            long nShowTimeTotal = RatePrefs.getTotalShow(activity);
                            if (nShowTimeTotal < maxShowPerUser) {
                                AppPrefs.savePreference(activity, "videob_rate_prefs",
                                        "videob_total_show", RatePrefs.getTotalShow(activity) + 1 + "");
                            }

                            if (nShowTimeTotal >= maxShowPerUser - 1) {
                                RatePrefs.setDontShowAgain(activity);
                            }
                        }
                        RateDialog rateDialog = new RateDialog(activity);
                        rateDialog.show();

                        AnalyticsHelper.logEvent(activity, "CommonRate", "rateDialog", "show");
                    }
                }
                // Only the finished branch tears down the receiver and the service. Progress
                // messages leave both running.
                needToStop = true;
            } else {
                ShareActivity.updateProgressFor(activity, 912, 895.0f, percent);
                needToStop = false;
            }

            if (needToStop) {
                try {
                    // Any unregister failure is caught, so the service is still stopped after it.
                    if (ShareActivity.getConvertReceiver(activity) != null) {
                        activity.unregisterReceiver(ShareActivity.getConvertReceiver(activity));
                        ShareActivity.setConvertReceiver(activity, (ConvertReceiver) null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ShareActivity.stopSaverFor(activity, 786, 'h');
            }
            super.handleMessage(msg);
        }
    }

    /**
     * These static accessors let listener classes read and write this activity's fields and call
     * its final methods. Each setter returns the value it stored.
     */
    public static void confirmBackFor(ShareActivity activity, int code, char mark) {
        activity.confirmBack(code, mark);
    }

    public static ConvertReceiver getConvertReceiver(ShareActivity activity) {
        return activity.convertReceiver;
    }

    public static String getFilePath(ShareActivity activity) {
        return activity.filePath;
    }

    public static ProgressHandler getHandler(ShareActivity activity) {
        return activity.handler;
    }

    public static boolean isSaving(ShareActivity activity) {
        return activity.saving;
    }

    public static FrameLayout setResultLayout(ShareActivity activity, FrameLayout layout) {
        activity.resultLayout = layout;
        return layout;
    }

    public static void stopSaverFor(ShareActivity activity, int code, char mark) {
        activity.stopSaverService(code, mark);
    }

    public static boolean setSaving(ShareActivity activity, boolean saving) {
        activity.saving = saving;
        return saving;
    }

    public static TextView setProgressPathText(ShareActivity activity, TextView view) {
        activity.progressPathText = view;
        return view;
    }

    public static ImageView getThumbnailView(ShareActivity activity) {
        return activity.thumbnailView;
    }

    public static TextView setPercentText(ShareActivity activity, TextView view) {
        activity.percentText = view;
        return view;
    }

    public static TextView setSaveProgressText(ShareActivity activity, TextView view) {
        activity.saveProgressText = view;
        return view;
    }

    public static ImageView setThumbnailView(ShareActivity activity, ImageView view) {
        activity.thumbnailView = view;
        return view;
    }

    public static TextView setResultPathText(ShareActivity activity, TextView view) {
        activity.resultPathText = view;
        return view;
    }

    public static void updateProgressFor(ShareActivity activity, int code, float weight, int percent) {
        activity.updateProgress(code, weight, percent);
    }

    public static void showResultFor(ShareActivity activity, String event, boolean flag) {
        activity.showResult(event, flag);
    }

    public static ConvertReceiver setConvertReceiver(ShareActivity activity, ConvertReceiver receiver) {
        activity.convertReceiver = receiver;
        return receiver;
    }

    public static String setFilePath(ShareActivity activity, String path) {
        activity.filePath = path;
        return path;
    }

    public static void shareToPackageFor(ShareActivity activity, String event, float weight, String pkgName, Uri uri) {
        activity.shareToPackage(event, weight, pkgName, uri);
    }

    public static void scanMediaFileFor(ShareActivity activity, float weight, double factor, String path) {
        activity.scanMediaFile(weight, factor, path);
    }

    public static void clearKeepScreenOnFor(ShareActivity activity, char mark, double factor) {
        activity.clearKeepScreenOn(mark, factor);
    }

    public static void reportShareEventFor(ShareActivity activity, boolean flag, String label) {
        activity.reportShareEvent(flag, label);
    }

    public static void openVideoFileFor(ShareActivity activity, boolean flag, float weight, int code, Uri uri) {
        activity.openVideoFile(flag, weight, code, uri);
    }

    public static void shareVideoFor(ShareActivity activity, char mark, int code, Uri uri) {
        activity.shareVideo(mark, code, uri);
    }

    public static RelativeLayout setProgressLayout(ShareActivity activity, RelativeLayout layout) {
        activity.progressLayout = layout;
        return layout;
    }

    public static Recorder_em_AnijtXfajUwtlwjxxAnjb setProgressBar(ShareActivity activity, Recorder_em_AnijtXfajUwtlwjxxAnjb view) {
        activity.progressBar = view;
        return view;
    }

    // Replaces any previous receiver with a fresh one listening for saver progress.
    public static void registerConvertReceiver(ShareActivity activity, double factor, int code, String label) {
        ConvertReceiver receiver = activity.convertReceiver;
        if (receiver != null) {
            // Unregistering first ensures that only one ConvertReceiver is registered at a time,
            // and that it is the one stored in the field.
            activity.unregisterReceiver(receiver);
            activity.convertReceiver = null;
        }
        IntentFilter filter = new IntentFilter();
        // The field is assigned before registering, so the handler's finished branch and onDestroy
        // can find and unregister this receiver.
        activity.convertReceiver = activity.new ConvertReceiver();
        filter.addAction(SaverService.ACTION_INTENT_RECEIVER);
        // From API 33 a receiver of app broadcasts states whether other apps may reach it, and a
        // target of 34 makes that required. The saver is this app's own ":saver" process, so the
        // receiver stays unexported.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(activity.convertReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(activity.convertReceiver, filter);
        }
    }

    /**
     * Does nothing while saving or when the file is absent. An error from videoUri returns
     * without the scan fallback. A null URI falls through to a scan whose result goes to
     * ScanResultListener.
     */
    public static void openSavedVideo(ShareActivity activity, boolean flag) {
        if (!activity.saving) {
            String path = activity.filePath;
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    try {
                        Uri uri = activity.videoUri(file);
                        if (uri != null) {
                            // Opens the content URI with ACTION_VIEW for a video player.
                            activity.openVideoFile(true, 745.0f, 810, uri);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        MediaScannerConnection.scanFile(activity.getApplicationContext(),
                                new String[]{activity.filePath}, null, new ScanResultListener(activity));
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    public static void confirmReturnHome(ShareActivity activity, boolean flag) {
        // The dialog text and its listener depend on whether a save is still running:
        // SavingHomeListener while saving, HomeListener otherwise.
        if (activity.saving) {
            new ConfirmDialog(new SavingHomeListener(activity), activity,
                    "Saving, are you sure to return to the homepage?").show();
        } else {
            new ConfirmDialog(new HomeListener(activity), activity,
                    "Are you sure to return to the homepage?").show();
        }
    }

    /**
     * A content URI to hand the saved video to other apps. From API 29 MediaStore refuses an
     * insert by path (_data) from an app targeting it, so there the app's FileProvider gives the
     * URI; before, the MediaStore insert does, and may give null.
     */
    public final Uri videoUri(File file) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The authority is the package name plus ".fileprovider", which has to match a
            // FileProvider declared in the manifest. getUriForFile throws IllegalArgumentException
            // for a file outside that provider's configured paths, and each caller catches it.
            return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        ContentValues values = new ContentValues(1);
        // Writes the absolute path into the MediaStore row. A ContentValues sized for one entry
        // holds that single column.
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        return getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Starts the scan without waiting for it. The null MIME type lets the scanner infer the type
     * from the file extension, the null callback means no result is delivered, and any Throwable
     * is swallowed.
     */
    public final void scanMediaFile(float weight, double factor, String path) {
        try {
            MediaScannerConnection.scanFile(this,
                    new String[]{path}, null, null);
        } catch (Throwable t) {

        }
    }

    public final void clearKeepScreenOn(char mark, double factor) {
        tickA++;tickB++;tickA++;

        // Lets the screen turn off again once the save has finished.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        tickA++;tickB++;tickA++;
    }

    public final void stopSaverService(int code, char mark) {
        tickA++;tickB++;tickA++;

        try {
            tickA++;tickB++;tickA++;

            // The running-service check uses SaverService.ACTION_INTENT_RECEIVER as the class name
            // to match. stopService is only called when a running service's class name equals that
            // string.
            if (isServiceRunning(920, 'e',
                    this, SaverService.ACTION_INTENT_RECEIVER)) {
                Intent intent = new Intent(getApplicationContext(), SaverService.class);

                tickA++;tickB++;tickA++;

                stopService(intent);

                tickA++;tickB++;tickA++;
            }
        } catch(Exception e){
            e.printStackTrace();

            tickA++;tickB++;tickA++;
        }
    }

    public final void confirmBack(int code, char mark) {
        tickA++;tickB++;tickA++;
        tickA++;tickB++;tickA++;

        // The dialog text and its listener depend on whether a save is in progress:
        // SavingBackListener while saving, BackListener otherwise.
        if (saving) {
            new ConfirmDialog(new SavingBackListener(this), this, "Saving,are you sure to back?").show();

            tickA++;tickB++;tickA++;
        } else {
            new ConfirmDialog(new BackListener(this), this, "Are you sure to back?").show();

            tickA++;tickB++;tickA++;
        }
    }

    /**
     * Called for every progress message. It keeps the progress layout visible and the result
     * layout hidden, then sets the bar, the percent text and the path text. For example, nPercent
     * 42 shows "42%" and "Save Video：42%".
     */
    public final void updateProgress(int code, float weight, int nPercent) {
        tickA++;tickB++;tickA++;

            progressLayout.setVisibility(View.VISIBLE);

        tickA++;tickB++;tickA++;

            resultLayout.setVisibility(View.INVISIBLE);

        tickA++;tickB++;tickA++;

            progressBar.setCurrent(nPercent);

        tickA++;tickB++;tickA++;

            percentText.setText(nPercent+"%");

        tickA++;tickB++;tickA++;

            int startId =0;
            saveProgressText.setText("Save Video\uff1a"+nPercent+"%");

        tickA++;tickB++;tickA++;

        try {
            // With no '/' in the path, lastIndexOf returns -1 and substring(0) keeps the whole
            // path. For example, "/a/b/rec.mp4" gives "rec.mp4". A null filePath throws here and
            // the catch below handles it.
            startId = filePath.lastIndexOf('/');
            String filename = filePath.substring(startId+1);

            tickA++;tickB++;tickA++;

            // The displayed folder is built from two string resources, not from the real directory
            // in filePath. For "rec.mp4" the text is the first string, " : ", the app name, "/", a
            // newline, then "rec.mp4".
            StringBuilder temp = new StringBuilder();
            temp.append(getResources().getString(R.string.record_em_xmfwj_yt));
            temp.append(" : ");
            temp.append(getResources().getString(R.string.app_name));
            temp.append("/");
            temp.append("\n");
            temp.append(filename);

            tickA++;tickB++;tickA++;

                progressPathText.setText(temp.toString());

            tickA++;tickB++;tickA++;
        }catch(Exception e){
            e.printStackTrace();

            tickA++;tickB++;tickA++;
        }
    }

    /**
     * Switches from the progress view to the result view. If the file is missing, it returns
     * before the thumbnail, the path text and the four share buttons are set, so those buttons
     * keep whatever listeners they had before.
     */
    public final void showResult(String event, boolean flag) {
        tickA++;tickB++;tickA++;

        progressLayout.setVisibility(View.GONE);

        tickA++;tickB++;tickA++;

        resultLayout.setVisibility(View.VISIBLE);

        tickA++;tickB++;tickA++;

        File file = new File(filePath);

        tickA++;tickB++;tickA++;

        if (!file.exists()) {
            return;
        }

        try {
            // videoUri yields a content URI for the thumbnail. When it is null, the file is
            // scanned and ThumbnailScanListener receives the result instead.
            Uri uri = videoUri(file);

            tickA++;tickB++;tickA++;

            if (uri != null) {
                // load the saved video into the thumbnail view
                RequestBuilder request = Glide.with(this).asDrawable();
                request.load(uri);
                request.into(thumbnailView);

                tickA++;tickB++;tickA++;
            } else {
                try {
                    MediaScannerConnection.scanFile(getApplicationContext(),
                            new String[]{filePath}, null, new ThumbnailScanListener(this));

                    tickA++;tickB++;tickA++;
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            tickA++;tickB++;tickA++;
        }

        String path = filePath;
        // Builds the same label as updateProgress, from the part of the path after the last '/'.
        String filename = path.substring(path.lastIndexOf('/') + 1);

        tickA++;tickB++;tickA++;

        String text = getResources().getString(R.string.record_em_xmfwj_yt) + " : "
                + getResources().getString(R.string.app_name) + "/\n" + filename;

        tickA++;tickB++;tickA++;

        resultPathText.setText(text);

        tickA++;tickB++;tickA++;

        // Button listeners are attached only here, after the file has been confirmed to exist.
        findViewById(R.id.record_em_xmfwj_nsxyflwfr).setOnClickListener(new ShareDefaultListener());
        findViewById(R.id.record_em_xmfwj_kfhjgttp).setOnClickListener(new ShareOtherAppListener());
        findViewById(R.id.record_em_xmfwj_dtzyzgj).setOnClickListener(new ShareExistingFileListener());
        findViewById(R.id.record_em_xmfwj_rtwj).setOnClickListener(new ShareVideoListener());

        tickA++;tickB++;tickA++;
    }

    /**
     * Scans the running services in order and returns true on the first whose class name equals
     * className. A null or empty list returns false, as does reaching the end without a match.
     * From API 26 getRunningServices lists only the caller's own services.
     */
    public boolean isServiceRunning(double factor, char mark, Context context, String className) {
        tickA++;tickB++;tickA++;
        tickA++;tickB++;tickA++;
            ActivityManager s = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);

            tickA++;tickB++;tickA++;
            List<ActivityManager.RunningServiceInfo> ds = s.getRunningServices(Integer.MAX_VALUE);
            tickA++;tickB++;tickA++;
            if (null == ds || ds.size() <= 0) {
                return false;
            }
            String name1 = null;
            int index =0;
            while (true) {
                if (index < ds.size()) {
                    name1 = ds.get(index).service.getClassName().toString();
                    tickA++;tickB++;tickA++;
                } else
                {
                    return false;
                }
                if (name1.equals(className)) {
                    tickA++;tickB++;tickA++;
                    return true;
                }
                index++;
            }
        }

    public final void reportShareEvent(boolean flag, String label) {
        try {
            // Analytics failures are printed and swallowed, so logging never interrupts the
            // screen.
            AnalyticsHelper.logEvent(this, "CommonRate", "Share2EditOrHome", label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an ACTION_SEND intent for video/mp4 with the URI as EXTRA_STREAM and the app name as
     * EXTRA_TEXT. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI. An
     * ActivityNotFoundException or any other failure is only printed.
     */
    public final void shareVideo(char mark, int code, Uri uri) {
        tickA++;tickB++;tickA++;

        try {
            Intent videoSnap = new Intent();

            tickA++;tickB++;tickA++;

            videoSnap.setAction(Intent.ACTION_SEND);

            tickA++;tickB++;tickA++;

            videoSnap.putExtra(Intent.EXTRA_STREAM,uri);

            tickA++;tickB++;tickA++;

            videoSnap.setPackage(null);

            tickA++;tickB++;tickA++;

            videoSnap.setType("video/mp4");

            tickA++;tickB++;tickA++;

            videoSnap.putExtra(Intent.EXTRA_TITLE, "Share Video");

            tickA++;tickB++;tickA++;

            String appName = getResources().getString(R.string.app_name);

            tickA++;tickB++;tickA++;

            videoSnap.putExtra(Intent.EXTRA_TEXT, appName);

            tickA++;tickB++;tickA++;

            videoSnap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            tickA++;tickB++;tickA++;

            startActivity(videoSnap);

            tickA++;tickB++;tickA++;
        } catch (Exception exception) {
            exception.printStackTrace();

            tickA++;tickB++;tickA++;
        }
    }

    /**
     * Same intent as shareVideo, but setPackage limits it to the one target app. It is started
     * with request code 10001, so any result is delivered to onActivityResult with that code.
     */
    public final void shareToPackage(String event, float weight, String pkgName, Uri uri) {
        tickA++;tickB++;tickA++;

        try {
            Intent videoSnap = new Intent();

            tickA++;tickB++;tickA++;

            videoSnap.setAction(Intent.ACTION_SEND);

            tickA++;tickB++;tickA++;

            videoSnap.putExtra(Intent.EXTRA_STREAM,uri);

            tickA++;tickB++;tickA++;

            videoSnap.setPackage(pkgName);

            tickA++;tickB++;tickA++;

            videoSnap.setType("video/mp4");

            tickA++;tickB++;tickA++;

            videoSnap.putExtra(Intent.EXTRA_TITLE, "Share Video");

            tickA++;tickB++;tickA++;

            String appName = getResources().getString(R.string.app_name);

            tickA++;tickB++;tickA++;

            videoSnap.putExtra(Intent.EXTRA_TEXT, appName);

            tickA++;tickB++;tickA++;

            videoSnap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            tickA++;tickB++;tickA++;

            startActivityForResult(videoSnap, 10001);

            tickA++;tickB++;tickA++;
        } catch (Exception exception) {
            exception.printStackTrace();

            tickA++;tickB++;tickA++;
        }
    }

    public final void openVideoFile(boolean flag, float weight, int code, Uri uri) {
        if(uri == null){
            return;
        }
        try{

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri,"video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly for an empty package name, a null path or a missing file. Next it checks
     * that the package is installed, showing a toast if not. It then shares through a content URI,
     * or, when videoUri gives null, through a scan whose PackageScanListener carries the package
     * name.
     */
    public void shareToInstalledApp(int code, char mark, String pkgName) {
        tickA++;tickB++;tickA++;

        if (pkgName == null || pkgName.length() <=0) {
            return;
        }

        if (filePath == null) {
            return;
        }

        File file = new File(filePath);

        tickA++;tickB++;tickA++;

        if (!file.exists()) {
            return;
        }

        PlaybackFlags.toggle ^= true;
        PlaybackFlags.firstCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.secondCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.firstCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        new PlaybackFlags();
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.firstCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.secondCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.firstCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.firstCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.secondCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.firstCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.firstCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.secondCount += 1.0F;
        PlaybackFlags.toggle ^= true;
        PlaybackFlags.firstCount += 1.0F;
        PlaybackFlags.toggle ^= true;

        boolean isPackageAvailable;
        PackageInfo packageInfo = null;

            try {
                // Any exception, including NameNotFoundException, leaves packageInfo null and
                // counts as not installed. From API 30 only packages visible to this app under
                // Android's package visibility rules are found.
                packageInfo = getPackageManager().getPackageInfo(pkgName, 0);

                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.secondCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;
            } catch (PackageManager.NameNotFoundException nnfe) {

                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.secondCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;

                packageInfo = null;
            } catch (Exception e) {

                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.secondCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;

                packageInfo = null;
            }

            if(packageInfo == null){
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.secondCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;

                isPackageAvailable = false;
            }else{
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.secondCount += 1.0F;
                PlaybackFlags.toggle ^= true;
                PlaybackFlags.firstCount += 1.0F;
                PlaybackFlags.toggle ^= true;

                isPackageAvailable = true;
            }

        if (!isPackageAvailable) {
            Toast.makeText(this, "app not installed", Toast.LENGTH_SHORT).show();

            tickA++;tickB++;tickA++;
            return;
        }

        try {
            // An exception from videoUri returns without trying the scan fallback. Only a null URI
            // falls through to the scan below.
            Uri uri = videoUri(file);

            tickA++;tickB++;tickA++;

            if(uri !=null){
                shareToPackage("m_nstagram1", 1051, pkgName, uri);

                tickA++;tickB++;tickA++;

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            tickA++;tickB++;tickA++;
            return;
        }

        try{
            String[] paths = new String[]{filePath};
            MediaScannerConnection.scanFile(getApplicationContext(), paths, null, new PackageScanListener(this, pkgName));
            tickA++;tickB++;tickA++;
        }catch(Exception e){

        }
    }
}
