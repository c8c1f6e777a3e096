package app.sticker;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.draft.media.MusicPickerFragment;
import app.media2.MusicListFragment;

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

    /**
     * The store's pages (useTabs false) browse the server's stickers, GIFs and music; the
     * downloads screen's pages (useTabs true) list what is on the device.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return useTabs ? new app.recorder.ui.StickerFragment() : new StickerFragment();
        }
        if (position == 1) {
            return useTabs ? new app.draft.media.GifPickerFragment() : new app.media.GifPickerFragment();
        }
        return useTabs ? new MusicListFragment() : new MusicPickerFragment();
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
