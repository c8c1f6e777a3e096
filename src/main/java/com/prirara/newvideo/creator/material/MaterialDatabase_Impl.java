/*
 * Implements MaterialDatabase by building the SQLite open helper around a RoomOpenHelper with a
 * MaterialDbCallback. It tracks the StickerEntity, GIFEntity and MusicEntity tables for change
 * notifications and lazily creates one DAO of each kind. Every DAO is given this database, so all
 * of them share one open helper and its transactions.
 */
package com.prirara.newvideo.creator.material;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.material.db.MaterialDbCallback;

import com.prirara.newvideo.creator.material.bean.gif.GIFDao;
import com.prirara.newvideo.creator.material.bean.gif.GIFDao_Impl;
import com.prirara.newvideo.creator.material.bean.music.MusicDao;
import com.prirara.newvideo.creator.material.bean.music.MusicDao_Impl;
import com.prirara.newvideo.creator.material.bean.sticker.StickerDao;
import com.prirara.newvideo.creator.material.bean.sticker.StickerDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class MaterialDatabase_Impl extends MaterialDatabase {
  /**
   * Volatile so that a DAO built under the lock in its getter is fully visible to threads that
   * read the field without locking.
   */
  public volatile StickerDao _stickerDao;

  public volatile GIFDao _gifDao;

  public volatile MusicDao _musicDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2: MusicEntity came in with it (MusicTableMigration(1, 2), registered by
    // MaterialDatabaseHolder); at 1 that migration was never reached.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new MaterialDbCallback(this, 2), "2a5b6fc5f062b1c06a03f98f048322ac", "422d78954c5fd6a9b76925a9bc99e0aa");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so there are no shadow tables and no views; only writes to the three
    // named tables signal invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StickerEntity","GIFEntity","MusicEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The three deletes share one transaction; if one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the earlier ones.
      _db.execSQL("DELETE FROM `StickerEntity`");
      _db.execSQL("DELETE FROM `GIFEntity`");
      _db.execSQL("DELETE FROM `MusicEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, even after a failed delete.
      // VACUUM is skipped while an outer transaction is still open, since SQLite refuses VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The callbacks registered with the database (mCallbacks), for MaterialDbCallback, which stands
   * outside this class.
   */
  public List<RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  /**
   * The database's part of the open helper's onOpen: keeps the open database and starts the
   * invalidation tracker on it.
   */
  public void onDatabaseOpened(SupportSQLiteDatabase _db) {
    mDatabase = _db;
    internalInitInvalidationTracker(_db);
  }

  @Override
  public StickerDao stickerDao() {
    // Double-checked lazy creation: the unlocked read returns an existing DAO without locking, and
    // the second check under the lock stops two threads that both saw null from building two
    // instances.
    if (_stickerDao != null) {
      return _stickerDao;
    } else {
      synchronized(this) {
        if(_stickerDao == null) {
          _stickerDao = new StickerDao_Impl(this);
        }
        return _stickerDao;
      }
    }
  }

  @Override
  public GIFDao gifDao() {
    // Same double-checked creation as stickerDao.
    if (_gifDao != null) {
      return _gifDao;
    } else {
      synchronized(this) {
        if(_gifDao == null) {
          _gifDao = new GIFDao_Impl(this);
        }
        return _gifDao;
      }
    }
  }

  @Override
  public MusicDao musicDao() {
    // Same pattern, for the music DAO.
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }
}
