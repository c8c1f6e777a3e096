/*
 * Reads the sticker, GIF and audio feeds end to end. Before each test a MaterialsServer over the
 * default library is started and its hosts are routed to it. A Retrofit client built by
 * AppCacheManager is then turned into a MaterialApi. The sticker test also downloads one pack and
 * checks that its zip holds as many entries as the feed's count, and the server is stopped after
 * every test.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.draft.media.Downloader;
import app.media2.AppCacheManager;

import com.prirara.newvideo.creator.material.bean.gif.GIFBean;
import com.prirara.newvideo.creator.material.bean.gif.GIFResponse;
import com.prirara.newvideo.creator.material.bean.music.MusicBean;
import com.prirara.newvideo.creator.material.bean.music.MusicResponse;
import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;
import com.prirara.newvideo.creator.material.bean.sticker.StickerResponse;

import java.io.File;
import java.util.zip.ZipFile;

import materials.MaterialsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three material feeds, read through the app's Retrofit client from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MaterialFeedsTest {

    private MaterialsServer materials;
    private MaterialApi api;

    @Before
    public void startServer() throws Exception {
        materials = MaterialsServer.start(MaterialsServer.defaultLibrary());
        materials.pointHostsHere();
        // Clearing the singleton keeps getInstance from returning a manager built in an earlier
        // test.
        AppCacheManager.instance = null;
        api = AppCacheManager.getInstance(RuntimeEnvironment.getApplication())
                .buildRetrofit("m_etrofit01", true).create(MaterialApi.class);
    }

    @After
    public void stopServer() {
        materials.stop();
    }

    @Test
    public void stickerFeedListsThePacksAndAPackDownloadsWithAllItsImages() throws Exception {
        // execute runs the call on this thread, so the body is ready on the next line.
        StickerResponse response = api.getGroupStickers().execute().body();
        assertEquals(1, response.getStatus());
        assertEquals(2, response.getData().size());
        assertEquals("Faces", response.getData().get(0).getName());
        StickerBean faces = response.getData().get(0).getConf().get(0);
        assertEquals("faces", faces.getName());

        File pack = new File(RuntimeEnvironment.getApplication().getCacheDir(), "faces.zip");
        // The zip is opened right after this call, so the test relies on the file being complete
        // when the download returns.
        new Downloader().downloadFile('p', 0, faces.getZIPPath(), pack.getPath(), null);
        try (ZipFile zip = new ZipFile(pack)) {
            // The zip must hold exactly as many entries as the feed reports, and the next
            // assertion fixes that count at 3 for this pack.
            assertEquals(faces.getCount(), zip.size());
        }
        assertEquals(3, faces.getCount());
    }

    @Test
    public void gifFeedGivesEachGifWithItsImage() throws Exception {
        GIFResponse response = api.getGroupGif().execute().body();
        assertEquals("Sparkles", response.getData().get(0).getName());
        GIFBean sparkle = response.getData().get(0).getConf().get(0);
        assertEquals("sparkle", sparkle.getName());
        // The image URL is compared whole, so host, folder and file name must all match.
        assertEquals("http://api.example/files/gifs/01_Sparkles/sparkle.gif", sparkle.getImage());
    }

    @Test
    public void audioFeedGivesEachTrackWithItsLength() throws Exception {
        MusicResponse response = api.getGroupAudio().execute().body();
        assertEquals("Tones", response.getData().get(0).getName());
        MusicBean beep = response.getData().get(0).getConf().get(0);
        assertEquals("beep", beep.getName());
        // time is 2 here, which MusicStoreTest reads back as a 2000 ms duration.
        assertEquals(2, beep.getTime());
        // Only the end of the URL is checked, so the host part is not pinned.
        assertTrue(beep.getMusicNetUrl().endsWith("/music/01_Tones/beep.wav"));
    }
}
