/*
 * Drives the crop pieces directly: CropState.rotate is checked on its own, then a CropPanelView is
 * attached to a plain activity, bound to one clip, moved through two ratios once its control view
 * has a fixed size, and closed through its button. After the close, the test checks the clip's
 * corners, the panel's detachment and the single listener call.
 */
package com.quanevex.screen.recorder.ui.editor.component.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.FrameLayout;

import app.recorder.ui.Effect;
import app.sticker.CropState;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropPanelViewTest {

    @Test
    public void rotateTurnsTheCornersAQuarterAndIgnoresOtherAngles() {
        CropState media = new CropState();
        media.rotate(90);
        assertEquals(90, media.rotation);
        // Each corner moves one step around the box: (0,1) -> (1,1), (1,1) -> (1,0), ...
        assertArrayEquals(new float[]{1, 1, 1, 0, 0, 1, 0, 0}, media.corners, 1e-6f);
        assertArrayEquals(new float[]{0, 0, 0, 1, 1, 0, 1, 1}, media.mappedCorners, 1e-5f);

        // 135 is not a quarter turn, so rotation stays 90 and the corners keep the values from the
        // first turn.
        media.rotate(135);
        assertEquals(90, media.rotation);
        assertArrayEquals(new float[]{1, 1, 1, 0, 0, 1, 0, 0}, media.corners, 1e-6f);
    }

    @Test
    public void theChosenRatioBecomesTheClipsCornerPoints() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        CropPanelView panel = new CropPanelView(activity);
        final List<String> calls = new ArrayList<>();
        panel.setListener(new CropPanelView.PreviewListener() {
            @Override
            public void onCropPanelClosed() {
                calls.add("closed");
            }
        });
        parent.addView(panel);
        Effect clip = new Effect();
        clip.title = "/sdcard/clip.mp4";
        clip.modifiedAt = 3000;
        clip.width = 1600;
        clip.height = 1200;

        panel.bindMediaList(Collections.<CropState>singletonList(clip));
        // Queued main-thread work is run before the player and the adapter's selection are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(clip, panel.player.getCurrentMedia(0, 0));
        // A 4:3 clip with no crop yet is found among the ratios and marked as a fixed one.
        assertEquals(6, panel.adapter.selectedIndex);
        assertFalse(panel.controlView.isFixedAspect(true, 0));

        // A 1000x500 size gives getCropRect a box to measure against. With ratio 1 the square is
        // 500 wide, half of 1000, and centred, so it spans 0.25 to 0.75 across and 0 to 1 down.
        panel.controlView.layout(0, 0, 1000, 500);
        // A ratio of -1 turns isFixedAspect true and resets the rect to the whole box.
        panel.onRatioChanged(-1f);
        assertTrue(panel.controlView.isFixedAspect(true, 0));
        assertEquals(new RectF(0, 0, 1, 1), panel.controlView.getCropRect(0, 0, 'h'));
        panel.onRatioChanged(1f);
        assertEquals(new RectF(0.25f, 0, 0.75f, 1), panel.controlView.getCropRect(0, 0, 'h'));

        // Clicking record_em_hwtu_xzwj writes the crop into the clip as four x,y corner pairs, the
        // y 1 pair first and the y 0 pair second. It also detaches the panel, drops its player and
        // calls onCropPanelClosed once.
        panel.findViewById(R.id.record_em_hwtu_xzwj).performClick();
        assertArrayEquals(new float[]{0.25f, 1, 0.75f, 1, 0.25f, 0, 0.75f, 0}, clip.corners, 1e-6f);
        assertEquals(new RectF(0.25f, 0, 0.75f, 1), clip.getMappedBounds('w', ""));
        assertNull(panel.getParent());
        assertNull(panel.player);
        assertEquals("[closed]", calls.toString());
    }
}
