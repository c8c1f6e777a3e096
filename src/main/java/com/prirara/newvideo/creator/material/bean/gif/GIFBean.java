/*
 * Describes one GIF material item: flag and ordering fields from the source data plus an optional
 * GIFBeanMaterial. Name, icon and image are read from that material when it is set, so the
 * BaseBean fields serve only as fallback. compareTo orders items by ascending sort_num.
 */
package com.prirara.newvideo.creator.material.bean.gif;

import com.prirara.newvideo.creator.material.bean.BaseBean;

public class GIFBean extends BaseBean implements Comparable<GIFBean> {

    public int g_id;
    public int is_paid;
    public int is_hot;
    public int is_rec;
    public int is_lock;
    public int is_new;
    public int update_time;
    public int sort_num;
    public String uniqid;
    public String min_version;
    /**
     * May be null; getName, getIconFileName and getImage each check it before delegating.
     */
    public GIFBeanMaterial material;

    public int getG_id() {
        return g_id;
    }

    public int getIs_paid() {
        return is_paid;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_rec() {
        return is_rec;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public int getSort_num() {
        return sort_num;
    }

    public String getUniqid() {
        return uniqid;
    }

    public String getMin_version() {
        return min_version;
    }

    public GIFBeanMaterial getMaterial() {
        return material;
    }

    public void setG_id(int g_id) {
        this.g_id = g_id;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public void setMaterial(GIFBeanMaterial material) {
        this.material = material;
    }

    @Override
    public String getName() {
        // With a material set, its name wins even when BaseBean.name is also set.
        if (material != null) {
            return material.getName();
        }
        return super.getName();
    }

    @Override
    public String getIconFileName() {
        // The icon comes from the material's icon field, not from iconFileName. Each such read
        // also advances GIFBeanMaterial's static counters.
        if (material != null) {
            return material.getIcon();
        }
        return super.getIconFileName();
    }

    public String getImage() {
        // Unlike name and icon, there is no BaseBean fallback here, so without a material this
        // returns null.
        if (material != null) {
            return material.getImage();
        }
        return null;
    }

    @Override
    public int compareTo(GIFBean giftBean) {
        if (giftBean != null) {
            // Returns the difference of the sort orders: sort_num 3 against 5 gives -2, so sorting
            // puts the lower sort_num first. A null argument compares as equal (0).
            return sort_num - giftBean.getSort_num();
        }
        return 0;
    }
}
