/*
 * Declares the Room database for stored material by naming its three DAO accessors;
 * MaterialDatabase_Impl creates the open helper, invalidation tracker and DAO instances.
 */
package com.prirara.newvideo.creator.material;

import androidx.room.RoomDatabase;

import com.prirara.newvideo.creator.material.bean.gif.GIFDao;
import com.prirara.newvideo.creator.material.bean.music.MusicDao;
import com.prirara.newvideo.creator.material.bean.sticker.StickerDao;

public abstract class MaterialDatabase extends RoomDatabase {
    public abstract StickerDao stickerDao();

    public abstract GIFDao gifDao();

    public abstract MusicDao musicDao();
}
