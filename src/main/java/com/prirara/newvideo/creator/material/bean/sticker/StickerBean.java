/*
 * Holds one sticker entry: its flags, version strings and sort key live in its own fields, while
 * its name, banner, icons, item count and ZIP path come from an attached StickerBeanMaterial when
 * one is set. While material is null, those getters fall back to the inherited name and
 * iconFileName, to an empty string, or to 0. Many getters and setMaterial also raise the static
 * touchCount and touchWeight counters, which every instance shares. Instances order by sort_num
 * through compareTo, so sorting a list puts lower sort numbers first.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

import com.prirara.newvideo.creator.material.bean.BaseBean;

import java.io.Serializable;

public class StickerBean extends BaseBean implements Comparable<StickerBean>,Serializable {
    /**
     * Static, so shared by all instances; each counting getter adds 1 here and 2 to touchWeight,
     * e.g. one getName and one getG_id take 618 to 620 and 727.0 to 731.0.
     */
    public static int touchCount = 618;
    public static float touchWeight = 727.0F;

    /**
     * Source for getCount, getName, getIconFileName, getStickerIcon, getStickerItemIcon and
     * getZIPPath; null switches them to their fallbacks.
     */
    public StickerBeanMaterial material;
    public int position;

    /**
     * Returns the material's data_number, or 0 when no material is attached.
     */
    public int getCount(){
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        if(material != null){
            return material.getData_number();
        }
        return 0;
    }
    public int g_id;
    public int is_h_banner;
    public int is_h_cell;
    public int is_hot;
    public int is_lock;
    public int is_m_banner;
    public int is_new;
    public int is_paid;
    public int is_rec;
    public String max_version;
    public String min_version;
    public int update_time;
    /**
     * Sort key read by compareTo; smaller values order first.
     */
    public int sort_num;
    public String uniqid;
    public int getG_id() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return g_id;
    }

    /**
     * The material's banner wins over the inherited iconFileName whenever a material is attached,
     * even if that banner is null, so the result can still be null.
     */
    @Override
    public String getIconFileName() {
        if(material != null){
            return material.getBanner();
        }
        return iconFileName;
    }

    public int getIs_h_banner() {
        return is_h_banner;
    }

    public int getIs_h_cell() {
        return is_h_cell;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_m_banner() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return is_m_banner;
    }

    public int getIs_new() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return is_new;
    }

    public int getIs_paid() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return is_paid;
    }

    public int getIs_rec() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return is_rec;
    }

    public StickerBeanMaterial getMaterial() {
        return material;
    }

    public String getMax_version() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return max_version;
    }

    public String getMin_version() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return min_version;
    }

    /**
     * As with the icon, an attached material's name replaces the inherited name even when it is
     * null.
     */
    @Override
    public String getName() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        if(material != null){
            return material.getName();
        }
        return name;
    }

    public int getPosition() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return position;
    }

    public int getSort_num() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return sort_num;
    }

    /**
     * With no material the result is an empty string rather than null, but a null icon inside an
     * attached material is returned as null.
     */
    public String getStickerIcon() {
        if(material == null){
            return "";
        }

        return material.getIcon();
    }

    /**
     * Same fallback as getStickerIcon, reading the material's thumbs instead.
     */
    public String getStickerItemIcon() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;

        if(material == null){
            return "";
        }
        return material.getThumbs();
    }

    public String getUniqid() {
        return uniqid;
    }

    public int getUpdate_time() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        return update_time;
    }

    /**
     * Returns the material's data_zip, or an empty string with no material.
     */
    public String getZIPPath() {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;

        if(material == null){
            return "";
        }
        return material.getData_zip();
    }

    public void setG_id(int g_id) {
        this.g_id = g_id;
    }

    public void setIs_h_banner(int is_h_banner) {
        this.is_h_banner = is_h_banner;
    }

    public void setIs_h_cell(int is_h_cell) {
        this.is_h_cell = is_h_cell;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_m_banner(int is_m_banner) {
        this.is_m_banner = is_m_banner;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }

    /**
     * Changes what the material-backed getters return; this call adds 2 to touchCount and 4 to
     * touchWeight.
     */
    public void setMaterial(StickerBeanMaterial material) {
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
        this.material = material;
        touchWeight += 1.0F;
        touchCount++;
        touchWeight += 1.0F;
    }

    public void setMax_version(String max_version) {
        this.max_version = max_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the difference of sort numbers, e.g. 3 against 5 gives -2, so this bean sorts first;
     * a null argument counts as equal.
     */
    @Override
    public int compareTo(StickerBean bean) {
        if(bean != null){
            return sort_num-bean.getSort_num();
        }else{
            return 0;
        }
    }
}
