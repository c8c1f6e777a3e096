package app.draft.media;

import app.event.bus.EventDispatcher;
import app.recorder.ui.EventMessage;
import app.sticker.MaterialDatabaseHolder;

import com.prirara.newvideo.creator.material.bean.gif.GIFEntity;

/**
 * Deletes the GIF's database row, then its file, then posts an EventMessage. It runs on the shared
 * executor.
 */
public class GifDeleteTask implements Runnable {
    public final DeleteConfirmCallback owner;

    public GifDeleteTask(DeleteConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            GIFEntity entity = new GIFEntity();
            entity.uid = owner.gif.getUniqid();
            entity.icon = owner.gif.getIconFileName();
            // Null when the fragment has no context or the bean has no name.
            entity.path = owner.fragment.buildGifPath(865.0f, 882, owner.gif);
            entity.name = owner.gif.getName();

            MaterialDatabaseHolder.getInstance(owner.context)
                    .database
                    .gifDao()
                    .delete(entity);

            owner.fragment.deleteRecursively(entity.path);

            EventDispatcher.getDefault().post(new EventMessage(18));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
