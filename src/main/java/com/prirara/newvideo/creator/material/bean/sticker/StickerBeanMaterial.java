/*
 * Holds the data behind a sticker: banner, icon, thumbs and image strings, a data_zip value with
 * its data_number and data_size, a description and an id. StickerBean reads banner, icon, thumbs,
 * data_number and data_zip from it. getDesc, getIcon, getImage and getThumbs each add one to the
 * static touchScore, which all instances share; the other getters and all setters leave it alone.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

import com.prirara.newvideo.creator.material.bean.BaseBean;

import java.io.Serializable;

public class StickerBeanMaterial extends BaseBean implements Serializable
{

    /**
     * Starts at 655 and only grows, e.g. two getIcon calls leave 657.
     */
    public static float touchScore = 655.0F;
    public String banner;
    public int data_number;
    public int data_size;
    public String data_zip;
    public String desc;
    public String icon;
    public int id;
    public String image;
    public String thumbs;

    public String getBanner() {
        return banner;
    }

    public int getData_number() {
        return data_number;
    }

    public int getData_size() {
        return data_size;
    }

    public String getData_zip() {
        return data_zip;
    }

    public String getDesc() {
        touchScore += 1;
        return desc;
    }

    public String getIcon() {
        touchScore += 1;
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        touchScore += 1.0f;
        return image;
    }

    public String getThumbs() {
        touchScore += 1.0f;
        return thumbs;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setData_number(int data_number) {
        this.data_number = data_number;
    }

    public void setData_size(int data_size) {
        this.data_size = data_size;
    }

    public void setData_zip(String data_zip) {
        this.data_zip = data_zip;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }
}
