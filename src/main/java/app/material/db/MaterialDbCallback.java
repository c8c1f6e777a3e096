package app.material.db;

import a.s.r;
import a.u.a.a.c_2;
import a.u.a.b_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.util.GlStringUtil;

import com.prirara.newvideo.creator.material.MaterialDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, drops, clears and validates the three material tables. Its SQL and the expected tables
 * in e must describe the same columns.
 */
public class MaterialDbCallback extends r.a_2 {
    public final MaterialDatabase_Impl database;

    public MaterialDbCallback(MaterialDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void a(b_2 db) {
        // Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so running this on an existing
        // database leaves the schema as is.
        c_2 frameworkDb = (c_2) db;
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `StickerEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`uid`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `GIFEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`uid`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `MusicEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, `netPath` TEXT, PRIMARY KEY(`uid`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a5b6fc5f062b1c06a03f98f048322ac')");
    }

    @Override
    public void b(b_2 db) {
        c_2 frameworkDb = (c_2) db;
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `StickerEntity`");
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `GIFEntity`");
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `MusicEntity`");
        // Registered callbacks run only after all three tables are dropped. The list may be null.
        List<RoomDatabase.a_2> callbacks = this.database.g;
        if (callbacks != null) {
            int size = callbacks.size();

            for(int i = 0; i < size; ++i) {
                this.database.g.get(i).b(db);
            }
        }

    }

    @Override
    public void c(b_2 db) {
    }

    @Override
    public void d(b_2 db) {
        ArrayList<String> triggers = new ArrayList<>();
        c_2 frameworkDb = (c_2) db;
        Cursor cursor = frameworkDb.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");

        // All trigger names are read and the cursor is closed before any DROP runs, so no
        // statement executes while the query is still open.
        try {
            while(cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }

        for (String trigger : triggers) {
            // Only triggers with this prefix are dropped. Others stay.
            if (trigger.startsWith("room_fts_content_sync_")) {
                String sql = GlStringUtil.concat("DROP TRIGGER IF EXISTS ", trigger);
                frameworkDb.b.execSQL(sql);
            }
        }

    }

    /**
     * Checks the sticker, GIF and music tables in that order and returns at the first mismatch, so
     * later tables go unchecked while an earlier one differs.
     */
    @Override
    public r.b_2 e(b_2 db) {
        HashMap columns = new HashMap(4);
        // These entries must match the CREATE statement for the same table. Any column difference
        // makes validation fail.
        columns.put("path", new a.s.b.c_2.a_2("path", "TEXT", false, 0, (String)null, 1));
        columns.put("icon", new a.s.b.c_2.a_2("icon", "TEXT", false, 0, (String)null, 1));
        columns.put("uid", new a.s.b.c_2.a_2("uid", "TEXT", true, 1, (String)null, 1));
        columns.put("name", new a.s.b.c_2.a_2("name", "TEXT", false, 0, (String)null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        a.s.b.c_2 stickerExpected = new a.s.b.c_2("StickerEntity", columns, foreignKeys, indices);
        a.s.b.c_2 stickerExisting = a.s.b.c_2.a(db, "StickerEntity");
        if (!stickerExpected.equals(stickerExisting)) {
            return new r.b_2(false, "StickerEntity(com.prirara.newvideo.creator.material.bean.sticker.StickerEntity).\n Expected:\n" + stickerExpected + "\n Found:\n" + stickerExisting);
        } else {
            columns = new HashMap(4);
            columns.put("path", new a.s.b.c_2.a_2("path", "TEXT", false, 0, (String)null, 1));
            columns.put("icon", new a.s.b.c_2.a_2("icon", "TEXT", false, 0, (String)null, 1));
            columns.put("uid", new a.s.b.c_2.a_2("uid", "TEXT", true, 1, (String)null, 1));
            columns.put("name", new a.s.b.c_2.a_2("name", "TEXT", false, 0, (String)null, 1));
            foreignKeys = new HashSet(0);
            HashSet gifIndices = new HashSet(0);
            a.s.b.c_2 gifExpected = new a.s.b.c_2("GIFEntity", columns, foreignKeys, gifIndices);
            a.s.b.c_2 gifExisting = a.s.b.c_2.a(db, "GIFEntity");
            if (!gifExpected.equals(gifExisting)) {
                return new r.b_2(false, "GIFEntity(com.prirara.newvideo.creator.material.bean.gif.GIFEntity).\n Expected:\n" + gifExpected + "\n Found:\n" + gifExisting);
            } else {
                // MusicEntity has the extra netPath column, hence five entries.
                columns = new HashMap(5);
                columns.put("path", new a.s.b.c_2.a_2("path", "TEXT", false, 0, (String)null, 1));
                columns.put("icon", new a.s.b.c_2.a_2("icon", "TEXT", false, 0, (String)null, 1));
                columns.put("uid", new a.s.b.c_2.a_2("uid", "TEXT", true, 1, (String)null, 1));
                columns.put("name", new a.s.b.c_2.a_2("name", "TEXT", false, 0, (String)null, 1));
                columns.put("netPath", new a.s.b.c_2.a_2("netPath", "TEXT", false, 0, (String)null, 1));
                HashSet musicForeignKeys = new HashSet(0);
                HashSet musicIndices = new HashSet(0);
                a.s.b.c_2 musicExpected = new a.s.b.c_2("MusicEntity", columns, musicForeignKeys, musicIndices);
                a.s.b.c_2 musicExisting = a.s.b.c_2.a(db, "MusicEntity");
                // Success carries a null message. Failure names the entity and shows the expected
                // and found tables.
                return !musicExpected.equals(musicExisting) ? new r.b_2(false, "MusicEntity(com.prirara.newvideo.creator.material.bean.music.MusicEntity).\n Expected:\n" + musicExpected + "\n Found:\n" + musicExisting) : new r.b_2(true, (String)null);
            }
        }
    }
}
