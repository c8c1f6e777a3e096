/*
 * Holds one music item with integer flag fields, version bounds, a sort number, a position and an
 * optional MusicMaterial that carries the playable details. The display methods getName,
 * getIconFileName, getMusicNetUrl and getTime prefer the material when it is present and otherwise
 * fall back to inherited or default values. compareTo orders beans by sort_num, and several
 * accessors also bump two static counters shared by every instance. MusicGroupBean holds a list of
 * these beans, and MusicResponse holds the groups.
 */
package com.prirara.newvideo.creator.material.bean.music;

import com.prirara.newvideo.creator.material.bean.BaseBean;

public class MusicBean extends BaseBean implements Comparable<MusicBean> {
    // access counters, only updated by the accessors below
    public static float accessCount = 301F;
    public static float accessTotalFloat = 709F;

    /**
     * When non-null, getName, getIconFileName, getMusicNetUrl and getTime read this material
     * instead of the bean's own fields.
     */
    public MusicMaterial material;
    public int is_new;
    public int is_hot;
    public int is_rec;
    public int is_paid;
    public int is_lock;
    public int is_h_banner;
    public int is_h_cell;
    public int g_id;
    public String min_version;
    public String max_version;
    public int sort_num;//排序
    public String uniqid;
    public int update_time;
    public int is_m_banner;
    public int position;
    public boolean isLocal;

    @Override
    public int compareTo(MusicBean material) {
        int result = 0;
        if (material != null) {
            result = sort_num - material.getSort_num();
        }
        return result;
    }

    public MusicMaterial getMaterial() {
        return material;
    }

    /**
     * Bumps the counters both before and after the assignment, adding 4 to accessCount and 2 to
     * accessTotalFloat in all.
     */
    public void setMaterial(MusicMaterial material) {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        this.material = material;
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
    }

    public int getIs_new() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_rec() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return is_rec;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }

    public int getIs_paid() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return is_paid;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public int getIs_h_banner() {
        return is_h_banner;
    }

    public void setIs_h_banner(int is_h_banner) {
        this.is_h_banner = is_h_banner;
    }

    public int getIs_h_cell() {
        return is_h_cell;
    }

    public void setIs_h_cell(int is_h_cell) {
        this.is_h_cell = is_h_cell;
    }

    public int getG_id() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return g_id;
    }

    public void setG_id(int g_id) {
        this.g_id = g_id;
    }

    public String getMin_version() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return min_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public String getMax_version() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return max_version;
    }

    public void setMax_version(String max_version) {
        this.max_version = max_version;
    }

    public int getUpdate_time() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getSort_num() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return sort_num;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public int getIs_m_banner() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return is_m_banner;
    }

    public void setIs_m_banner(int is_m_banner) {
        this.is_m_banner = is_m_banner;
    }

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public boolean isLocal() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return isLocal;
    }

    public void setLocal(boolean local) {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        isLocal = local;
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
    }

    public int getPosition() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMusicNetUrl(){
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        // With no material the URL is an empty string rather than null.
        return material != null ? material.getData_url() : "";
    }

    @Override
    public String getName(){
        // Without a material this falls back to the name field inherited from BaseBean.
        return material != null ? material.getName() : name;
    }

    @Override
    public String getIconFileName(){
        // Uses the material's album as the icon file name, which also bumps MusicMaterial's
        // counters; otherwise it uses the inherited iconFileName.
        return material != null ? material.getAlbum() : iconFileName;
    }

    public int getTime() {
        accessCount += 1;
        accessTotalFloat += 1;
        accessCount += 1;
        // Reports 0 when no material is set; otherwise MusicMaterial.getTime also runs its own
        // counter updates.
        return material != null ? material.getTime() : 0;
    }
}
