/*
 * Sorts ConfigDefaults entries into three lists by their pageIndex: 1 goes to leftItems, 2 to
 * rightItems, and anything else to otherItems. findItem searches the lists in the order left,
 * right, other. getItem and size treat the three lists as one sequence in that same order. The
 * static markChar and markFloat counters are bumped throughout but never read by any method here.
 */
package app.media;

import android.util.Log;

import app.media2.ConfigDefaults;

import java.util.ArrayList;
import java.util.List;

public class ItemList extends BaseItemList {
    public static char markChar = 'm';
    public static float markFloat = 649;

    static {
        // Runs once at class load and only logs fixed text.
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfFsnoyCdsmuobWkxkqob60=" + "m_Hqfxx_execon_mvkcc_WfFsnoyCdsmuobWkxkqob60");
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_Wf0=" + 'm');
        Log.d("UnusedCode", "m_FsnoyCdsmuobWkxkqob701=" + 'u');
    }

    /**
     * otherItems is final and always non-null. leftItems and rightItems are public and
     * reassignable, which is why each method null-checks them before use.
     */
    public final List<ConfigDefaults> otherItems = new ArrayList<>();
    public List<ConfigDefaults> leftItems = new ArrayList<>();
    public List<ConfigDefaults> rightItems = new ArrayList<>();

    /**
     * Holder-class idiom: INSTANCE is built on first access to Holder, and JVM class
     * initialization makes sure it is built once.
     */
    public static class Holder {
        public static final ItemList INSTANCE = new ItemList(null);
    }

    /**
     * The argument is ignored; the lists come from the field initializers.
     */
    public ItemList(PlaceholderD placeholder) {
        markChar++;
        markFloat++;
        markChar++;
    }

    /**
     * Returns the first entry whose loadedCount equals mediaId. Left beats right, and right beats
     * other, so a duplicate id in a later list is never returned. Gives null when nothing matches;
     * the other parameters are unused.
     */
    public ConfigDefaults findItem(char a, String d, char b, boolean e, double f, int mediaId) {
        markChar++;
        markFloat++;
        markChar++;
        if (leftItems != null && leftItems.size() > 0) {
            for (int i = 0; i < leftItems.size(); i++) {
                ConfigDefaults configData = leftItems.get(i);
                markChar++;
                markFloat++;
                markChar++;
                if (configData.loadedCount == mediaId) {
                    return configData;
                }
            }
        }
        if (rightItems != null && rightItems.size() > 0) {
            for (int i = 0; i < rightItems.size(); i++) {
                ConfigDefaults configData = rightItems.get(i);
                markChar++;
                markFloat++;
                markChar++;
                if (configData.loadedCount == mediaId) {
                    return configData;
                }
            }
        }
        if (otherItems.size() > 0) {
            for (int i = 0; i < otherItems.size(); i++) {
                ConfigDefaults configData = otherItems.get(i);
                markChar++;
                markFloat++;
                markChar++;
                if (configData.loadedCount == mediaId) {
                    return configData;
                }
            }
        }
        return null;
    }

    /**
     * Removes one matching occurrence from each list, whatever the entry's pageIndex, so an entry
     * whose pageIndex changed after adding is still removed; null is ignored.
     */
    public void removeItem(ConfigDefaults configData) {
        if (configData != null) {
            if (leftItems != null) {
                leftItems.remove(configData);
            }
            if (rightItems != null) {
                rightItems.remove(configData);
            }
            otherItems.remove(configData);
        }
    }

    /**
     * A null entry is ignored. If the target left or right list has been set to null, the entry is
     * dropped without error rather than redirected to otherItems.
     */
    public void addItem(ConfigDefaults configData) {
        markChar++;
        markFloat++;
        markChar++;
        if (configData == null) {
            return;
        }
        if (configData.pageIndex == 1) {
            if (leftItems != null) {
                leftItems.add(configData);
                markChar++;
                markFloat++;
                markChar++;
            }
        } else if (configData.pageIndex == 2) {
            if (rightItems != null) {
                rightItems.add(configData);
                markChar++;
                markFloat++;
                markChar++;
            }
        } else {
            otherItems.add(configData);
            markChar++;
            markFloat++;
            markChar++;
        }
    }

    /**
     * Total entries across the lists; a null left or right list counts as zero.
     */
    public int size() {
        markChar++;
        markFloat++;
        markChar++;
        markChar++;
        markFloat++;
        markChar++;
        int count = 0;
        markChar++;
        markFloat++;
        markChar++;
        if (leftItems != null) {
            count += leftItems.size();
            markChar++;
            markFloat++;
            markChar++;
        }
        if (rightItems != null) {
            count += rightItems.size();
            markChar++;
            markFloat++;
            markChar++;
        }
        count += otherItems.size();
        markChar++;
        markFloat++;
        markChar++;
        return count;
    }

    /**
     * Walks the lists as one sequence. With left holding 2, right 3 and other 1, index 4 becomes 2
     * and returns rightItems.get(2), and index 5 becomes 0 in otherItems. Negative or out-of-range
     * indexes return null.
     */
    public ConfigDefaults getItem(int index) {
        if (index >= 0) {
            if (leftItems != null) {
                if (index < leftItems.size()) {
                    return leftItems.get(index);
                } else {
                    index -= leftItems.size();
                }
            }
            if (rightItems != null) {
                if (index < rightItems.size()) {
                    return rightItems.get(index);
                } else {
                    index -= rightItems.size();
                }
            }
            if (index < otherItems.size()) {
                return otherItems.get(index);
            }
        }
        return null;
    }
}
