/*
 * Checks the local music list against a fake MediaStore. A content provider registered under the
 * MediaStore authority serves two audio rows, and the test waits until both are bound in the list.
 * It then taps the second row and the confirm button, and expects a recording listener to see the
 * pick followed by the close. The listener only records call names in order, so the whole call
 * sequence is compared as one string. Afterwards the list must be detached and its adapter's timer
 * cleared.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.draft.media.MusicClipTrack;
import app.recorder.ui.AudioClip;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The local music list: the device's audio from MediaStore, and the pick of one track. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicListTest {

    /** The device's audio library with two tracks; it answers in the projection asked for. */
    public static class AudioLibrary extends ContentProvider {
        /**
         * Each row's values are in the same order as the names list built in query (data, title,
         * artist, duration); durations are in milliseconds, so the second track lasts 61 s.
         */
        static final Object[][] TRACKS = {
                {"/sdcard/Music/sea.mp3", "Sea", "Waves", 125000L},
                {"/sdcard/Music/rain.mp3", "Rain", "Clouds", 61000L},
        };

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from whatever projection the caller asks for, while
            // uri, selection, arguments and sort order are ignored, so every query gets both
            // tracks in this order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < TRACKS.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    List<String> named = Arrays.asList(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION);
                    // Looked up per column: at is the index into a track's row for the four known
                    // columns and -1 for any other.
                    int at = named.indexOf(projection[c]);
                    // Known columns copy the track's value, _ID numbers the tracks from 1 and any
                    // other column gets 1; for a projection of _ID and TITLE the rain row becomes
                    // {2, "Rain"}.
                    row[c] = at >= 0 ? TRACKS[i][at] : projection[c].equals(MediaStore.Audio.Media._ID) ? i + 1 : 1;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as started; the other callbacks give empty
         * answers.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Records the editor's calls by name. */
    static class Editor implements Recorder_em_RzxnhQthfq.MusicListListener {
        /**
         * Call names in arrival order; toString yields the form compared in the test, such as
         * "[chosen, local closed]".
         */
        final List<String> calls = new ArrayList<>();
        AudioClip picked;

        @Override public void onClipChosen(AudioClip clip) { calls.add("chosen"); picked = clip; }
        @Override public void deleteMusic(MusicClipTrack clip) { calls.add("delete"); }
        @Override public void openLocalMusicPanel() { calls.add("local"); }
        @Override public void onMusicPanelClosed() { calls.add("closed"); }
        @Override public void refreshPlayback() { calls.add("refresh"); }
        @Override public void onLocalMusicPanelClosed() { calls.add("local closed"); }
    }

    @Test
    public void theDeviceMusicIsListedAndThePickedTrackGoesToTheEditorAsALocalClip() throws Exception {
        // Registered before the list is built, so the list's MediaStore query reaches this
        // provider.
        Robolectric.setupContentProvider(AudioLibrary.class, MediaStore.AUTHORITY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Editor editor = new Editor();
        Recorder_em_RzxnhQthfq list = new Recorder_em_RzxnhQthfq(activity, activity);
        list.setListener(editor);
        parent.addView(list);
        RecyclerView rows = list.findViewById(R.id.record_em_rzxnh_qthfq_qnxy);
        // Wall-clock deadline of 10 s; sleeping between idles leaves real time for work that does
        // not run on the main looper, and idle then runs whatever it posted back.
        long end = System.currentTimeMillis() + 10_000;
        while (rows.getChildCount() < 2) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Position 1 holds the second row of TRACKS, so the list keeps the provider's order with
        // no header row in front.
        TextView title = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.local_music_title);
        assertEquals("Rain", title.getText().toString());

        // Tapping the row only selects it; no listener call is expected until the confirm button
        // is pressed.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, list.selectedPosition);
        list.findViewById(R.id.record_em_f_gys_sjcy).performClick();

        // Order matters: the chosen clip is reported before the close, and afterwards the list is
        // off its parent with the adapter's timer cleared.
        assertEquals("[chosen, local closed]", editor.calls.toString());
        assertEquals("/sdcard/Music/rain.mp3", editor.picked.label);
        assertEquals("Rain", editor.picked.path);
        assertEquals(61000, editor.picked.getDuration());
        assertEquals(35, editor.picked.index);
        assertNull(list.getParent());
        assertNull(list.adapter.timer);
    }
}
