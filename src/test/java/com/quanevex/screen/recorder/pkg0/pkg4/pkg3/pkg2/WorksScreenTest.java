/*
 * Robolectric tests of the works screen Recorder_em_IwfkyFhynanyd, opened as the home opens it:
 * the test clicks MainActivity's works button and builds the activity from the intent that click
 * started. Saved videos are small files in external storage's VideoEditor folder, with durations
 * registered on ShadowMediaMetadataRetriever. Drafts come from running the editor's save flow
 * twice. waitFor alternates sleeps with main-looper runs until both lists hold the expected counts
 * and neither is loading. row then selects a ViewPager page and lays out its list by hand to get a
 * row view, whose buttons play, share or delete after a confirm dialog.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AppPrefs;
import app.recorder.ui.MediaScanListener;
import app.recorder.ui.ScanCompletedListener;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.EditorRoute;
import com.quanevex.screen.recorder.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;

/**
 * The works screen from the home: saved videos play, share and delete; drafts the editor saved
 * resume in it and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksScreenTest {

    /**
     * Polls at most 200 times, 20 ms apart (about 4 s); it does not fail by itself, so the
     * caller's asserts catch a condition that never holds.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more sleep and looper run picks up results posted after the condition turned true.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Recorder_em_IwfkyFhynanyd openFromHome(int videos, int drafts) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_works).performClick();
        // The intent the home's click started; building the screen from it keeps whatever extras
        // the home set.
        Intent toWorks = shadowOf(home).getNextStartedActivity();
        Recorder_em_IwfkyFhynanyd works = Robolectric.buildActivity(Recorder_em_IwfkyFhynanyd.class, toWorks).setup().get();
        // The condition requires the exact video and draft counts with both loading flags cleared.
        waitFor(() -> works.works.size() == videos && works.drafts.size() == drafts && !works.worksLoading && !works.draftsLoading);
        return works;
    }

    static View row(Recorder_em_IwfkyFhynanyd works, int page, int position) {
        works.viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) works.viewPager.getChildAt(page)).getChildAt(0);
        // Without measure and layout the RecyclerView attaches no rows, and getChildAt would
        // return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    static File video(File dir, String name, long modified, String durationMs) throws Exception {
        File file = new File(dir, name);
        // Four bytes are enough content here, because the duration comes from the registered
        // metadata, not the file.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        file.setLastModified(modified);
        // Metadata is keyed by the file's absolute path, the same path the screen reads.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        return file;
    }

    @Test
    public void savedVideosPlayShareAndDeleteAfterTheConfirm() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "VideoEditor");
        dir.mkdirs();
        File older = video(dir, "100.mp4", 1000000L, "125000");
        File newer = video(dir, "200.mp4", 2000000L, "3725000");
        // The text file is not counted, since the screen is expected to list two videos.
        new File(dir, "notes.txt").createNewFile();

        Recorder_em_IwfkyFhynanyd works = openFromHome(2, 0);
        // The later modified time puts 200.mp4 first in the list.
        assertEquals(newer.getAbsolutePath(), works.works.get(0).title);
        View first = row(works, 0, 0);
        // 3725000 ms is 3725 s, that is 62 minutes and 5 seconds, so minutes are not folded into
        // hours.
        assertEquals("62:05", ((TextView) first.findViewById(R.id.record_em_iwfky_nyjr_izfwfynts)).getText().toString());

        // Since Android 10 MediaStore refuses the insert by path, so both go through a media scan;
        // the host's scanner never answers, so the test hands over the content URI it would give.
        Uri scanned = Uri.parse("content://media/external/video/media/7");
        first.findViewById(R.id.record_em_iwfky_nyjr_nhts).performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(newer.getAbsolutePath()));
        // The test calls the scan listener the screen would get back, which starts the view intent
        // with that URI.
        new ScanCompletedListener(works).onScanCompleted(newer.getAbsolutePath(), scanned);
        Intent play = shadowOf(works).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(scanned, play.getData());
        assertEquals("video/*", play.getType());

        first.findViewById(R.id.record_em_iwfky_nyjr_xmfwj).performClick();
        // Share goes through its own MediaScanListener, which then starts the send intent with the
        // scanned URI as the stream.
        new MediaScanListener(works).onScanCompleted(newer.getAbsolutePath(), scanned);
        Intent share = shadowOf(works).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals(scanned, share.getParcelableExtra(Intent.EXTRA_STREAM));

        first.findViewById(R.id.record_em_iwfky_nyjr_ijqjyj).performClick();
        // The dialog's record_em_i_i_st button dismisses it without deleting, so the file is still
        // there.
        ShadowDialog.getLatestDialog().findViewById(R.id.record_em_i_i_st).performClick();
        assertTrue(newer.exists());
        first.findViewById(R.id.record_em_iwfky_nyjr_ijqjyj).performClick();
        // The record_em_i_i_djx button confirms: only the newer file is removed, and the list
        // drops to one entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.record_em_i_i_djx).performClick();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, works.works.size());
    }

    @Test
    public void draftsTheEditorSavedResumeInTheEditorAndDeleteAfterTheConfirm() throws Exception {
        String photo = null;
        for (int i = 0; i < 2; i++) {
            // Each from a fresh start, where the home asks for storage again.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(EditorRoute.STORAGE);
            Recorder_em_AnijtRfnsFhynanyd editor = EditorSaveTest.editorWithAGif();
            photo = editor.mediaList.get(0).title;
            editor.shareOnExport = false;
            // The save button, followed by the dialog button, saves a draft and finishes the
            // editor.
            editor.findViewById(R.id.record_em_xfaj_gys).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.record_em_vzfqnyd_tsj).performClick();
            assertTrue(editor.isFinishing());
            // Keeps the two saves apart in time, so the later draft's name compares greater below.
            Thread.sleep(5);
        }

        Recorder_em_IwfkyFhynanyd works = openFromHome(0, 2);
        // Drafts are listed newest first, so index 0 is the second save.
        String newest = works.drafts.get(0).fileName;
        String oldest = works.drafts.get(1).fileName;
        assertTrue(newest.compareTo(oldest) > 0);
        View first = row(works, 1, 0);

        // On a draft row the same play button starts the editor instead of a viewer.
        first.findViewById(R.id.record_em_iwfky_nyjr_nhts).performClick();
        Intent resume = shadowOf(works).getNextStartedActivity();
        assertEquals(Recorder_em_AnijtRfnsFhynanyd.class.getName(), resume.getComponent().getClassName());
        Recorder_em_AnijtRfnsFhynanyd editor = Robolectric.buildActivity(Recorder_em_AnijtRfnsFhynanyd.class, resume).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(photo, editor.mediaList.get(0).title);
        // 64/48 is about 1.33, the 640x480 photo's width divided by its height, restored from the
        // draft.
        assertEquals(64f / 48, editor.mediaScale, 0.01f);
        // The GIF sticker from the saved editor comes back with the draft.
        assertEquals(1, editor.stickerManager.recorder.getStickersCount());

        first.findViewById(R.id.record_em_iwfky_nyjr_ijqjyj).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.record_em_i_i_st).performClick();
        assertEquals(2, works.drafts.size());
        first.findViewById(R.id.record_em_iwfky_nyjr_ijqjyj).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.record_em_i_i_djx).performClick();
        assertEquals(1, works.drafts.size());
        // After the delete, the draft_file preference holds a JSON array with only the older
        // draft's name.
        assertEquals("[\"" + oldest + "\"]", AppPrefs.loadPreference(works, "draft_file", "draft_file"));
    }
}
