package com.prirara.newvideo.creator.material.bean.gif;

import a.b.a.B;
import a.s.b_2;
import a.s.c_2;
import a.s.s;
import a.u.a.f_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class GIFDao_Impl implements GIFDao {
  public final RoomDatabase __db;

  public final c_2<GIFEntity> __insertionAdapterOfGIFEntity;

  public final b_2<GIFEntity> __deletionAdapterOfGIFEntity;

  public GIFDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGIFEntity = new c_2<GIFEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, OR ABORT makes SQLite abort this statement.
        return "INSERT OR ABORT INTO `GIFEntity` (`path`,`icon`,`uid`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, GIFEntity value) {
        if (value.path == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.path);
        }
        if (value.icon == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.icon);
        }
        if (value.uid == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.uid);
        }
        if (value.name == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.name);
        }
      }
    };
    this.__deletionAdapterOfGIFEntity = new b_2<GIFEntity>(__db) {
      @Override
      public String createQuery() {
        // Only uid identifies the row. A null uid binds NULL, and `uid = NULL` matches no row, so
        // nothing is deleted.
        return "DELETE FROM `GIFEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(f_2 stmt, GIFEntity value) {
        if (value.uid == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.uid);
        }
      }
    };
  }

  @Override
  public void insertAll(GIFEntity... gifEntity) {
    __db.b();
    // l() runs only when the insert finished without throwing, while f() in finally runs on every
    // path.
    __db.c();
    try {
      __insertionAdapterOfGIFEntity.insert(gifEntity);
      __db.l();
    } finally {
      __db.f();
    }
  }

  @Override
  public void delete(GIFEntity giftEntity) {
    __db.b();
    // Same ordering as insertAll: l() only after a successful delete, f() always.
    __db.c();
    try {
      __deletionAdapterOfGIFEntity.handle(giftEntity);
      __db.l();
    } finally {
      __db.f();
    }
  }

  @Override
  public List<GIFEntity> getAll() {
    // No ORDER BY, so row order is whatever SQLite returns. An empty table yields an empty list,
    // never null.
    final String _sql = "SELECT * FROM GIFEntity";
    final s _statement = s.a(_sql, 0);
    __db.b();
    final Cursor _cursor = a.s.b.b_2.a(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the loop does not depend on column position.
      final int _cursorIndexOfPath = B.a(_cursor, "path");
      final int _cursorIndexOfIcon = B.a(_cursor, "icon");
      final int _cursorIndexOfUid = B.a(_cursor, "uid");
      final int _cursorIndexOfName = B.a(_cursor, "name");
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
      // The cursor and the statement are released even when reading a row throws.
      _cursor.close();
      _statement.b();
    }
  }
}
