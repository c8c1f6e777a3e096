/*
 * Holds a list of TrackSegment objects that callers read and extend. fetchItems returns the held
 * list itself, so a caller's changes to it show up here, and it bumps a shared static counter.
 * updateItems appends a new list and can clear the old one first. A null list leaves everything
 * unchanged.
 */
package app.media2;

import android.util.Log;

import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView.TrackSegment;

import java.util.ArrayList;
import java.util.List;

public class ItemListHolder extends Marker {
    public List<TrackSegment> items = new ArrayList<>();

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_M0=" + true);
        Log.d("UnusedCode", "m_yvybMyfobMyxdksxob501=" + "m_yvybMyfobMyxdksxob501");
        Log.d("UnusedCode", "m_Hqfxx_execon_0=" + 'b');
        Log.d("UnusedCode", "m_mvkcc_MyvybMy1=" + true);
        Log.d("UnusedCode", "m_fobMyxdksxob62=" + "m_fobMyxdksxob62");
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_M1=" + 1273F);
        Log.d("UnusedCode", "m_yvybMyfobM2=" + 1298D);
        Log.d("UnusedCode", "m_yxdksxob703=" + 1250D);
        counter = 113;

    }
    /**
     * Declared after the static block but with no initializer, so the 113 assigned there stays. As
     * a char, incrementing it past 65535 wraps to 0.
     */
    public static char counter;

    public List<TrackSegment> fetchItems(boolean unusedFlag, int unusedIndex){
        counter++;
        return this.items;
    }
    public void updateItems(boolean unusedFlag, List<TrackSegment> newItems, boolean clearFirst){
        if(newItems == null) {
        } else {
            if(clearFirst) {
                this.items.clear();
            }

                this.items.addAll(newItems);
        }
    }
}
