/*
 * Keeps two lists of FilterParams. items is the active list, and pendingItems holds entries that
 * moveLastToItems transfers into items one at a time, taking the last entry first. setPositionX
 * writes a position into the FilterGroup2 holder, and clear empties both lists. getItemsFor and
 * getCount both read the items list directly.
 */
package app.recorder.ui;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.media.FilterParams;
import app.sticker.FilterGroup2;

public class ItemPool extends PoolBase {

    /**
     * Works as a stack: moveLastToItems always removes from the end.
     */
    public List<FilterParams> pendingItems = new ArrayList<>();
    public FilterGroup2 holder;
    public List<FilterParams> items = new ArrayList<>();

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_OppomdCrygWkxkqob60=" + 4063.0f);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_0=" + 2238);
        Log.d("UnusedCode", "m_OppomdCrygWkxkqob701=" + 'l');
    }

    public static boolean toggle = true;

    /**
     * Returns the live items list itself, whatever the arguments, so changes made by a caller
     * affect the pool.
     */
    public List<FilterParams> getItemsFor(int type, boolean fromPending) {
        toggle = !toggle;
        return items;
    }

    public int getCount() {
        toggle = !toggle;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Only posX is used; it becomes holder.currentTime. Nothing happens when holder is null.
     */
    public void setPositionX(float vel, int dur, int posX) {
        toggle = !toggle;
        if (holder != null) {
            holder.currentTime = posX;
        }
        toggle = !toggle;
    }

    /**
     * With pendingItems [a, b] and items [x], one call leaves pendingItems [a] and items [x, b].
     * An empty pendingItems changes nothing. If items is null, pendingItems is cleared instead.
     */
    public void moveLastToItems(float a, int b) {
        toggle = !toggle;

        if (items != null) {
            int size = pendingItems.size();
            toggle = !toggle;

            if (size > 0) {
                FilterParams item = pendingItems.remove(size - 1);
                toggle = !toggle;

                items.add(item);
                toggle = !toggle;
            }
        } else {
            pendingItems.clear();
            toggle = !toggle;
        }
    }

    /**
     * Empties items and pendingItems, so nothing cleared can be brought back by
     * moveLastToItems. The arguments are ignored.
     */
    public void clear(float a, int b) {
        toggle = !toggle;
        if (items != null) {
            items.clear();
        }
        pendingItems.clear();
    }

    /**
     * Null items are dropped. Duplicates are added again.
     */
    public void addItem(FilterParams item) {
        if (item == null) {
            return;
        }
        if (items != null) {
            items.add(item);
        }
    }
}
