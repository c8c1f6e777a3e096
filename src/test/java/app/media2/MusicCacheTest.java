/*
 * Seeds MusicCache with a saved feed body before each test, then runs MusicStore.loadMusicList
 * under two expiry states kept in the net_api_max_age preferences. With an expiry still in date,
 * the saved body is parsed at once. With an expired one, a MaterialsServer is started and the main
 * looper is pumped until the list fills. The new body and a 24-hour max age must then be saved.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.media.MusicStore;

import materials.MaterialsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The music feed's cache: a body younger than its max age is used as it is, an older one is fetched again. */
@RunWith(RobolectricTestRunner.class)
public class MusicCacheTest {

    /**
     * This is a one-track feed whose time is the string "3", which the reader turns into 3000 ms.
     */
    static final String OLD_FEED = "{\"status\":1,\"data\":[{\"conf\":[{\"material\":{\"album\":\"http://x/old.png\","
            + "\"name\":\"old\",\"time\":\"3\",\"data_url\":\"http://x/old.wav\"}}]}]}";

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        MusicStore.instance = null;
        MusicCache.instance = null;
        MusicCache.of(app).saveJson("key_music_json", OLD_FEED);
    }

    @Test
    public void aBodyWithinItsMaxAgeIsReadWithoutAFetch() {
        // A 60 s max age is stored under key_music_expires, so the saved body counts as current.
        MusicCache.of(app).save('d', 0, app, "key_music_expires", 60_000L);

        // No server runs in this test, so the list can only come from the saved body, and it is
        // already filled when loadMusicList returns.
        MusicStore.getInstance().loadMusicList(app);

        assertEquals(1, MusicStore.getInstance().musicList.size());
        assertEquals("old", MusicStore.getInstance().musicList.get(0).path);
        assertEquals(3000, MusicStore.getInstance().musicList.get(0).getDuration());
    }

    @Test
    public void aBodyPastItsMaxAgeIsFetchedAgainAndSaved() throws Exception {
        // The saved time is 120 s back and the max age is 60 s, so the body is 60 s past its age.
        app.getSharedPreferences("net_api_max_age", 0).edit()
                .putLong("key_music_expires_now", System.currentTimeMillis() - 120_000L)
                .putLong("key_music_expires_max_age", 60_000L).commit();
        MaterialsServer materials = MaterialsServer.start(MaterialsServer.defaultLibrary());
        // The finally block stops the server even when the wait times out.
        try {
            materials.pointHostsHere();
            MusicStore.getInstance().loadMusicList(app);
            long end = System.currentTimeMillis() + 10_000;
            while (MusicStore.getInstance().musicList.isEmpty()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            materials.stop();
        }

        assertEquals("beep", MusicStore.getInstance().musicList.get(0).path);
        // The fetched body replaces the old one under the same key.
        assertTrue(MusicCache.of(app).read("key_music_json").contains("beep"));
        // 24 * 3600_000 ms is 24 hours, the max age written after a successful fetch.
        assertEquals(24 * 3600_000L, app.getSharedPreferences("net_api_max_age", 0).getLong("key_music_expires_max_age", -1));
    }
}
