/*
 * Implements MusicDao on a Room database with prepared SQLite statements against the MusicEntity
 * table. The constructor builds an insertion adapter that binds path, icon, uid, name and netPath,
 * and a deletion adapter that binds only uid, so rows are deleted by uid. insertAll and delete run
 * their adapter inside a database transaction, while getAll runs a plain query and copies each
 * cursor row into a new MusicEntity. The database and both adapters are set once in the
 * constructor and reused by every call.
 */
package com.prirara.newvideo.creator.material.bean.music;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MusicDao_Impl implements MusicDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<MusicEntity> __insertionAdapterOfMusicEntity;

    public final EntityDeletionOrUpdateAdapter<MusicEntity> __deletionAdapterOfMusicEntity;

    public MusicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMusicEntity = new EntityInsertionAdapter<MusicEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict fail the statement with an
                // exception, which leaves insertAll's transaction unmarked so the whole batch is
                // rolled back.
                return "INSERT OR ABORT INTO `MusicEntity` (`path`,`icon`,`uid`,`name`,`netPath`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MusicEntity value) {
                // SQLite parameters are 1-based and follow the column order in the query above;
                // null fields are bound as SQL NULL instead of going to bindString.
                if (value.path == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.path);
                }
                if (value.icon == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.icon);
                }
                if (value.uid == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.uid);
                }
                if (value.name == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.name);
                }
                if (value.netPath == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.netPath);
                }
            }
        };
        this.__deletionAdapterOfMusicEntity = new EntityDeletionOrUpdateAdapter<MusicEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MusicEntity` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MusicEntity value) {
                // A null uid binds NULL, and since uid = NULL is never true in SQL, such an entity
                // deletes no row.
                if (value.uid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.uid);
                }
            }
        };
    }

    @Override
    public void insertAll(MusicEntity... musics) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // setTransactionSuccessful() is reached only if the adapter call returns normally.
        // endTransaction() runs in finally, so it runs on success and on exception.
        try {
            // An empty argument array inserts nothing and still commits the empty transaction.
            __insertionAdapterOfMusicEntity.insert(musics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(MusicEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMusicEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MusicEntity> getAll() {
        final String _sql = "SELECT * FROM MusicEntity";
        // The statement comes from Room's shared pool with zero bind arguments and goes back to it
        // through release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column makes getColumnIndexOrThrow throw.
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "netPath");
            // The row count only sizes the list; an empty table yields an empty list, never null.
            final List<MusicEntity> _result = new ArrayList<MusicEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MusicEntity _item;
                _item = new MusicEntity();
                _item.path = _cursor.getString(_cursorIndexOfPath);
                _item.icon = _cursor.getString(_cursorIndexOfIcon);
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.netPath = _cursor.getString(_cursorIndexOfNetPath);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement happen even if reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
