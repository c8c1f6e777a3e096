/*
 * Opens the "appmaterial" Room database through MaterialDatabaseHolder. It checks that a row
 * survives a close and reopen and is deleted by uid. It also checks that a version 1 file, written
 * by hand with raw SQLite, is upgraded: its sticker row stays and an empty music table appears.
 * Every DAO call goes through onIo, which runs it on the single worker thread and blocks until it
 * finishes.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prirara.newvideo.creator.material.MaterialDatabase;
import com.prirara.newvideo.creator.material.bean.music.MusicEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The material database ("appmaterial") as MaterialDatabaseHolder opens it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    // Room refuses queries on the main thread.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void stopIo() {
        // shutdownNow ends each test's worker thread, so no executor outlives its test.
        io.shutdownNow();
    }

    @Test
    public void aRowOutlivesReopeningAndIsDeletedByUid() throws Exception {
        MusicEntity beep = new MusicEntity();
        beep.uid = "music_01_Tones_beep";
        beep.name = "beep";
        beep.netPath = "http://api.example/files/music/01_Tones/beep.wav";
        // The first holder's database is closed before a second holder opens the file. The read
        // below can therefore only find the row if it was written to disk.
        onIo(() -> {
            MaterialDatabase database = new MaterialDatabaseHolder(context).database;
            database.musicDao().insertAll(beep);
            database.close();
            return null;
        });

        MaterialDatabase reopened = new MaterialDatabaseHolder(context).database;
        List<MusicEntity> rows = onIo(() -> reopened.musicDao().getAll());
        assertEquals(1, rows.size());
        assertEquals("beep", rows.get(0).name);
        assertEquals(beep.netPath, rows.get(0).netPath);

        // Only uid is set, so the delete must match the stored row from its uid alone, with name
        // and netPath left unset.
        MusicEntity byUid = new MusicEntity();
        byUid.uid = beep.uid;
        assertTrue(onIo(() -> {
            reopened.musicDao().delete(byUid);
            return reopened.musicDao().getAll();
        }).isEmpty());
    }

    @Test
    public void aVersionOneDatabaseGainsTheMusicTableAndKeepsItsStickers() throws Exception {
        // The database as version 1 left it: stickers and GIFs, no MusicEntity.
        File file = context.getDatabasePath("appmaterial");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `StickerEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`uid`))");
        old.execSQL("CREATE TABLE `GIFEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`uid`))");
        // A room_master_table row plus user version 1 make the file look like a Room database at
        // version 1. Opening it through the holder must then keep the data rather than start
        // empty, which the sticker row inserted next lets the test see.
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {"version 1"});
        old.execSQL("INSERT INTO StickerEntity (uid, name) VALUES (?, ?)", new Object[] {"stickers_01_Faces_faces", "faces"});
        old.setVersion(1);
        old.close();

        MaterialDatabase database = new MaterialDatabaseHolder(context).database;
        // Reading "faces" back proves the upgrade kept StickerEntity rows. The empty music list
        // proves the music table now exists, since querying a missing table would throw.
        assertEquals("faces", onIo(() -> database.stickerDao().getAll()).get(0).name);
        assertTrue(onIo(() -> database.musicDao().getAll()).isEmpty());
    }

    /**
     * Submits the work to the single worker and waits with get(), so calls run in the order given.
     * An exception thrown by the work surfaces here wrapped in ExecutionException.
     */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }
}
