package app.sticker;

import android.content.Context;

public class EditorPagerAdapter extends a.m.a.y {

    public boolean useTabs;
    public Context context;

    public EditorPagerAdapter(a.m.a.l fm, Context context, boolean showTabs) {
        super(fm);
        this.context = context;
        this.useTabs = showTabs;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int a() {
        // Must match the titles below: positions 0 to 2 have titles, and any other position
        // returns null.
        return 3;
    }

    @Override
    public CharSequence a(int position) {
        if (position == 0) {
            return "STICKER";
        }
        if (position == 1) {
            return "GIF";
        }
        if (position == 2) {
            return "MUSIC";
        }
        return null;
    }
}
