package app.sticker;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class EditorPagerAdapter extends FragmentPagerAdapter {

    public boolean useTabs;
    public Context context;

    public EditorPagerAdapter(FragmentManager fm, Context context, boolean showTabs) {
        super(fm);
        this.context = context;
        this.useTabs = showTabs;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // Must match the titles below: positions 0 to 2 have titles, and any other position
        // returns null.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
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
