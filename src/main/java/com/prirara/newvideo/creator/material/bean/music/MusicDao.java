/*
 * Declares reading all, inserting several and deleting one stored MusicEntity row.
 */
package com.prirara.newvideo.creator.material.bean.music;

import java.util.List;

public interface MusicDao {
    List<MusicEntity> getAll();

    void insertAll(MusicEntity... musics);

    void delete(MusicEntity item);
}
