/*
 * Reads every saved GIF record from the material database and builds one GIFBean per record,
 * holding its name, icon and unique id, in the order the query returns them. When there are rows
 * and a RecyclerView to show them, the finished list is posted to that view inside a
 * SetAdapterTask, so the adapter is installed on the view's UI thread. Otherwise only the
 * fragment's visibility update runs.
 */
package app.draft.media;

import com.prirara.newvideo.creator.material.bean.gif.GIFBean;
import com.prirara.newvideo.creator.material.bean.gif.GIFBeanMaterial;
import com.prirara.newvideo.creator.material.bean.gif.GIFEntity;

import app.sticker.MaterialDatabaseHolder;

import java.util.ArrayList;
import java.util.List;

public class LoadGifsTask implements Runnable {
    public final GifPickerFragment manager;

    public LoadGifsTask(GifPickerFragment manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        // The database read happens on whatever thread runs this task; nothing here moves it
        // elsewhere.
        List<GIFEntity> listEntity = MaterialDatabaseHolder.getInstance(manager.getContext()).database.gifDao().getAll();
        GifPickerFragment.identity((String) null);
        GifPickerFragment.counter3 += 1.0F;
        GifPickerFragment.identity((String) null);
        // A null recyclerView also takes this branch, even when rows exist, so no beans are built
        // that could not be shown.
        if (listEntity == null || listEntity.size() <= 0 || manager.recyclerView == null) {
            manager.updateVisibility('h','j',582);
            GifPickerFragment.identity((String) null);
            GifPickerFragment.counter3 += 1.0F;
            GifPickerFragment.identity((String) null);
        } else {
            List<GIFBean> mAdapterGifBeans = new ArrayList<>();
            GifPickerFragment.identity((String) null);
            GifPickerFragment.counter3 += 1.0F;
            GifPickerFragment.identity((String) null);
            // Each entity yields exactly one bean with one material, so duplicate rows in the
            // table become duplicate beans in the list.
            for (GIFEntity entity : listEntity) {
                GIFBean bean = new GIFBean();
                GIFBeanMaterial material = new GIFBeanMaterial();
                material.setName(entity.name);
                GifPickerFragment.identity((String) null);
                GifPickerFragment.counter3 += 1.0F;
                GifPickerFragment.identity((String) null);
                material.setIcon(entity.icon);
                GifPickerFragment.identity((String) null);
                GifPickerFragment.counter3 += 1.0F;
                GifPickerFragment.identity((String) null);
                bean.setMaterial(material);
                GifPickerFragment.identity((String) null);
                GifPickerFragment.counter3 += 1.0F;
                GifPickerFragment.identity((String) null);
                bean.setUniqid(entity.uid);
                GifPickerFragment.identity((String) null);
                GifPickerFragment.counter3 += 1.0F;
                GifPickerFragment.identity((String) null);
                mAdapterGifBeans.add(bean);
                GifPickerFragment.identity((String) null);
                GifPickerFragment.counter3 += 1.0F;
                GifPickerFragment.identity((String) null);
            }

            // The list is complete before it is posted, and this task does not touch it
            // afterwards, so the posted task works on a settled list.
            manager.recyclerView.post(new SetAdapterTask(this, mAdapterGifBeans));
            GifPickerFragment.identity((String) null);
            GifPickerFragment.counter3 += 1.0F;
            GifPickerFragment.identity((String) null);

        }
    }
}
