/*
 * Declares reading every StickerEntity row, inserting several at once, and deleting one.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

import java.util.List;

public interface StickerDao {
    public List<StickerEntity> getAll();

    public void insertAll(StickerEntity... stickers);

    void delete(StickerEntity user);
}
