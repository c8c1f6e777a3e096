/*
 * Each test opens ShareActivity through open(), which wraps an output path in an EditorProject,
 * and then plays the saver's part by sending broadcasts through saverSays. The main looper is
 * idled after each step, so the activity has reacted before the asserts run. Progress, finish and
 * stop states drive the saving flag, the percent text and the closing of the screen. Dialogs are
 * answered through answerDialog, and started activities and services are read from Robolectric's
 * shadows rather than run.
 */
package com.quanevex.screen.recorder.ui.result.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.media.ShareApps;
import app.recorder.ui.EditorProject;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.prirara.newvideo.creator.save.guard.SaverService;
import com.quanevex.screen.recorder.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The result screen: it starts the saver with the editor's project, follows its broadcasts, then
 * shares the saved video.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only outputPath is filled in; the activity starts the saver as it opens, so callers can read
     * the started service as soon as this returns.
     */
    private ShareActivity open(File video) {
        EditorProject project = new EditorProject();
        project.outputPath = video.getAbsolutePath();
        Intent intent = new Intent(app, ShareActivity.class).putExtra("param", project);
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * The state travels under SaverService.STATE and the step under SaverService.PROGRESS; idling
     * delivers the broadcast to the activity's receiver before the caller asserts.
     */
    private void saverSays(int state, int step) {
        app.sendBroadcast(new Intent(SaverService.ACTION_INTENT_RECEIVER)
                .putExtra(SaverService.STATE, state).putExtra(SaverService.PROGRESS, step));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesThenSharesTheVideo() throws Exception {
        // Where the editor saves: <external>/<app_name>/<ms>.mp4, handed out by the FileProvider.
        File dir = new File(Environment.getExternalStorageDirectory(), "VideoEditor");
        dir.mkdirs();
        File video = new File(dir, "1700000000000.mp4");
        // A few bytes are enough for the file to exist at the path; nothing in this test decodes
        // it.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShareActivity activity = open(video);

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SaverService.class.getName(), service.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), ((EditorProject) service.getParcelableExtra("param")).outputPath);
        assertTrue(activity.saving);

        // A step of 150 is shown as 99%, and the progress bar's current value is likewise 99, not
        // 150.
        saverSays(SaverService.INTENT_RECEIVER_STATE_DOING, 150);
        assertEquals("99%", activity.percentText.getText().toString());
        assertEquals(99, activity.progressBar.getCurrent());

        // The finished state clears saving and shows the result layout; the path text breaks the
        // line after the directory's last slash, before the file name.
        saverSays(SaverService.INTENT_RECEIVER_STATE_FINISHED, 99);
        assertEquals(false, activity.saving);
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        assertTrue(activity.resultPathText.getText().toString().endsWith("/\n1700000000000.mp4"));

        // A tap on the thumbnail plays the saved video.
        activity.findViewById(R.id.share_thumbnail).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The URI uses the FileProvider authority, with the external storage root mapped to
        // "external" and the path below it kept as is.
        assertEquals("content://com.beauty.magic.videoeditor.bestvideo.fileprovider/external/VideoEditor/1700000000000.mp4",
                String.valueOf(play.getData()));

        // Any app: a send of the video with no package.
        activity.findViewById(R.id.record_em_xmfwj_rtwj).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertNull(send.getPackage());
        assertEquals("content://com.beauty.magic.videoeditor.bestvideo.fileprovider/external/VideoEditor/1700000000000.mp4",
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));

        // One app: refused with a toast while it is not installed, sent to its package once it is.
        activity.findViewById(R.id.record_em_xmfwj_nsxyflwfr).performClick();
        // Until ShareApps.instagramPackage is installed in the shadow package manager, the click
        // only toasts and starts nothing; after installPackage the same click starts a send
        // addressed to that package.
        assertEquals("app not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = ShareApps.instagramPackage;
        shadowOf(app.getPackageManager()).installPackage(instagram);
        activity.findViewById(R.id.record_em_xmfwj_nsxyflwfr).performClick();
        Intent toApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toApp.getAction());
        assertEquals(ShareApps.instagramPackage, toApp.getPackage());
    }

    @Test
    public void aStoppedSaveClosesTheScreen() throws Exception {
        ShareActivity activity = open(new File(folder.getRoot(), "never.mp4"));

        // A stop state finishes the screen and clears saving, though no finished broadcast ever
        // came.
        saverSays(SaverService.INTENT_RECEIVER_STATE_STOPED_NO_VIDEO_DECODEC, 0);

        assertTrue(activity.isFinishing());
        assertEquals(false, activity.saving);
    }

    /**
     * The message is read from the record_em_i_yjcy_rxl text view of the latest dialog, so a wrong
     * dialog fails here before any button is clicked.
     */
    private void answerDialog(String expected, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(expected, ((TextView) dialog.findViewById(R.id.record_em_i_yjcy_rxl)).getText().toString());
        dialog.findViewById(button).performClick();
    }

    @Test
    public void backWhileSavingAsksThenStopsTheSaverAndCloses() throws Exception {
        ShareActivity activity = open(new File(folder.getRoot(), "v.mp4"));
        // The shadow activity manager is told that SaverService is running before back is pressed;
        // stopping it is then seen through getNextStoppedService.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SaverService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Arrays.asList(running));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Answering with record_em_i_i_st leaves the screen open and stops no service. The second
        // back is answered with record_em_i_i_djx, which finishes the screen and stops
        // SaverService.
        answerDialog("Saving,are you sure to back?", R.id.record_em_i_i_st);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStoppedService());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        answerDialog("Saving,are you sure to back?", R.id.record_em_i_i_djx);
        assertTrue(activity.isFinishing());
        assertEquals(SaverService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void homeAfterTheSaveAsksThenBringsTheHomeScreenBack() throws Exception {
        ShareActivity activity = open(new File(folder.getRoot(), "v.mp4"));
        saverSays(SaverService.INTENT_RECEIVER_STATE_FINISHED, 99);

        // After a finished save, a click on record_em_xmfwj_mtrj_a asks first. Confirming with
        // record_em_i_i_djx starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP set and finishes this
        // screen.
        activity.findViewById(R.id.record_em_xmfwj_mtrj_a).performClick();
        answerDialog("Are you sure to return to the homepage?", R.id.record_em_i_i_djx);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
