/*
 * Saves one music row's bean to the material database as a MusicEntity, keeping its id, icon,
 * local path, name and, when a material exists, its network URL.
 */
package app.draft.media;

import com.prirara.newvideo.creator.material.bean.music.MusicBean;
import com.prirara.newvideo.creator.material.bean.music.MusicEntity;

import app.sticker.MaterialDatabaseHolder;

import java.util.List;

public class SaveMusicTask implements Runnable {
    public final MusicPickerFragment.MusicListAdapter.MusicViewHolder holder;
    public final int position;

    public SaveMusicTask(MusicPickerFragment.MusicListAdapter.MusicViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        List<MusicBean> mAdapterMusicBeans = holder.adapter.musicItems;
        // The position is fixed at construction, but the list is read when the task runs. If the
        // list has since shrunk or become null, the task does nothing.
        if (mAdapterMusicBeans != null && position >= 0 && position < mAdapterMusicBeans.size()) {
            MusicBean item = holder.adapter.musicItems.get(position);
            if (item != null) {
                try {
                    MusicEntity entity = new MusicEntity();
                    entity.uid = item.getUniqid();
                    entity.icon = item.getIconFileName();
                    entity.path = holder.adapter.fragment.formatLabel(865.0F,882, item);
                    entity.name = item.getName();
                    if (item.getMaterial() != null)
                        entity.netPath = item.getMaterial().getData_url();
                    MaterialDatabaseHolder.getInstance(holder.itemView.getContext().getApplicationContext()).database.musicDao().insertAll(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
