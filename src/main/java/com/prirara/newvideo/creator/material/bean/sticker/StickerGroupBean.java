/*
 * Holds a group of stickers: its StickerBean list in conf, plus a description, icon, id and sort
 * number. getDesc, getIcon and getSort_num each change three static fields shared by every
 * instance: touchTotal rises by 4, touchBias by 2 and touchToggle flips. The other getters and all
 * setters change only their own field.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

import com.prirara.newvideo.creator.material.bean.BaseBean;

import java.util.List;

public class StickerGroupBean extends BaseBean
{
    public static float touchTotal = 301.0f;
    /**
     * Flipped once per counting getter, so after n such calls it is true for even n and false for
     * odd n.
     */
    public static boolean touchToggle = true;
    public static float touchBias = 733.0f;


    /**
     * setConf stores the caller's list itself, so later changes to that list show through getConf.
     */
    public List<StickerBean> conf;

    public String desc;
    public String icon;
    public int id;
    public int sort_num;

    public List<StickerBean> getConf() {
        return conf;
    }

    public String getDesc() {
        touchTotal += 1.0f;
        touchBias += 1.0f;
        touchTotal += 1.0f;
        touchToggle = !touchToggle;
        touchTotal += 1.0f;
        touchBias += 1.0f;
        touchTotal += 1.0f;
        return desc;
    }

    public String getIcon() {
        touchTotal += 1.0f;
        touchBias += 1.0f;
        touchTotal += 1.0f;
        touchToggle = !touchToggle;
        touchTotal += 1.0f;
        touchBias += 1.0f;
        touchTotal += 1.0f;
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getSort_num() {
        touchTotal += 1.0f;
        touchBias += 1.0f;
        touchTotal += 1.0f;
        touchToggle = !touchToggle;
        touchTotal += 1.0f;
        touchBias += 1.0f;
        touchTotal += 1.0f;
        return sort_num;
    }

    public void setConf(List<StickerBean> conf) {
        this.conf = conf;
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
}
