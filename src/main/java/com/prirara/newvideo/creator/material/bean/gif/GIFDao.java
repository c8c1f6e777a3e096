/*
 * Data access contract for stored GIF entries: read all rows, insert several, delete one.
 */
package com.prirara.newvideo.creator.material.bean.gif;

import java.util.List;

public interface GIFDao {

    List<GIFEntity> getAll();

    void insertAll(GIFEntity... gifEntity);

    void delete(GIFEntity giftEntity);
}
