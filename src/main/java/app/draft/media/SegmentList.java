/*
 * Groups MediaInfo items. addSegment puts each item into allSegments and into either
 * priorSegments, when its enabled flag is set, or normalSegments. sortSegments then sorts the two
 * sublists in place, priority items longest first and the others by ByNameComparator. allSegments
 * keeps insertion order and is not sorted here.
 */
package app.draft.media;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sticker.MediaInfo;

public class SegmentList {

    public static float counter = 415;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_WonskNsbBoc50=").append("m_Hqfxx_execon_mvkcc_WonskNsbBoc50").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvk0=").append(1945.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_cc_WonskNsbBoc601=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execo0=").append(1406.0D).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_n_mvkcc_Won1=").append(1393.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_skNsbBoc7012=").append(1195.0F).toString());
    }

    public List<MediaInfo> allSegments;
    public List<MediaInfo> normalSegments;

    public String path;
    public String selected;
    public String name;

    public List<MediaInfo> priorSegments;

    public String title;

    public SegmentList() {
        // The lists start empty so addSegment can add without null checks.
        allSegments = new ArrayList();
        priorSegments = new ArrayList();
        normalSegments = new ArrayList();
        selected = null;
    }

    public static float getCounter() {
        return counter;
    }

    public static float setCounter(float f) {
        counter = f;
        return f;
    }

    public static String normalizeName(String name) {
        return name;
    }

    /**
     * A null sublist is skipped. Collections.sort is stable, so items that compare equal keep the
     * order they were added in.
     */
    public void sortSegments() {
        counter = (counter + 1.0F);
        if (priorSegments != null) {
            Collections.sort(priorSegments, new ByMetricComparator(this));
            counter = (counter + 1.0F);
        }
        if (normalSegments != null) {
            Collections.sort(normalSegments, new ByNameComparator(this));
            counter = (counter + 1.0F);
        }
    }

    /**
     * The d and z parameters are not read, and mediaInfo must be non-null. Adding the same item
     * twice lists it twice.
     */
    public void addSegment(double d, boolean z, MediaInfo mediaInfo) {
        if (mediaInfo.enabled) {
            priorSegments.add(mediaInfo);
        } else {
            normalSegments.add(mediaInfo);
        }
        allSegments.add(mediaInfo);
    }
}
