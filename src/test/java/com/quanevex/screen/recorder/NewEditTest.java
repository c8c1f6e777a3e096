/*
 * Tests the start of a new edit with Robolectric. A grid tap or the new-edit button asks for
 * storage, showing a rationale first when the system wants one, and only a grant leads on to the
 * picker. The picker's folder list, tabs, thumbnails, camera and gallery results and Next button
 * are driven through their views. The editor that follows is then checked for its media, duration
 * and open panel. Each test starts from three files in two device folders and a new home screen.
 */
package com.quanevex.screen.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recorder.ui.Effect;
import app.recorder.ui.ImageClip;
import app.sticker.CropState;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 1, a new edit: the home's grid or New edit asks for storage (with the rationale when the
 * system says so; a refusal keeps the home), the picker lists the device's photos and videos by
 * folder, and Next opens the editor with the picks and the grid's function open.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEditTest {

    /**
     * Built in device() for each test, after the media has been added.
     */
    private MainActivity home;

    @Before
    public void device() throws Exception {
        EditorRoute media = new EditorRoute();
        media.addPhoto("Camera", "a.png", Color.RED);
        // This 5000 ms video is where the editor's expected duration below starts from.
        media.addVideo("Camera", "b.mp4", 5000);
        media.addPhoto("Screenshots", "c.png", Color.BLUE);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gridTapPicksFromAFolderAndOpensTheEditorWithTheFunction() throws Exception {
        RecyclerView grid = home.findViewById(R.id.main_functions);
        grid.getChildAt(MainFuncAdapter.MAINFUNC.EFFECT.ordinal()).performClick();
        // A grid tap first asks for the storage permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(EditorRoute.STORAGE, request.requestedPermissions);
        // Nothing starts until the request is answered.
        assertNull(EditorRoute.nextScreen(home));

        EditorRoute.answerStorage(home, true);
        Recorder_em_RjinfUnhpjwFhynanyd picker = EditorRoute.follow(home);
        EditorRoute.awaitScan(picker);
        picker.findViewById(R.id.record_em_ytuInwHtsyfnsjw).performClick();
        // Idling lets the folder rows bind before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup camera = null;
        // The loop keeps the row titled Camera. camera stays null if no row has that title, and
        // the next check then fails.
        for (ViewGroup row : EditorRoute.rowsOf(picker, picker.folderAdapter)) {
            if ("Camera".contentEquals(((TextView) row.findViewById(R.id.record_em_inwSfrjYcyAnjb)).getText())) {
                camera = row;
            }
        }
        // Camera holds one photo and one video, so its count reads Video 1 Image 1.
        assertEquals("Video 1 Image 1",
                ((TextView) camera.findViewById(R.id.record_em_htzsyYcyAnjb)).getText().toString());
        camera.performClick();
        assertEquals("Camera", picker.folderNameText.getText().toString());
        assertEquals(View.INVISIBLE, picker.folderListView.getVisibility());

        picker.findViewById(R.id.record_em_fqqHtsyfnsjw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After this tap and an idle, thirdMediaAdapter holds Camera's two files only.
        ViewGroup[] rows = EditorRoute.rowsOf(picker, picker.thirdMediaAdapter);
        assertEquals(2, rows.length);
        // Next stays disabled while nothing is picked.
        assertFalse(picker.nextButton.isEnabled());
        for (ViewGroup row : rows) {
            row.findViewById(R.id.record_em_nrlAnjb).performClick();
        }
        // Each thumbnail tap selects its row, and one video with one image gives this count text.
        assertEquals("Select 1 video / 1 image", picker.selectionCountText.getText().toString());
        picker.nextButton.performClick();

        Recorder_em_AnijtRfnsFhynanyd editor = EditorRoute.follow(picker);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, editor.mediaList.size());
        // The two picks arrive as one Effect and one ImageClip.
        assertEquals(1, editor.mediaList.stream().filter(m -> m instanceof Effect).count());
        assertEquals(1, editor.mediaList.stream().filter(m -> m instanceof ImageClip).count());
        // 9000 ms of playback from a 5000 ms video and one photo means the test expects the photo
        // to add the remaining 4000 ms.
        assertEquals(9000, editor.player.getDuration());
        // The EFFECT function from the grid tap opens the effect panel.
        assertNotNull(editor.effectPanel.getParent());
        // The picker's static selection is cleared once the editor has taken the picks.
        assertNull(Recorder_em_RjinfUnhpjwFhynanyd.selectedItems);
    }

    @Test
    public void refusedStorageKeepsTheHome() {
        home.findViewById(R.id.main_new).performClick();
        // A refusal starts nothing and leaves the home open.
        EditorRoute.answerStorage(home, false);
        assertNull(EditorRoute.nextScreen(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theRationaleComesFirstWhenTheSystemAsksForIt() {
        // With the rationale flag set for the first storage permission, the button shows a dialog
        // instead of requesting.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(EditorRoute.STORAGE[0], true);
        home.findViewById(R.id.main_new).performClick();
        AlertDialog rationale = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNull(shadowOf(home).getLastRequestedPermission());
        // The negative button closes the dialog, and the idle lets anything posted run, so the
        // missing request is not just pending.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getLastRequestedPermission());

        home.findViewById(R.id.main_new).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the positive button leads to the request, made with code 18.
        assertEquals(18, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void newEditAfterAGridTapOpensThePickerWithNoFunction() {
        RecyclerView grid = home.findViewById(R.id.main_functions);
        // With storage granted in advance, the tap starts the next screen at once and carries the
        // function under pef.
        shadowOf(home.getApplication()).grantPermissions(EditorRoute.STORAGE);
        grid.getChildAt(MainFuncAdapter.MAINFUNC.TEXT.ordinal()).performClick();
        assertEquals(MainFuncAdapter.MAINFUNC.TEXT, EditorRoute.nextScreen(home).getSerializableExtra("pef"));
        home.findViewById(R.id.main_new).performClick();
        // A later new-edit tap must not carry over the earlier grid function.
        assertNull(EditorRoute.nextScreen(home).getSerializableExtra("pef"));
    }

    @Test
    public void pickerTapTwiceUnselectsAndNextNeedsAPick() throws Exception {
        Recorder_em_RjinfUnhpjwFhynanyd picker = pickerFromNewEdit();
        // A thumbnail on the second page toggles: one tap selects it and enables Next, and a
        // second tap removes it again.
        View thumb = EditorRoute.rowsOf(picker, picker.secondMediaAdapter)[0].findViewById(R.id.record_em_nrlAnjb);
        thumb.performClick();
        assertTrue(picker.nextButton.isEnabled());
        thumb.performClick();
        assertEquals(0, picker.selectedMediaAdapter.getItemCount());
        assertFalse(picker.nextButton.isEnabled());
    }

    @Test
    public void tabsShowTheirPageAndGalleryAndCameraPhotosReachTheEditorWithTheirSize() throws Exception {
        Recorder_em_RjinfUnhpjwFhynanyd picker = pickerFromNewEdit();

        // This tab moves the pager to page 1 and swaps the colours and indicators between the two
        // tabs.
        picker.findViewById(R.id.record_em_nrfljHtsyfnsjw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picker.viewPager.getCurrentItem());
        assertEquals(picker.accentColor, picker.secondTabTitle.getCurrentTextColor());
        assertEquals(picker.defaultColor, picker.firstTabTitle.getCurrentTextColor());
        assertEquals(View.VISIBLE, picker.secondTabIndicator.getVisibility());
        assertEquals(View.INVISIBLE, picker.firstTabIndicator.getVisibility());
        // A swipe back to the first page moves the highlight back.
        picker.viewPager.setCurrentItem(0);
        assertEquals(picker.accentColor, picker.firstTabTitle.getCurrentTextColor());
        assertEquals(View.INVISIBLE, picker.secondTabIndicator.getVisibility());

        picker.findViewById(R.id.record_em_ytuHfrjwfGys).performClick();
        // The camera intent is taken from the picker's request, and a cancelled result adds
        // nothing.
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(0, picker.selectedMediaAdapter.getItemCount());
        // The camera writes an 80x60 shot to the path the picker gave it.
        try (FileOutputStream out = new FileOutputStream(picker.capturePath)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An OK result adds the file at capturePath as an image.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(picker.nextButton.isEnabled());
        assertEquals("Select 0 video / 1 image", picker.selectionCountText.getText().toString());
        // The gallery hands back the same photo.
        picker.findViewById(R.id.record_em_ytuLfqqjwdGys).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The gallery returns the same file as a file URI, so two picks reach the editor.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(picker.capturePath))));

        picker.nextButton.performClick();
        Recorder_em_AnijtRfnsFhynanyd editor = EditorRoute.follow(picker);
        assertEquals(2, editor.mediaList.size());
        // Both clips carry the file's own 80 by 60 size, whichever way they came in.
        for (CropState clip : editor.mediaList) {
            assertEquals(80, clip.width);
            assertEquals(60, clip.height);
        }
    }

    /**
     * Presses new edit, grants storage, follows on to the picker and waits for its media scan
     * before returning it.
     */
    private Recorder_em_RjinfUnhpjwFhynanyd pickerFromNewEdit() throws InterruptedException {
        home.findViewById(R.id.main_new).performClick();
        EditorRoute.answerStorage(home, true);
        Recorder_em_RjinfUnhpjwFhynanyd picker = EditorRoute.follow(home);
        EditorRoute.awaitScan(picker);
        return picker;
    }

    @Test
    public void theEditorWithNothingPickedLeaves() {
        // Built with no intent extras, so no media reaches the editor.
        Recorder_em_AnijtRfnsFhynanyd editor =
                Robolectric.buildActivity(Recorder_em_AnijtRfnsFhynanyd.class).setup().get();
        // With nothing picked the editor finishes during setup, leaves player null and explains
        // why in a toast.
        assertTrue(editor.isFinishing());
        assertNull(editor.player);
        assertEquals("please select Video or Image", ShadowToast.getTextOfLatestToast());
    }
}
