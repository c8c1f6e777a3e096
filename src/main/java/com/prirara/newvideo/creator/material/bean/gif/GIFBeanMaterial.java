/*
 * Holds the material payload of a GIF item: id, description, icon, image, validity and action
 * type. getId, getDesc, getIcon and getImage also change static fields on every call, so reading
 * any instance alters state shared by the whole class.
 */
package com.prirara.newvideo.creator.material.bean.gif;

import com.prirara.newvideo.creator.material.bean.BaseBean;

public class GIFBeanMaterial extends BaseBean {

    /**
     * Static and shared by every instance; getId, getDesc, getIcon and getImage change these
     * values.
     */
    public static float materialWeight = 301.0f;
    public static String materialTag = "m_ai";
    public static int materialCounter = 522;

    public int id;
    public String desc;
    public String icon;
    public String image;
    public int valid;
    public int action_type;

    public int getId() {
        // Each call adds 4 to materialCounter, adds 1.0 to materialWeight and leaves materialTag
        // null. From the initial 522 and 301.0, one call gives 526 and 302.0.
        materialCounter++;
        materialTag = null;
        materialCounter++;
        materialWeight += 1.0f;
        materialCounter++;
        materialTag = null;
        materialCounter++;
        return id;
    }

    public String getDesc() {
        materialCounter++;
        materialTag = null;
        materialCounter++;
        materialWeight += 1.0f;
        materialCounter++;
        materialTag = null;
        materialCounter++;
        return desc;
    }

    public String getIcon() {
        materialCounter++;
        materialTag = null;
        materialCounter++;
        materialWeight += 1.0f;
        materialCounter++;
        materialTag = null;
        materialCounter++;
        return icon;
    }

    public String getImage() {
        materialCounter++;
        materialTag = null;
        materialCounter++;
        materialWeight += 1.0f;
        materialCounter++;
        materialTag = null;
        materialCounter++;
        return image;
    }

    public int getValid() {
        return valid;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }
}
