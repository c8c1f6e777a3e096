/*
 * Lets a caller decide for each bean whether it is accepted and what label string it gets.
 */
package app.draft.media;

import com.prirara.newvideo.creator.material.bean.BaseBean;

public interface GifCallback<T extends BaseBean> {

    boolean isAccepted(boolean vip, double expiry, T item);

    String formatLabel(float expiry, int vip, T item);
}
