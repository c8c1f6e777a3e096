/*
 * Room-backed implementation of GIFDao for the GIFEntity table. Writes go through two statement
 * adapters built once in the constructor, and each write runs in a transaction on the shared
 * RoomDatabase. getAll maps every cursor row into a new GIFEntity.
 */
package com.prirara.newvideo.creator.material.bean.gif;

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

public final class GIFDao_Impl implements GIFDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GIFEntity> __insertionAdapterOfGIFEntity;

  public final EntityDeletionOrUpdateAdapter<GIFEntity> __deletionAdapterOfGIFEntity;

  public GIFDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGIFEntity = new EntityInsertionAdapter<GIFEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order path, icon, uid, name fixes bind indices 1 to 4 below; reorder one
        // without the other and values land in the wrong columns. With OR ABORT, a constraint
        // conflict makes insert throw.
        return "INSERT OR ABORT INTO `GIFEntity` (`path`,`icon`,`uid`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GIFEntity value) {
        // A null field is bound as SQL NULL, so each of the four placeholders always gets a value.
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
      }
    };
    this.__deletionAdapterOfGIFEntity = new EntityDeletionOrUpdateAdapter<GIFEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uid alone, so the entity's other fields do not matter. A null uid
        // binds NULL, and "uid = NULL" matches no row, so nothing is deleted.
        return "DELETE FROM `GIFEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GIFEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
      }
    };
  }

  @Override
  public void insertAll(GIFEntity... gifEntity) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful() runs only when the insert finished without throwing, while
    // endTransaction() in finally runs on every path.
    __db.beginTransaction();
    try {
      // All varargs go into one transaction: if the third of five throws, the first two are rolled
      // back too. Passing no entities commits an empty transaction.
      __insertionAdapterOfGIFEntity.insert(gifEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GIFEntity giftEntity) {
    __db.assertNotSuspendingTransaction();
    // Same ordering as insertAll: setTransactionSuccessful() only after a successful delete,
    // endTransaction() always.
    __db.beginTransaction();
    try {
      __deletionAdapterOfGIFEntity.handle(giftEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GIFEntity> getAll() {
    final String _sql = "SELECT * FROM GIFEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column throws here
      // rather than yielding partly filled entities.
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<GIFEntity> _result = new ArrayList<GIFEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GIFEntity _item;
        _item = new GIFEntity();
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.icon = _cursor.getString(_cursorIndexOfIcon);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally keeps both from leaking
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
