/*
 * Exercises StickerView and StickerManager through real touch events. The @Before adds one pack
 * image with createScaledSticker on a laid-out 1000x800 view, and touch feeds each MotionEvent to
 * the view's onTouchEvent. One test checks hit testing, a one-finger drag, and a drag of the turn
 * handle that scales and rotates the sticker. The other checks that touching the delete handle
 * removes the sticker from the view, from an ItemList and from a StickerTrackView.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.draft.media.StickerRenderer;
import app.media.ItemList;
import app.media.StickerManager;
import app.media2.ConfigDefaults;

import com.quanevex.screen.recorder.editor.timeline.view.sticker.StickerTrackView;
import com.quanevex.screen.recorder.ui.timeline.track.MultiRowTrackView;
import com.quanevex.screen.recorder.view.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private StickerView view;
    private StickerManager manager;
    private StickerRenderer renderer;

    @Before
    public void addPackImage() throws Exception {
        // A 40 px pack image on a 1000x800 view is shown 500 px wide (half the view), with its
        // top-left corner at (400, 320): it covers x 400..900 and y 320..820.
        view = new StickerView(RuntimeEnvironment.getApplication());
        // layout gives the view its 1000x800 size before the manager and sticker are created; the
        // placement worked out above depends on that size.
        view.layout(0, 0, 1000, 800);
        manager = new StickerManager(view);
        String path = new File(getClass().getResource("/sticker/square.png").toURI()).getPath();
        renderer = manager.createScaledSticker(943.0F, "m_addPack0", view.getContext(), 1, path, 1000, 800);
    }

    @Test
    public void aStickerIsHitMovedAndTurnedByTouch() {
        app.recorder.ui.StickerView stickers = view.listener;
        // (650, 570) is the middle of the covered area x 400..900, y 320..820, so it is the
        // sticker's centre; (300, 570) lies left of it.
        Sticker sticker = stickers.findStickerAt(650, 570);
        assertNotNull(sticker);
        assertNull(stickers.findStickerAt(300, 570));

        // One finger drags it by (60, 30), measured from the down point.
        touch(MotionEvent.ACTION_DOWN, 650, 570);
        // The move to (660, 570) is an intermediate step. The final offset of (60, 30) from the
        // down point carries the centre from (650, 570) to (710, 600), with its corners now at
        // (460, 350) and (960, 850).
        touch(MotionEvent.ACTION_MOVE, 660, 570);
        touch(MotionEvent.ACTION_MOVE, 710, 600);
        touch(MotionEvent.ACTION_UP, 710, 600);
        assertSame(sticker, view.controller.currentSticker);
        assertPoint(710, 600, sticker.getCenter(), 0);
        // The moved sticker spans x 460..960, so (1100, 200) misses it.
        assertNull(stickers.findStickerAt(1100, 200));

        // Dragging the turn button (bottom-right corner, now at 960, 850) to twice its distance
        // from the centre and a quarter turn further doubles the sticker and turns it 90 degrees.
        touch(MotionEvent.ACTION_DOWN, 960, 850);
        // The handle sits (250, 250) from the centre and the new point (210, 1100) sits (-500,
        // 500) from it: twice the length, turned a quarter turn.
        touch(MotionEvent.ACTION_MOVE, 210, 1100);
        touch(MotionEvent.ACTION_UP, 210, 1100);
        assertPoint(710, 600, sticker.getCenter(), 0);
        // Applying the same turn and doubling to the top-left offset (-250, -250) gives (500,
        // -500), placing the first corner at 710 + 500, 600 - 500 = (1210, 100).
        assertPoint(1210, 100, sticker.getCorners(), 0);
        // The doubled, turned sticker now reaches x 210..1210 and y 100..1100, so (1100, 200),
        // which missed before, now hits it.
        assertSame(sticker, stickers.findStickerAt(1100, 200));
    }

    @Test
    public void theDeleteButtonRemovesTheStickerItsListItemAndItsTrackItem() {
        ItemList list = new ItemList(null);
        manager.setCallback("m_rManager01", 1195.0F, list);
        ConfigDefaults item = new ConfigDefaults();
        item.loadedCount = renderer.flags;
        // dataStore ties the list item to the sticker's renderer, so the deletion can reach the
        // list entry from the sticker.
        item.dataStore = renderer;
        list.addItem(item);
        StickerTrackView track = new StickerTrackView(RuntimeEnvironment.getApplication());
        track.setManager('i', 1094.0, manager);
        int[] hidden = {0};
        // The mapper passes values through unchanged. hideEmptyTracks counts its calls, and
        // exactly one is expected after the delete.
        track.setPositionMapper(true, new MultiRowTrackView.PositionMapper() {
            public float toViewX(float value) {
                return value;
            }

            public float toTimelineX(float value) {
                return value;
            }

            public float hideEmptyTracks() {
                hidden[0]++;
                return 0;
            }
        });
        // A track item for the same ConfigDefaults, so removing the sticker must also empty the
        // track and clear its selection.
        track.addItem(new FrameTimer(item, 0, 5000, 0, 0));
        manager.setSelectedSticker("m_cker012", 'v', 882, renderer);

        // The delete button sits on the top-left corner.
        touch(MotionEvent.ACTION_DOWN, 400, 320);

        assertEquals(0, view.getStickersCount());
        assertEquals(0, list.size());
        assertEquals(0, track.getCount());
        assertNull(track.selectedItem);
        assertEquals(1, hidden[0]);
    }

    private void touch(int action, float x, float y) {
        // The down time and event time are the same moment, and meta state is 0. The event is
        // recycled after use because obtain hands out pooled instances.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * Reads points[index] and points[index + 1] as an x, y pair and allows 0.5 px for float error
     * from scaling and rotation.
     */
    private static void assertPoint(float x, float y, float[] points, int index) {
        assertEquals(x, points[index], 0.5F);
        assertEquals(y, points[index + 1], 0.5F);
    }
}
