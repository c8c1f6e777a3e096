/*
 * Tests the materials store and its downloads screen against a local MaterialsServer. Each test
 * resets the app's singletons and the event bus, then records the PositionItem, MusicLabel and
 * TrackedRecord events the store posts when a material is used. Downloads and feeds report on the
 * main looper, so waitFor keeps idling it, while database work runs on a single io thread. One
 * test runs the three download flows in turn and then checks that a fresh editor takes each
 * handed-on item once and a second editor gets none.
 */
package com.quanevex.screen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.draft.media.MusicClipTrack;
import app.draft.media.MusicLabel;
import app.media.IconLoadManager;
import app.media2.AppCacheManager;
import app.media2.TrackedRecord;
import app.recorder.ui.PositionItem;
import app.sticker.MaterialDatabaseHolder;
import app.sticker.TaskExecutor;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.prirara.newvideo.creator.material.MaterialDatabase;
import com.prirara.newvideo.creator.material.bean.gif.GIFEntity;
import com.prirara.newvideo.creator.material.bean.music.MusicEntity;
import com.prirara.newvideo.creator.material.bean.sticker.StickerEntity;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;
import com.quanevex.screen.recorder.ui.editor.sticker.StickerPackPanel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import materials.MaterialsServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The materials store and its downloads screen, against the stand-in materials server. */
@RunWith(RobolectricTestRunner.class)
public class MaterialStoreTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every event the subscribers receive, in arrival order; tests read the last entry as the most
     * recent use.
     */
    private final List<Object> events = new ArrayList<>();
    // Room refuses queries on the main thread.
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    /**
     * Null until serve starts a server, so stop only stops one that exists.
     */
    private MaterialsServer materials;

    @Before
    public void start() throws Exception {
        // Clearing these static instances makes the next getInstance call build a new one for this
        // test rather than reuse the last test's.
        AppCacheManager.instance = null;
        MaterialDatabaseHolder.instance = null;
        IconLoadManager.instance = null;
        TaskExecutor.MainThreadExecutor.instance = null;
        EditorRoute.newEventBus();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        // The store's uses are sticky: none is left for the editors of later tests.
        EventBus.getDefault().removeAllStickyEvents();
        // shutdownNow interrupts any query still running, so the io thread does not outlive the
        // test.
        io.shutdownNow();
        if (materials != null) {
            materials.stop();
        }
    }

    /**
     * The three subscribers only record; tests pick out use events by type and position in events.
     */
    @Subscribe
    public void on(PositionItem event) {
        events.add(event);
    }

    @Subscribe
    public void on(MusicLabel event) {
        events.add(event);
    }

    @Subscribe
    public void on(TrackedRecord event) {
        events.add(event);
    }

    @Test
    public void aStickerPackOpenedFromTheHomeDownloadsAndUseHandsItsFolderOn() throws Exception {
        // The default library holds what the assertions below expect: one face pack of three
        // images, a GIF named sparkle and a song named beep.
        serve(MaterialsServer.defaultLibrary());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_materials).performClick();
        // The home tap only records the start, so the intent is replayed into a built
        // MaterialActivity to carry its extras over.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MaterialActivity.class.getName(), open.getComponent().getClassName());
        MaterialActivity store = Robolectric.buildActivity(MaterialActivity.class, open).setup().get();

        // Tab 0 lists the first group's packs: faces.
        RecyclerView packs = list(store, 0);
        // The adapter is set once the feed answers, and one child means the single pack is bound.
        waitFor(() -> packs.getAdapter() != null && packs.getChildCount() == 1);
        packs.getChildAt(0).performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        StickerDetailActivity pack = Robolectric.buildActivity(StickerDetailActivity.class, detail).setup().get();
        // The same view first starts the download and, once the pack is saved, uses it.
        View action = pack.findViewById(R.id.record_em_xynhpjw_i_itftu);
        action.performClick();

        File faces = new File(pictures(), "sticker/faces");
        // The wait ends on a PositionItem with index 19, and only then are the three files and the
        // pack's row checked.
        waitFor(() -> events.stream().anyMatch(e -> e instanceof PositionItem && ((PositionItem) e).index == 19));
        assertEquals(3, faces.list().length);
        List<StickerEntity> rows = onIo(() -> database().stickerDao().getAll());
        assertEquals(faces.getPath(), rows.get(0).path);

        // A second tap on the saved pack posts a PositionItem with index 17 carrying the pack
        // folder and closes both the detail screen and the store.
        action.performClick();
        idle();
        PositionItem use = (PositionItem) events.get(events.size() - 1);
        assertEquals(17, use.index);
        assertEquals(faces.getPath(), use.path);
        assertTrue(pack.isFinishing());
        assertTrue(store.isFinishing());
    }

    @Test
    public void aRefusedStickerFeedShowsTheEmptyView() throws Exception {
        // With an empty folder as the library the feed request fails, and the empty view has to
        // show in place of a list.
        serve(folder.newFolder("nostickers"));  // no stickers/ folder: the sticker feed answers 404
        MaterialActivity store = openStore(0);
        // The empty view is a sibling of page 0's list and is found through the list's parent.
        View empty = ((View) list(store, 0).getParent()).findViewById(R.id.record_em_gfxj_stsj);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aGifDownloadsOnTapAndATapOnTheDownloadedGifHandsItsPathOn() throws Exception {
        serve(MaterialsServer.defaultLibrary());
        MaterialActivity store = openStore(1);
        RecyclerView gifs = gifGrid(store);
        // The first tap on the GIF starts its download to gif/sparkle along with a gifDao row.
        gifs.getChildAt(0).performClick();

        File sparkle = new File(pictures(), "gif/sparkle");
        // The file and its row are awaited together, and the row's path must then point at that
        // file.
        waitFor(() -> sparkle.isFile() && !onIo(() -> database().gifDao().getAll()).isEmpty());
        assertEquals(sparkle.getPath(), onIo(() -> database().gifDao().getAll()).get(0).path);

        // Tapping the now-downloaded GIF posts a MusicLabel whose label is the file path, and the
        // store finishes.
        gifGrid(store).getChildAt(0).performClick();
        assertEquals(sparkle.getPath(), ((MusicLabel) events.get(events.size() - 1)).label);
        assertTrue(store.isFinishing());
    }

    @Test
    public void aSongDownloadsOnTapAndUseHandsTheClipOn() throws Exception {
        serve(MaterialsServer.defaultLibrary());
        // On page 2 the groups sit in a ViewPager whose children are RecyclerViews of songs, so
        // the wait covers the adapter, the first page and its single row.
        MaterialActivity store = openStore(2);
        ViewPager groups = store.findViewById(R.id.record_em_rzxnh_ufljw);
        waitFor(() -> groups.getAdapter() != null && groups.getChildCount() > 0
                && ((RecyclerView) groups.getChildAt(0)).getChildCount() == 1);
        RecyclerView songs = (RecyclerView) groups.getChildAt(0);
        songs.getChildAt(0).performClick();

        File beep = new File(pictures(), "song/beep");
        // The row's use control only becomes visible once the download is done, so it is awaited
        // together with the file and the row.
        waitFor(() -> beep.isFile() && !onIo(() -> database().musicDao().getAll()).isEmpty()
                && songs.getChildAt(0).findViewById(R.id.record_em_rf_ycy_fuuqd).getVisibility() == View.VISIBLE);
        songs.getChildAt(0).findViewById(R.id.record_em_rf_ycy_fuuqd).performClick();

        TrackedRecord use = (TrackedRecord) events.get(events.size() - 1);
        assertEquals(beep.getPath(), use.item.label);
        assertEquals(2000, use.item.duration);
        assertTrue(store.isFinishing());
    }

    @Test
    public void whatTheStoreHandsOnLandsInTheNextEditorOnce() throws Exception {
        // Running the three flows inside one test keeps their sticky use events and the events
        // list until @After runs at the end. serve stops each earlier server before starting the
        // next.
        aStickerPackOpenedFromTheHomeDownloadsAndUseHandsItsFolderOn();
        aGifDownloadsOnTapAndATapOnTheDownloadedGifHandsItsPathOn();
        aSongDownloadsOnTapAndUseHandsTheClipOn();
        EditorRoute device = new EditorRoute();
        device.addPhoto("Camera", "a.png", Color.RED);
        device.addPhoto("Camera", "b.png", Color.BLUE);

        // The editor opens with no function and is expected to take the sticky GIF, pack and song
        // the store posted.
        Recorder_em_AnijtRfnsFhynanyd editor = EditorRoute.openEditor(null);
        StickerPackPanel pack = packPanel(editor);
        // Two taps on the pack panel's first two images add them to the GIF already placed, giving
        // three stickers.
        pack.grid.getChildAt(0).performClick();
        pack.grid.getChildAt(1).performClick();
        // The GIF and two of the pack's images on the video and on the sticker track.
        assertEquals(3, editor.stickerManager.recorder.getStickersCount());
        assertEquals(3, editor.stickerTrack.getCount());
        List<MusicClipTrack> music = editor.musicTrack.copyItems(true, "", 'b');
        assertEquals(1, music.size());
        assertEquals(0, music.get(0).getStartTime("", 'm'));

        // A second edit, with storage asked again: it gets none of them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(EditorRoute.STORAGE);
        Recorder_em_AnijtRfnsFhynanyd next = EditorRoute.openEditor(null);
        // No pack panel and empty tracks show that the first editor used up the sticky events.
        assertNull(packPanel(next));
        assertEquals(0, next.stickerTrack.getCount());
        assertEquals(0, next.musicTrack.getCount());
    }

    private static StickerPackPanel packPanel(Recorder_em_AnijtRfnsFhynanyd editor) {
        // Only containerLayout's direct children are searched, and null comes back when no
        // StickerPackPanel is attached.
        for (int i = 0; i < editor.containerLayout.getChildCount(); i++) {
            if (editor.containerLayout.getChildAt(i) instanceof StickerPackPanel) {
                return (StickerPackPanel) editor.containerLayout.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theDownloadsScreenListsEachKindAndDeletesOne() throws Exception {
        // One download of each kind is seeded straight into storage and the database without the
        // server, and only the sticker gets a folder on disk.
        File faces = new File(pictures(), "sticker/faces");
        faces.mkdirs();
        new File(faces, "1.png").createNewFile();
        onIo(() -> {
            StickerEntity sticker = new StickerEntity();
            sticker.uid = "faces";
            sticker.name = "faces";
            sticker.path = faces.getPath();
            GIFEntity gif = new GIFEntity();
            gif.uid = "sparkle";
            gif.name = "sparkle";
            MusicEntity song = new MusicEntity();
            song.uid = "beep";
            song.name = "beep";
            database().stickerDao().insertAll(sticker);
            database().gifDao().insertAll(gif);
            database().musicDao().insertAll(song);
            return null;
        });
        MaterialDownloadedActivity downloads = Robolectric.buildActivity(MaterialDownloadedActivity.class).setup().get();
        ViewPager pages = downloads.findViewById(R.id.record_em_rfyjwnfq_itbsqtfiji_au);
        RecyclerView stickers = null;
        // Visiting pages 2, 1, then 0 makes each page's fragment and binds its single row. The
        // loop leaves page 0's list, the sticker list, in stickers.
        for (int page = 2; page >= 0; page--) {
            pages.setCurrentItem(page);
            RecyclerView list = list(downloads, page);
            waitFor(() -> list.getChildCount() == 1);
            stickers = list;
        }

        // The row's delete control opens a dialog, and the dialog's button with this id confirms.
        stickers.getChildAt(0).findViewById(R.id.record_em_itbsqtfiji_n_ijqjyj).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.record_em_i_i_djx).performClick();

        // Deleting removes the pack folder and its row but leaves the GIF row, and the list drops
        // to zero items.
        waitFor(() -> !faces.exists() && onIo(() -> database().stickerDao().getAll()).isEmpty());
        assertEquals(1, onIo(() -> database().gifDao().getAll()).size());
        assertEquals(0, stickers.getAdapter().getItemCount());
    }

    @Test
    public void aFailedDownloadLeavesNoRow() throws Exception {
        // The GIF is in the feed, but its file is gone from the server when it is fetched.
        Path library = folder.getRoot().toPath().resolve("library");
        Path source = MaterialsServer.defaultLibrary().toPath();
        // Files.walk yields the root first and every directory before its contents, and copying a
        // directory creates an empty one. So the root, whose relative path resolves to library
        // itself, and each subfolder exist before their files are copied.
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, library.resolve(source.relativize(file).toString()));
            }
        }
        serve(library.toFile());
        MaterialActivity store = openStore(1);
        RecyclerView gifs = gifGrid(store);
        // The file is deleted after the grid has been filled from the feed, so the GIF is listed
        // but its fetch fails.
        Files.delete(library.resolve("gifs/01_Sparkles/sparkle.gif"));
        gifs.getChildAt(0).performClick();

        // allMatch is true on an empty map, so the isEmpty check keeps the wait from ending before
        // any task exists. After that every task must reach state 17.
        waitFor(() -> !IconLoadManager.getInstance().tasks.isEmpty()
                && IconLoadManager.getInstance().tasks.values().stream().allMatch(task -> task.state == 17));
        // One more idle lets anything posted after that state run before the checks.
        idle();
        assertFalse(new File(pictures(), "gif/sparkle").exists());
        assertTrue(onIo(() -> database().gifDao().getAll()).isEmpty());
        assertFalse(store.isFinishing());
    }

    /**
     * Restarting the server lets one test serve several libraries in turn, as the combined test
     * does.
     */
    private void serve(File library) throws Exception {
        if (materials != null) {
            materials.stop();
        }
        materials = MaterialsServer.start(library);
        materials.pointHostsHere();
    }

    /**
     * The page extra picks the tab the store opens on; the tests use 1 for the GIF page and 2 for
     * the music page.
     */
    private MaterialActivity openStore(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class)
                .putExtra("material_page", page);
        ActivityController<MaterialActivity> controller = Robolectric.buildActivity(MaterialActivity.class, intent);
        return controller.setup().get();
    }

    /** The first GIF group's grid, once the feed has filled it. */
    private RecyclerView gifGrid(MaterialActivity store) throws Exception {
        RecyclerView groups = list(store, 1);
        // Each group row holds its own grid, and one bound child there means the single GIF is
        // shown.
        waitFor(() -> groups.getChildCount() > 0
                && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.record_em_lnk_qnxy)).getChildCount() == 1);
        return groups.getChildAt(0).findViewById(R.id.record_em_lnk_qnxy);
    }

    /** The list of the pager's page, a BaseMaterialFragment. */
    private static RecyclerView list(androidx.fragment.app.FragmentActivity activity, int page) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().endsWith(":" + page)) {
                return ((app.draft.media.BaseMaterialFragment<?>) fragment).recyclerView;
            }
        }
        // A missing page fails the test at once instead of returning null.
        throw new AssertionError("no page " + page);
    }

    private static File pictures() {
        // The tests expect downloads under .picsjoin plus the package name on external storage.
        return new File(Environment.getExternalStorageDirectory(),
                ".picsjoin/" + RuntimeEnvironment.getApplication().getPackageName());
    }

    private static MaterialDatabase database() {
        return MaterialDatabaseHolder.getInstance(RuntimeEnvironment.getApplication()).database;
    }

    /**
     * Blocks on the single io thread. Any failure, including one thrown by work, becomes an
     * AssertionError, so callers such as the waitFor lambdas need no checked exceptions.
     */
    private <T> T onIo(Callable<T> work) {
        try {
            return io.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 20 ms of the paused clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper, where downloads and feeds report, until done holds (10 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Wall-clock time is used because looper time only moves when idle is called.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the server and io threads time to progress between looper runs.
            Thread.sleep(20);
            idle();
        }
    }
}
