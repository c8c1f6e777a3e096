/*
 * Removes a confirmed GIF by rebuilding a GIFEntity from the bean, because the DAO's delete takes
 * an entity.
 */
package app.draft.media;

import app.recorder.ui.ValueHolder;
import app.sticker.MaterialDatabaseHolder;

import com.prirara.newvideo.creator.material.bean.gif.GIFEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes the GIF's database row, then its file, then posts a ValueHolder. It runs on the shared
 * executor.
 */
public class GifDeleteTask implements Runnable {
    public final DeleteConfirmCallback owner;

    public GifDeleteTask(DeleteConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any exception is printed and dropped, so a failed row delete skips both the file delete
        // and the event.
        try {
            GIFEntity entity = new GIFEntity();
            entity.uid = owner.gif.getUniqid();
            entity.icon = owner.gif.getIconFileName();
            // buildGifPath returns null when the fragment has no context or the GIF has no name,
            // so path may be null here.
            entity.path = owner.fragment.buildGifPath(865.0f, 882, owner.gif);
            entity.name = owner.gif.getName();

            MaterialDatabaseHolder.getInstance(owner.context)
                    .database
                    .gifDao()
                    .delete(entity);

            owner.fragment.deleteRecursively(entity.path);

            EventBus.getDefault().post(new ValueHolder(18));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
