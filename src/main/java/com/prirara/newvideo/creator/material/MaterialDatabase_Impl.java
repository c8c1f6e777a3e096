package com.prirara.newvideo.creator.material;

import a.s.g_2;
import a.s.r;
import a.u.a.c_2;

import android.content.Context;

import app.material.db.MaterialDbCallback;

import com.prirara.newvideo.creator.material.bean.gif.GIFDao;
import com.prirara.newvideo.creator.material.bean.gif.GIFDao_Impl;
import com.prirara.newvideo.creator.material.bean.music.MusicDao;
import com.prirara.newvideo.creator.material.bean.music.MusicDao_Impl;
import com.prirara.newvideo.creator.material.bean.sticker.StickerDao;
import com.prirara.newvideo.creator.material.bean.sticker.StickerDao_Impl;

import java.util.HashMap;
import java.util.Set;

public final class MaterialDatabase_Impl extends MaterialDatabase {
  public volatile StickerDao _stickerDao;

  public volatile GIFDao _gifDao;

  public volatile MusicDao _musicDao;

  @Override
  public c_2 a(a.s.a_2 configuration) {
    final r _openCallback = new r(configuration, new MaterialDbCallback(this, 1), "2a5b6fc5f062b1c06a03f98f048322ac", "422d78954c5fd6a9b76925a9bc99e0aa");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2.b_2 _sqliteConfig = new c_2.b_2(_context, _name, _openCallback);
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g_2 e() {
    // Both maps stay empty, so no shadow tables or views are declared beside the three tables
    // named below.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "StickerEntity","GIFEntity","MusicEntity");
  }

  @Override
  public StickerDao stickerDao() {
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
  public GIFDao getGifDao() {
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
  public MusicDao getMusicDao() {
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
