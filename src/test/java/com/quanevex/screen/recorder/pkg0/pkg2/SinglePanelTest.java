/*
 * Checks the single-clip panel over a list of two .mp4 clips around an image, with a listener that
 * records each editor call and the media it receives. open builds a new activity, a separate panel
 * container and the panel, then hands the panel the three clips with one selected. The function
 * list and the volume controls are found through the container, and the clip list through the
 * panel itself. The tests tap functions, select and reorder clips and set the volume, then compare
 * the recorded calls and the clips' own fields.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.recorder.ui.Effect;
import app.recorder.ui.ImageClip;
import app.sticker.CropState;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.Recorder_em_PanelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SinglePanelTest {

    /** Records the editor calls by name, with their media. */
    static class Editor implements Recorder_em_XnslqjAnjb.OnEditListener {
        /**
         * Call names in arrival order; select and moved carry their indexes in the name, such as
         * "moved 0,2".
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Media passed to the calls, in order: one entry for delete, and the original then the new
         * state for copy.
         */
        final List<Object> args = new ArrayList<>();

        @Override public void rotateMedia() { calls.add("rotate"); }
        @Override public void deleteMedia(CropState item) { calls.add("delete"); args.add(item); }
        @Override public void onMediaAdded(CropState orign, CropState newState) { calls.add("copy"); args.add(orign); args.add(newState); }
        @Override public void onItemMoved(int formIndex, int toIndex) { calls.add("moved " + formIndex + "," + toIndex); }
        @Override public void selectMedia(int index) { calls.add("select " + index); }
        @Override public void onSinglePanelClosed() { calls.add("closed"); }
        @Override public void flipMedia() { calls.add("flip"); }
        @Override public void openCropPanel() { calls.add("crop"); }
        @Override public void openClipPanel() { calls.add("trim"); }
    }

    /**
     * The outer clips get distinct volumes, so a volume change can be traced to the one clip it
     * was meant for; the middle one is an image.
     */
    final Effect first = clip(0.5f);
    final ImageClip second = new ImageClip();
    final Effect third = clip(0.8f);
    final Editor editor = new Editor();
    Recorder_em_PanelView container;

    /**
     * Builds an .mp4 clip with the given volume; 0.5 and 0.8 show on a 0 to 100 bar as 50 and 80.
     */
    static Effect clip(float volume) {
        Effect clip = new Effect();
        clip.title = "/sdcard/clip.mp4";
        clip.modifiedAt = 3000;
        clip.volume = volume;
        return clip;
    }

    /**
     * Every call starts from a new activity, so earlier panels are left behind and container is
     * overwritten to point at the latest one.
     */
    Recorder_em_XnslqjAnjb open(int selected) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        container = new Recorder_em_PanelView(activity);
        parent.addView(container);
        Recorder_em_XnslqjAnjb panel = new Recorder_em_XnslqjAnjb(activity, container);
        panel.setListener(editor);
        parent.addView(panel);
        // selected picks which of the three clips the functions and the volume bar act on; idle
        // then lets the lists bind before view holders are looked up.
        panel.setItems(0, 'c', 0, Arrays.<CropState>asList(first, second, third), selected);
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    /**
     * Taps the row at position and drains the looper so any posted follow-up runs before the
     * assertions.
     */
    void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachFunctionTellsTheEditorItsOwnJobForTheSelectedClip() {
        // Jobs are listed in the order of the function list, so index i is also the adapter
        // position tapped.
        String[] jobs = {"trim", "copy", "crop", "flip", "rotate", "delete"};
        for (int i = 0; i < jobs.length; i++) {
            editor.calls.clear();
            editor.args.clear();
            // A fresh panel each round with the third clip selected, since four of the six
            // functions close the panel they were tapped in.
            Recorder_em_XnslqjAnjb panel = open(2);
            tap((RecyclerView) container.findViewById(R.id.record_em_xnslqj_tu_qnxy), i);
            // Flip and rotate keep the panel open; the others close it first.
            String expected = i == 3 || i == 4 ? "[" + jobs[i] + "]" : "[closed, " + jobs[i] + "]";
            assertEquals(expected, editor.calls.toString());
            if (i != 3 && i != 4) {
                assertNull(panel.getParent());
                assertEquals(View.GONE, container.getVisibility());
            }
        }
        // Copy hands over the clip and a separate copy of it; delete hands over the clip.
        assertSame(third, editor.args.get(0));
        // Delete was the last round, so args held only its clip at index 0; args are not cleared
        // now, so this copy's original and new clip land at 1 and 2.
        Recorder_em_XnslqjAnjb panel = open(2);
        // Position 1 of the function list is copy.
        tap((RecyclerView) container.findViewById(R.id.record_em_xnslqj_tu_qnxy), 1);
        assertSame(third, editor.args.get(1));
        Effect copy = (Effect) editor.args.get(2);
        assertNotSame(third, copy);
        // The copy keeps the volume of 0.8 exactly.
        assertEquals(0.8f, copy.volume, 0f);
    }

    @Test
    public void tappingAndDraggingClipsSelectsAndSwapsThem() {
        Recorder_em_XnslqjAnjb panel = open(0);
        // The volume row lives in the container and is shown while clip 0, an Effect with a
        // volume, is selected.
        View volumeRow = container.findViewById(R.id.record_em_xj_a_u);
        assertEquals(View.VISIBLE, volumeRow.getVisibility());

        // This tap goes to the panel's own clip list, not the function list, selecting the image
        // at 1 and sending select 1 to the listener.
        tap((RecyclerView) panel.findViewById(R.id.record_em_xnslqj_r_qnxy), 1);
        assertEquals(1, panel.selectedIndex);
        // An image has no volume to set.
        assertEquals(View.GONE, volumeRow.getVisibility());

        // Only the last two arguments, 0 and 2, are read back here: they show in the listener call
        // as moved 0,2, and the clips at 0 and 2 trade places while the image stays in the middle.
        panel.moveItem(0, 0, 0, 0, true, 0, 2);
        assertEquals(Arrays.<CropState>asList(third, second, first), panel.items);
        assertEquals("[select 1, moved 0,2]", editor.calls.toString());
    }

    @Test
    public void theVolumeBarSetsTheSelectedClipsVolume() {
        open(2);
        SeekBar bar = container.findViewById(R.id.record_em_xnslqj_j_xg);
        // The bar starts at 80, the selected third clip's 0.8 times 100.
        assertEquals(80, bar.getProgress());
        bar.setProgress(30);
        // setProgress alone does not call onStopTrackingTouch, so the test calls the panel's
        // listener by hand before checking the new volume.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // 30 on the bar becomes 0.3, and only the selected clip changes, so first keeps 0.5.
        assertEquals(0.3f, third.volume, 1e-6f);
        assertEquals(0.5f, first.volume, 0f);
    }
}
