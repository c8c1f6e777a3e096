/*
 * Builds and checks the SQLite schema behind a Room database of three material tables, each keyed
 * by a non-null TEXT uid. RoomOpenHelper drives these hooks: createAllTables on a fresh file,
 * dropAllTables on destructive migration, onPreMigrate and onPostMigrate around migrations,
 * onValidateSchema to compare live tables with expected ones, and onOpen once the file is ready.
 * The create, drop and open hooks also forward the event to every RoomDatabase.Callback registered
 * on the owning database.
 */
package app.material.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.GlStringUtil;

import com.prirara.newvideo.creator.material.MaterialDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, drops, clears and validates the three material tables. Its SQL and the expected tables
 * in onValidateSchema must describe the same columns.
 */
public class MaterialDbCallback extends RoomOpenHelper.Delegate {
    /**
     * Owning database; supplies the registered callback list and receives onDatabaseOpened ahead
     * of the callbacks.
     */
    public final MaterialDatabase_Impl database;

    public MaterialDbCallback(MaterialDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps a repeated call from failing on tables already present; MusicEntity
        // alone adds a netPath column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StickerEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GIFEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicEntity` (`path` TEXT, `icon` TEXT, `uid` TEXT NOT NULL, `name` TEXT, `netPath` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash, which RoomOpenHelper compares on open with the
        // hash it was built with, so this literal must change together with any schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a5b6fc5f062b1c06a03f98f048322ac')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three data tables are dropped; room_master_table stays. A null callback list is
        // skipped, and each callback hears of the destructive migration after the drops.
        db.execSQL("DROP TABLE IF EXISTS `StickerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GIFEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MusicEntity`");
        List<RoomDatabase.Callback> callbacks = this.database.getCallbacks();
        if (callbacks != null) {
            int size = callbacks.size();

            for(int i = 0; i < size; ++i) {
                callbacks.get(i).onDestructiveMigration(db);
            }
        }

    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file; forwards creation to each registered callback
        // in list order.
        List<RoomDatabase.Callback> callbacks = this.database.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                callbacks.get(i).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // onDatabaseOpened runs before any callback's onOpen, so callbacks see the database after
        // its own open handling.
        this.database.onDatabaseOpened(db);
        List<RoomDatabase.Callback> callbacks = this.database.getCallbacks();
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                callbacks.get(i).onOpen(db);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Names are gathered and the cursor closed before any DROP, so the schema is not changed
        // while sqlite_master is still being read; finally closes the cursor even if reading
        // throws.
        ArrayList<String> triggers = new ArrayList<>();
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");

        try {
            while(cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }

        for (String trigger : triggers) {
            // Only triggers with this prefix are dropped; other triggers, and a database with
            // none, are left as they are.
            if (trigger.startsWith("room_fts_content_sync_")) {
                String sql = GlStringUtil.concat("DROP TRIGGER IF EXISTS ", trigger);
                db.execSQL(sql);
            }
        }

    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, type, notNull, primaryKeyPosition, default value and
        // createdFrom: uid is the only NOT NULL column and sits at key position 1, the rest are
        // nullable at position 0. No foreign keys or indices are expected.
        HashMap columns = new HashMap(4);
        columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, (String)null, 1));
        columns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, (String)null, 1));
        columns.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, (String)null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo stickerExpected = new TableInfo("StickerEntity", columns, foreignKeys, indices);
        // TableInfo.read loads what the file holds; the first mismatch returns failure with both
        // descriptions. Example: a StickerEntity without its icon column fails here, and the other
        // two tables are not checked.
        TableInfo stickerExisting = TableInfo.read(db, "StickerEntity");
        if (!stickerExpected.equals(stickerExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "StickerEntity(com.prirara.newvideo.creator.material.bean.sticker.StickerEntity).\n Expected:\n" + stickerExpected + "\n Found:\n" + stickerExisting);
        } else {
            columns = new HashMap(4);
            columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, (String)null, 1));
            columns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, (String)null, 1));
            columns.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, (String)null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
            foreignKeys = new HashSet(0);
            HashSet gifIndices = new HashSet(0);
            TableInfo gifExpected = new TableInfo("GIFEntity", columns, foreignKeys, gifIndices);
            TableInfo gifExisting = TableInfo.read(db, "GIFEntity");
            if (!gifExpected.equals(gifExisting)) {
                return new RoomOpenHelper.ValidationResult(false, "GIFEntity(com.prirara.newvideo.creator.material.bean.gif.GIFEntity).\n Expected:\n" + gifExpected + "\n Found:\n" + gifExisting);
            } else {
                columns = new HashMap(5);
                columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, (String)null, 1));
                columns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, (String)null, 1));
                columns.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, (String)null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
                columns.put("netPath", new TableInfo.Column("netPath", "TEXT", false, 0, (String)null, 1));
                HashSet musicForeignKeys = new HashSet(0);
                HashSet musicIndices = new HashSet(0);
                TableInfo musicExpected = new TableInfo("MusicEntity", columns, musicForeignKeys, musicIndices);
                TableInfo musicExisting = TableInfo.read(db, "MusicEntity");
                // Success is returned only after all three tables match.
                return !musicExpected.equals(musicExisting) ? new RoomOpenHelper.ValidationResult(false, "MusicEntity(com.prirara.newvideo.creator.material.bean.music.MusicEntity).\n Expected:\n" + musicExpected + "\n Found:\n" + musicExisting) : new RoomOpenHelper.ValidationResult(true, (String)null);
            }
        }
    }
}
