/*
 * Groups GIF items under one id, icon and description, with sort_num ordering the groups in
 * ascending order as GIFBean does. getConf, getDesc, getIcon and getSort_num each add 1.0 to the
 * shared static groupCounter, and setConf adds 2.0.
 */
package com.prirara.newvideo.creator.material.bean.gif;

import com.prirara.newvideo.creator.material.bean.BaseBean;

import java.util.List;

public class GIFGroupBean extends BaseBean implements Comparable<GIFGroupBean> {
    public static float groupCounter = 301.0f;
    public List<GIFBean> conf;

    public String desc;

    public String icon;

    public int id;

    public int sort_num;

    public List<GIFBean> getConf() {
        groupCounter += 1.0f;
        return conf;
    }

    public String getDesc() {
        groupCounter += 1.0f;
        return desc;
    }

    public String getIcon() {
        groupCounter += 1.0f;
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getSort_num() {
        groupCounter += 1.0f;
        return sort_num;
    }

    public void setConf(List<GIFBean> conf) {
        groupCounter += 1.0f;
        this.conf = conf;
        groupCounter += 1.0f;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    @Override
    public int compareTo(GIFGroupBean giftGroupBean) {
        if (giftGroupBean != null) {
            // Calling getSort_num on the other group also bumps groupCounter. Sort_num 2 against 7
            // gives -5, placing this group first, and null compares as equal.
            return sort_num - giftGroupBean.getSort_num();
        }
        return 0;
    }
}
