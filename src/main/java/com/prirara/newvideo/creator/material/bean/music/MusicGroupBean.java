/*
 * Holds one group of music items: an id, icon, description, sort number and a conf list of
 * MusicBean entries. Groups sort by sort_num through compareTo, and several getters update three
 * static counters shared by every instance.
 */
package com.prirara.newvideo.creator.material.bean.music;

import com.prirara.newvideo.creator.material.bean.BaseBean;

import java.util.List;

public class MusicGroupBean extends BaseBean implements Comparable<MusicGroupBean> {
    // access counters, only updated by the accessors below
    public static float accessCount = 301F;
    /**
     * Each counted getter adds 4 to accessTotalDouble and 2 to accessCount and flips accessToggle,
     * so one getDesc from the start leaves 402, 303 and false.
     */
    public static double accessTotalDouble = 398;
    public static boolean accessToggle = true;

    public int id;
    public String icon;
    public String desc;
    public int sort_num;
    public List<MusicBean> conf;

    @Override
    public int compareTo(MusicGroupBean lhs) {
        accessTotalDouble += 1;
        accessCount += 1;
        accessTotalDouble += 1;
        accessToggle = !accessToggle;
        accessTotalDouble += 1;
        accessCount += 1;
        accessTotalDouble += 1;
        int result = 0;
        if (lhs != null) {
            result = sort_num - lhs.getSort_num();
        }
        return result;
    }

    public String getDesc() {
        accessTotalDouble += 1;
        accessCount += 1;
        accessTotalDouble += 1;
        accessToggle = !accessToggle;
        accessTotalDouble += 1;
        accessCount += 1;
        accessTotalDouble += 1;
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<MusicBean> getConf() {
        return conf;
    }

    public void setConf(List<MusicBean> conf) {
        this.conf = conf;
    }

    public String getIcon() {
        accessTotalDouble += 1;
        accessCount += 1;
        accessTotalDouble += 1;
        accessToggle = !accessToggle;
        accessTotalDouble += 1;
        accessCount += 1;
        accessTotalDouble += 1;
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort_num() {
        accessTotalDouble += 1;
        accessCount += 1;
        accessTotalDouble += 1;
        accessToggle = !accessToggle;
        accessTotalDouble += 1;
        accessCount += 1;
        accessTotalDouble += 1;
        return sort_num;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }
}
