/*
 * Serves a sample library with MaterialsServer, routes the hosts to it and calls
 * MusicStore.loadMusicList, then pumps the main looper until the result shows. One test reads the
 * parsed tracks. The other serves a folder with no music and waits for the stored max age to drop
 * to 0.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.media2.MusicCache;
import app.recorder.ui.AudioClip;

import java.io.File;
import java.util.function.BooleanSupplier;

import materials.MaterialsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The music list, fetched by MusicStore through MusicCache from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MusicStoreTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private MaterialsServer materials;

    @Before
    public void reset() {
        // Both singletons keep their state across tests, so both are cleared before each one.
        MusicStore.instance = null;
        MusicCache.instance = null;
    }

    @After
    public void stopServer() {
        // materials is set by load, which both tests call.
        materials.stop();
    }

    @Test
    public void loadsTheTracksOfTheMusicFeed() throws Exception {
        MusicStore store = load(MaterialsServer.defaultLibrary());
        waitFor(() -> !store.musicList.isEmpty());

        AudioClip beep = store.musicList.get(0);
        assertEquals("beep", beep.path);
        // The feed's time of 2 becomes a duration of 2000, so seconds are turned into
        // milliseconds.
        assertEquals(2000, beep.duration);
        // label holds the track's URL, while path holds its name.
        assertTrue(beep.label.endsWith("/music/01_Tones/beep.wav"));
    }

    @Test
    public void aRefusedFeedResetsTheExpirySoTheNextLoadFetchesAgain() throws Exception {
        // A sample folder without music/: the server refuses the audio feed.
        MusicStore store = load(folder.getRoot());
        // The test waits on the max age rather than the list, because a refused feed never fills
        // the list.
        waitFor(() -> maxAge() == 0);

        assertTrue(store.musicList.isEmpty());
    }

    private MusicStore load(File library) throws Exception {
        materials = MaterialsServer.start(library);
        materials.pointHostsHere();
        MusicStore store = MusicStore.getInstance();
        // The call returns before the fetch finishes, so callers must wait for the list.
        store.loadMusicList(app);
        return store;
    }

    private long maxAge() {
        // -1 comes back only when the key was never written, so it cannot be mistaken for the
        // reset value 0.
        return app.getSharedPreferences("net_api_max_age", 0).getLong("key_music_expires_max_age", -1);
    }

    /** Runs the main looper, where the fetch's result arrives, until done holds (10 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Each round runs the tasks posted to the main looper, which is where the fetch result
            // is delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
