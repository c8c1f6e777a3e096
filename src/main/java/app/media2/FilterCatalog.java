/*
 * Holds the filter choices as FilterBase entries, each pairing a short label with its FilterType.
 * Every new instance builds the same list in the same order in its constructor, and callers read
 * it through the public filters field.
 */
package app.media2;

import android.util.Log;

import app.media.FilterBase;
import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜
 */
public class FilterCatalog extends Filler {
    public static float NULL_HANDLE_MARKER_1;
    public static boolean NULL_HANDLE_MARKER_2;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_Psvdo1=" + true);
        Log.d("UnusedCode", "m_bMyvybNkdk502=" + 1380);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__PsvdobMy2=" + true);
        Log.d("UnusedCode", "m_vybNkdk603=" + 1086);
        NULL_HANDLE_MARKER_1 = 301.0F;
        NULL_HANDLE_MARKER_2 = true;
    }

    /**
     * Filled by the constructor; each catalog gets its own list, so changes made to one catalog do
     * not reach another.
     */
    public List<FilterBase> filters = new ArrayList<>();

    public FilterCatalog(){
        // ORI comes first, then C1 to C12, B1 to B4, B6 to B8 and V1 to V7: 27 entries in all,
        // with no B5.
        filters.add(new FilterBase("ORI", FilterType.TYPE_ORI));
        filters.add(new FilterBase("C1",FilterType.TYPE_C1));
        filters.add(new FilterBase("C2", FilterType.TYPE_C2));
        filters.add(new FilterBase("C3", FilterType.TYPE_C3));
        filters.add(new FilterBase("C4", FilterType.TYPE_C4));
        filters.add(new FilterBase("C5", FilterType.TYPE_C5));
        filters.add(new FilterBase("C6", FilterType.TYPE_C6));
        filters.add(new FilterBase("C7", FilterType.TYPE_C7));
        filters.add(new FilterBase("C8", FilterType.TYPE_C8));
        filters.add(new FilterBase("C9", FilterType.TYPE_C9));
        filters.add(new FilterBase("C10", FilterType.TYPE_C10));
        filters.add(new FilterBase("C11", FilterType.TYPE_C11));
        filters.add(new FilterBase("C12", FilterType.TYPE_C12));

        // The label string and the FilterType constant are given separately, so each pair has to
        // be kept matching by hand.
        filters.add(new FilterBase("B1", FilterType.TYPE_B1));
        filters.add(new FilterBase("B2", FilterType.TYPE_B2));
        filters.add(new FilterBase("B3", FilterType.TYPE_B3));
        filters.add(new FilterBase("B4", FilterType.TYPE_B4));
        filters.add(new FilterBase("B6", FilterType.TYPE_B6));
        filters.add(new FilterBase("B7", FilterType.TYPE_B7));
        filters.add(new FilterBase("B8", FilterType.TYPE_B8));
        filters.add(new FilterBase("V1", FilterType.TYPE_V1));
        filters.add(new FilterBase("V2", FilterType.TYPE_V2));
        filters.add(new FilterBase("V3", FilterType.TYPE_V3));
        filters.add(new FilterBase("V4", FilterType.TYPE_V4));
        filters.add(new FilterBase("V5", FilterType.TYPE_V5));
        filters.add(new FilterBase("V6", FilterType.TYPE_V6));
        filters.add(new FilterBase("V7", FilterType.TYPE_V7));
    }

}
