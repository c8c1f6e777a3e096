/*
 * Keeps groups of media items, each a SegmentList, in a map from title to group and in a list that
 * gives display order and index access, updating both together. The constructor seeds a "recent"
 * and a "recoder" group. addOrUpdateItem files each item under its label and also adds it to the
 * recent group. New groups are appended, so the list stays ordered only as of the last sortItems
 * call.
 */
package app.media2;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.draft.media.SegmentList;
import app.recorder.ui.BaseView;
import app.sticker.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FolderManager extends BaseView {
    public HashMap<String, SegmentList> itemsByKey;
    public List<SegmentList> items;
    public String dcimPath;
    public SegmentList recentItem;
    public SegmentList recorderItem;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + 1945F);
        Log.d("UnusedCode", "m_cc_WonskWkxkqob51=" + 1872);
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406D);
        Log.d("UnusedCode", "m_n_mvkcc_Won1=" + 1393F);
        Log.d("UnusedCode", "m_skWkxkqob602=" + 1321F);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Wonsk2=" + 't');
        Log.d("UnusedCode", "m_Wkxkqob73=" + 's');

    }

    public FolderManager(Context context) {
        /* Initialize fields */
        itemsByKey = new HashMap<>();
        items = new ArrayList<>();
        dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

        String cameraPath = dcimPath + File.separator + "Camera";
        recentItem = new SegmentList();
        recentItem.title = "recent";
        recentItem.path = "Recent";
        // Map keys are titles, while FolderComparator sorts by path, so the seeded groups are
        // keyed "recent" and "recoder" but sorted as "Recent" and "ScreenRecoder".
        itemsByKey.put(recentItem.title, recentItem);
        items.add(recentItem);

        recorderItem = new SegmentList();
        recorderItem.title = "recoder";
        recorderItem.path = "ScreenRecoder";
        itemsByKey.put(recorderItem.title, recorderItem);
        items.add(recorderItem);

    }
    public void sortItems(boolean unusedFlag, char unusedMode, String unusedLabel){
        // An exception from sorting or from sortSegments is printed and swallowed, so callers
        // never see it.
        try {
            Collections.sort(this.items, new FolderComparator(this));

            // Only the recorder group's segments are re-sorted here; other groups keep their own
            // order.
            if(this.recorderItem != null) {
                this.recorderItem.sortSegments();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void addOrUpdateItem(double unusedWeight, boolean unusedFlag, MediaInfo item){
        String key = item.getLabel(750, true);
        SegmentList folder;
        // An item whose label matches an existing title, including "recent" or "recoder", joins
        // that group instead of creating a new one.
        if(this.itemsByKey.containsKey(key)) {
            folder = this.itemsByKey.get(key);
        } else {
            folder = new SegmentList();
            folder.title = key;
            folder.path = item.path;
            this.itemsByKey.put(key, folder);
            this.items.add(folder);
        }
        // While recentItem is set, each item is added both to its own group and to the recent
        // group, so recent accumulates every item passed here.
        folder.addSegment(854, true, item);
        SegmentList recent = this.recentItem;
        if(recent != null) {
            recent.addSegment(854, true, item);
        }
    }

    public SegmentList getItem(int index){
        // Out-of-range indexes give null rather than throwing: with two groups, index 2 or -1
        // returns null.
        if(index >= 0 && index < this.items.size()) {
            return this.items.get(index);
        } else {
            return null;
        }
    }

}
