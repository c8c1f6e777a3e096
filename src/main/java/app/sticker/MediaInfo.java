/*
 * Holds the fields describing one media item, such as title, label, subtitle, path, type, timing
 * and selection flags. Its setters and getters store or return the plain field, and all but
 * setDuration also bump the static tickChar and tickInt counters that the static block seeds. The
 * constructor sets endTime to -1 and startTime and lastUpdate to 0, leaving selected and visible
 * false.
 */
package app.sticker;

import android.util.Log;

public class MediaInfo {

    public static char tickChar;
    public static int tickInt;

    public int index;
    public String title;
    public String label;
    public String subtitle;
    public String path;
    public int typeId;
    public boolean enabled;
    public long duration;
    public long startTime;
    public long endTime;
    public int position;
    public boolean selected;
    public boolean visible;
    public long lastUpdate;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406.0);
        Log.d("UnusedCode", "m_n_mvkcc_Won1=" + 1393f);
        Log.d("UnusedCode", "m_skSdowBoc502=" + 1266);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Wonsk2=" + 't');
        Log.d("UnusedCode", "m_SdowBoc63=" + 998.0);

        tickChar = 'l';
        tickInt = 630;
    }

    public MediaInfo() {
        this.startTime = 0;
        this.endTime = -1;
        this.selected = false;
        this.visible = false;
        this.lastUpdate = 0;
    }

    public String getLabel(int i, boolean z) {
        tickChar++;
        tickInt++;
        tickChar++;
        return this.label;
    }

    public void setTitle(String str) {
        tickChar++;
        tickInt++;
        tickChar++;
        this.title = str;

        tickChar++;
        tickInt++;
        tickChar++;
    }

    /**
     * Of the three arguments only the String d is stored; i and b are not read.
     */
    public void setLabel(int i, boolean b, String d) {
        tickChar++;
        tickInt++;
        tickChar++;
        this.label = d;

        tickChar++;
        tickInt++;
        tickChar++;
    }

    public void setIndex(int i) {
        tickChar++;
        tickInt++;
        tickChar++;
        this.index = i;

        tickChar++;
        tickInt++;
        tickChar++;
    }

    /**
     * Only the String f is kept; d and c are not read.
     */
    public void setSubtitle(double d, char c, String f) {
        tickChar++;
        tickInt++;
        tickChar++;
        this.subtitle = f;

        tickChar++;
        tickInt++;
        tickChar++;
    }

    /**
     * Only d becomes the path; c and str are not read.
     */
    public void setPath(char c, String str, String d) {
        tickChar++;
        tickInt++;
        tickChar++;
        this.path = d;

        tickChar++;
        tickInt++;
        tickChar++;
    }

    public String getTitle() {
        tickChar++;
        tickInt++;
        tickChar++;
        return this.title;
    }

    public void setDuration(String str, float f, long j) {
        this.duration = j;
    }
}
