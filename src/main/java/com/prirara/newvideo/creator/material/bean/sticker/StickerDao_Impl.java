/*
 * Implements StickerDao on a Room database with hand-built statements. The constructor prepares an
 * insert adapter that binds path, icon, uid and name in that order and a delete adapter that binds
 * only uid. insertAll and delete each wrap their adapter call in a transaction that commits only
 * when the call returns normally, while getAll runs a plain SELECT and copies each row's four
 * columns into a new StickerEntity. All three methods first assert they are not inside a
 * suspending transaction.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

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

public final class StickerDao_Impl implements StickerDao
{
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<StickerEntity> __insertionAdapterOfStickerEntity;
    public final EntityDeletionOrUpdateAdapter<StickerEntity> __deletionAdapterOfStickerEntity;

    public StickerDao_Impl(final RoomDatabase roomDatabase)
    {
        this.__db = roomDatabase;
        // Placeholder indexes are 1-based and must match the column order in createQuery; a null
        // field is bound as SQL NULL.
        this.__insertionAdapterOfStickerEntity = new EntityInsertionAdapter<StickerEntity>(roomDatabase) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final StickerEntity stickerEntity) {
                if (stickerEntity.path == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, stickerEntity.path);
                }
                if (stickerEntity.icon == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, stickerEntity.icon);
                }
                if (stickerEntity.uid == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, stickerEntity.uid);
                }
                if (stickerEntity.name == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, stickerEntity.name);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `StickerEntity` (`path`,`icon`,`uid`,`name`) VALUES (?,?,?,?)";
            }
        };
        this.__deletionAdapterOfStickerEntity = new EntityDeletionOrUpdateAdapter<StickerEntity>(roomDatabase) {
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final StickerEntity stickerEntity) {
                // Only uid selects the row; with a null uid the clause becomes uid = NULL, which
                // SQL never treats as true, so nothing is deleted.
                if (stickerEntity.uid == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, stickerEntity.uid);
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `StickerEntity` WHERE `uid` = ?";
            }
        };
    }

    @Override
    public void insertAll(final StickerEntity... array) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // setTransactionSuccessful() is reached only when insert returns normally; endTransaction()
        // in the finally block runs on both paths.
        try {
            // All entities go in under one transaction, so a failure on the third of five rolls
            // back the first two as well.
            this.__insertionAdapterOfStickerEntity.insert(array);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(StickerEntity user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds the entity's uid and runs the DELETE; a uid that matches no row removes
            // nothing and raises no error.
            this.__deletionAdapterOfStickerEntity.handle(user);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<StickerEntity> getAll() {
        // The statement has no placeholders, hence the argument count of 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM StickerEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        // false asks for the cursor not to be copied first, and null supplies no cancellation
        // signal.
        final Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are looked up by name once before the loop, so table column order does not
            // matter; a missing column throws before any row is read.
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "path");
            final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            // Sized to the row count; with no rows the result is an empty list, not null.
            final ArrayList<StickerEntity> list = new ArrayList<StickerEntity>(query.getCount());
            while (query.moveToNext()) {
                final StickerEntity sticker = new StickerEntity();
                // SQL NULL columns come back as null strings.
                sticker.path = query.getString(columnIndex);
                sticker.icon = query.getString(columnIndex2);
                sticker.uid = query.getString(columnIndex3);
                sticker.name = query.getString(columnIndex4);
                list.add(sticker);
            }
            return list;
        }
        finally {
            // Runs on success and on exception alike: the cursor is closed, then release() is
            // called on the query.
            query.close();
            acquire.release();
        }
    }

}
