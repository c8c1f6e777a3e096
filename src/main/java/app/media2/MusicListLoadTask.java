package app.media2;

import app.sticker.MaterialAdapter;
import app.sticker.MaterialDatabaseHolder;

import com.prirara.newvideo.creator.material.bean.music.MusicBean;
import com.prirara.newvideo.creator.material.bean.music.MusicEntity;
import com.prirara.newvideo.creator.material.bean.music.MusicMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the downloaded songs from the material database and shows them in the fragment's list. It
 * runs on the shared executor; the adapter is installed through a post to the list.
 */
public class MusicListLoadTask implements Runnable {
    public final MusicListFragment owner;

    public MusicListLoadTask(MusicListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        List<MusicEntity> entities = MaterialDatabaseHolder.getInstance(owner.getContext())
                .database.musicDao().getAll();
        // No rows, or no list to show them in, shows the empty view instead.
        if (entities == null || entities.size() <= 0 || MusicListFragment.getRecyclerView(owner) == null) {
            MusicListFragment.dispatchCharsAlt(owner, 'h', 'j', 582);
            return;
        }
        List<MusicBean> beans = new ArrayList<>();
        for (MusicEntity entity : entities) {
            MusicBean bean = new MusicBean();
            MusicMaterial material = new MusicMaterial();
            material.setName(entity.name);
            // The album stands in as the bean's icon.
            material.setAlbum(entity.icon);
            material.setData_url(entity.netPath);
            bean.setMaterial(material);
            // MusicDeleteTask deletes the row by this id.
            bean.setUniqid(entity.uid);
            beans.add(bean);
        }
        MusicListFragment.getListView(owner).post(new ShowList(beans));
    }

    class ShowList implements Runnable {
        public final List<MusicBean> beans;

        ShowList(List<MusicBean> beans) {
            this.beans = beans;
        }

        @Override
        public void run() {
            MusicListFragment.forwardBoolFloat(owner, true, 553.0f, 582);
            MusicListFragment.setPresenter(owner, new MaterialAdapter<>(beans));
            MusicListFragment.getPresenterForList(owner).listener = owner;
            MusicListFragment.getGridView(owner).setAdapter(MusicListFragment.getPresenterForCount(owner));
        }
    }
}
