/*
 * Holds the playable details of one music item: its source URL, size, album, artist and time.
 * MusicBean reads album, data_url and time from it when its material is set, and four getters also
 * update three static counters shared by every instance.
 */
package com.prirara.newvideo.creator.material.bean.music;

import com.prirara.newvideo.creator.material.bean.BaseBean;

public class MusicMaterial extends BaseBean {
    // access counters, only updated by the accessors below
    public static char accessCharB = 'n';
    /**
     * Each counted getter adds 4 to accessCharB, 2 to accessCharA and 1 to accessCount; one
     * getAlbum from the start moves the chars from 'n' and 'o' to 'r' and 'q' and the count to
     * 302.
     */
    public static float accessCount = 301F;
    public static char accessCharA = 'o';
    public int id;
    public String desc;
    public String album;
    public String data_url;
    public int data_size;
    public String artist;
    public int time;

    public String getDesc() {
        accessCharB++;
        accessCharA++;
        accessCharB++;
        accessCount += 1;
        accessCharB++;
        accessCharA++;
        accessCharB++;
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAlbum() {
        accessCharB++;
        accessCharA++;
        accessCharB++;
        accessCount += 1;
        accessCharB++;
        accessCharA++;
        accessCharB++;
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getData_url() {
        // MusicBean.getMusicNetUrl reads this without touching the counters.
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public int getData_size() {
        return data_size;
    }

    public void setData_size(int data_size) {
        this.data_size = data_size;
    }

    public String getArtist() {
        accessCharB++;
        accessCharA++;
        accessCharB++;
        accessCount += 1;
        accessCharB++;
        accessCharA++;
        accessCharB++;
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getTime() {
        accessCharB++;
        accessCharA++;
        accessCharB++;
        accessCount += 1;
        accessCharB++;
        accessCharA++;
        accessCharB++;
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
