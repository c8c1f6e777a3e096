/*
 * Deletes one music item in the background. It builds a MusicEntity from the bean's id, icon,
 * resolved file path and name, and passes it to the database's music DAO delete. It then deletes
 * the file at that path through the fragment and posts a TrackedRecord with the path on the
 * default EventBus.
 */
package app.media2;

import app.sticker.MaterialDatabaseHolder;

import com.prirara.newvideo.creator.material.bean.music.MusicEntity;

import org.greenrobot.eventbus.EventBus;

public class MusicDeleteTask
        implements Runnable {
    public final MusicDeleteCallback request;

    public MusicDeleteTask(final MusicDeleteCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            MusicEntity entity = new MusicEntity();
            MusicListFragment.counter2++;
            entity.uid = request.bean.getUniqid();
            MusicListFragment.counter2++;
            entity.icon = request.bean.getIconFileName();
            MusicListFragment.counter2++;
            // Uses the same fixed arguments as isAccepted, so both resolve the same file; the
            // result is null when no context or bean name is available.
            entity.path = request.fragment.getMusicFilePath(865.0f, 882, request.bean);
            MusicListFragment.counter2++;
            entity.name = request.bean.getName();
            MusicListFragment.counter2++;
            // The steps run in sequence inside one try block. If the database delete throws, the
            // file is not removed and no event is posted.
            MaterialDatabaseHolder.getInstance(request.context).database.musicDao().delete(entity);
            MusicListFragment.counter2++;
            MusicListFragment.handlePath(request.fragment, entity.path);
            MusicListFragment.counter2++;
            // The event carries the same path that was used for the file delete, and that path can
            // be null when no path could be resolved.
            EventBus.getDefault().post(new TrackedRecord(33, entity.path));
            MusicListFragment.counter2++;
        } catch (Exception e) {
            e.printStackTrace();
            MusicListFragment.counter2++;
        }
    }
}
