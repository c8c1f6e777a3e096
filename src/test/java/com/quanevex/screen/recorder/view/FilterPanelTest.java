/*
 * Attaches a FilterView built around one Effect to a plain activity and works its RecyclerView
 * adapter: the catalog's order, the row matching the clip's shape, and a click that writes a new
 * shape into the clip and reports it through the Callback. Only onFilterSelected and
 * onFilterPanelClosed are recorded, so calls shows the order of those two events. The second test
 * round-trips an Effect through a Parcel.
 */
package com.quanevex.screen.recorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.media.FilterBase;
import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.Effect;
import app.recorder.ui.FilterAdapter;
import app.sticker.CropState;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's filter panel: its list, the pick that reaches the clip and the editor, the parcel. */
@RunWith(RobolectricTestRunner.class)
public class FilterPanelTest {

    @Test
    public void listsTheCatalogAndAPickSetsTheClipsFilterAndTellsTheEditor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Effect clip = new Effect();
        // The clip starts on TYPE_C3, which the adapter marks as row 3.
        clip.shape = FilterType.TYPE_C3;
        final List<String> calls = new ArrayList<>();
        FilterView panel = new FilterView(activity, clip);
        panel.setListener(new FilterView.Callback() {
            @Override public void onFilterSelected(FilterBase config) { calls.add(config.label); }
            @Override public void onFilterPanelClosed() { calls.add("closed"); }
            @Override public void onClipPanelClosed() { }
            @Override public void insertMedia(CropState editMedia, CropState newMedia) { }
            @Override public void refreshTimeline(CropState model) { }
            @Override public void onPlayerReady(VideoPlaylistPlayer player) { }
            @Override public void onRenderRequest(boolean renderNext) { }
        });
        parent.addView(panel);
        // Idling lets the list lay out its rows, so findViewHolderForAdapterPosition below can
        // return the row to click.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = panel.findViewById(R.id.record_em_knqyjw_qnxy);
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        // 27 rows: ORI at 0, C12 at 12, B1 starting the next run at 13, and V7 last at 26.
        assertEquals(27, adapter.getItemCount());
        assertEquals("ORI", adapter.items.get(0).label);
        assertEquals("C12", adapter.items.get(12).label);
        assertEquals("B1", adapter.items.get(13).label);
        assertEquals("V7", adapter.items.get(26).label);
        // The clip's own filter is the selected row.
        assertEquals(3, adapter.selectedPosition);

        // Clicking row 1 sets clip.shape to TYPE_C1, moves the selection to 1 and passes the label
        // C1 to onFilterSelected.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(FilterType.TYPE_C1, clip.shape);
        assertEquals(1, adapter.selectedPosition);

        // Closing through record_em_knqyjw_xzwj detaches the panel and calls onFilterPanelClosed
        // after the earlier pick.
        panel.findViewById(R.id.record_em_knqyjw_xzwj).performClick();
        assertNull(panel.getParent());
        assertEquals("[C1, closed]", calls.toString());
    }

    @Test
    public void aClipsFilterSurvivesTheParcel() {
        Effect clip = new Effect();
        clip.shape = FilterType.TYPE_V2;
        clip.startTime = 500;
        Parcel parcel = Parcel.obtain();
        clip.writeToParcel(parcel, 0);
        // Rewinding to 0 lets createFromParcel read from where writeToParcel began.
        parcel.setDataPosition(0);

        Effect read = Effect.CREATOR.createFromParcel(parcel);
        assertEquals(FilterType.TYPE_V2, read.shape);
        assertEquals(500, read.startTime);
        parcel.recycle();
    }
}
