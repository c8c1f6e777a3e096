/*
 * Checks the home screen's function grid. It has one child per MAINFUNC value in enum order, each
 * titled with its label, and a tap stores the tapped function in pendingFunction. Only the MUSIC
 * tap writes "home_music" under the "newfun" preference; a TRIM tap leaves it unset.
 */
package com.quanevex.screen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AppPrefs;

import com.beauty.magic.videoeditor.bestvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theGridShowsEveryFunctionAndOnlyMusicMarksItsTip() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.main_functions);
        MainFuncAdapter.MAINFUNC[] all = MainFuncAdapter.MAINFUNC.values();
        // Child index equals ordinal, and the clicks below rely on that to find TRIM and MUSIC.
        assertEquals(all.length, grid.getChildCount());
        for (int i = 0; i < all.length; i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.record_em_rfns_kzsh_sfrj);
            assertEquals(all[i].label, title.getText().toString());
        }

        grid.getChildAt(MainFuncAdapter.MAINFUNC.TRIM.ordinal()).performClick();
        assertEquals(MainFuncAdapter.MAINFUNC.TRIM, home.pendingFunction);
        assertNull(AppPrefs.loadPreference(home, "newfun", "home_music"));

        grid.getChildAt(MainFuncAdapter.MAINFUNC.MUSIC.ordinal()).performClick();
        assertEquals(MainFuncAdapter.MAINFUNC.MUSIC, home.pendingFunction);
        assertEquals("home_music", AppPrefs.loadPreference(home, "newfun", "home_music"));
    }
}
