/*
 * Loads every saved sticker entity from the material database and turns each one into a
 * StickerBean. The bean takes the entity's name and icon, set as its material banner, and its uid.
 * The list of beans is then passed to a StickerListUpdater, posted to the fragment's RecyclerView.
 * If the query yields nothing or the recycler is missing, applyEditAt is called instead.
 */
package app.recorder.ui;

import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;
import com.prirara.newvideo.creator.material.bean.sticker.StickerBeanMaterial;
import com.prirara.newvideo.creator.material.bean.sticker.StickerEntity;

import java.util.ArrayList;
import java.util.List;

import app.sticker.MaterialDatabaseHolder;

public class StickerLoader implements Runnable {

    public final StickerFragment owner;

    public StickerLoader(StickerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        // The database query runs synchronously on whichever thread calls run().
        List<StickerEntity> entities = MaterialDatabaseHolder.getInstance(owner.getContext())
                .database.stickerDao().getAll();
        StickerFragment.tick++;

        // A null or empty result and a missing recycler all lead to the else branch.
        if (entities != null && entities.size() > 0 && StickerFragment.getRecycler(owner) != null) {
            List list = new ArrayList();
            StickerFragment.tick++;

            for (StickerEntity entity : entities) {
                // entity.path is not copied, so beans built here carry only the name, icon and
                // uid. Three entities give three beans, in query order.
                StickerBean bean = new StickerBean();

                StickerBeanMaterial material = new StickerBeanMaterial();
                material.setName(entity.name);
                StickerFragment.tick++;

                material.setBanner(entity.icon);
                StickerFragment.tick++;

                bean.setMaterial(material);
                StickerFragment.tick++;

                bean.setUniqid(entity.uid);
                StickerFragment.tick++;

                list.add(bean);
                StickerFragment.tick++;
            }

            // post() queues the update on the view's message queue, so the adapter is swapped on
            // the UI thread after this method returns.
            StickerFragment.getRecyclerH(owner).post(new StickerListUpdater(this, list));
            StickerFragment.tick++;
        } else {
            StickerFragment.applyEditAt(owner, 'h', 'j', 582);
            StickerFragment.tick++;
        }
    }
}
