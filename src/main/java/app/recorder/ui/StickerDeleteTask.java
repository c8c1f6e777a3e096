/*
 * Runnable that deletes one stored sticker. It builds a StickerEntity from the bean's uid, icon
 * and name, plus the file path returned by the fragment's getStickerFile, and passes it to the
 * sticker DAO's delete. It then calls applyName with that path and posts two EventBus events. Any
 * exception is printed and stops the remaining steps, so a failed delete posts no events.
 */
package app.recorder.ui;

import com.prirara.newvideo.creator.material.bean.sticker.StickerEntity;

import app.sticker.MaterialDatabaseHolder;

import org.greenrobot.eventbus.EventBus;

public class StickerDeleteTask implements Runnable {

    public final StickerClickListener owner;

    public StickerDeleteTask(StickerClickListener outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        try {
            // The entity is built fresh from the bean's fields, since the DAO call takes an entity
            // rather than the bean.
            StickerEntity entity = new StickerEntity();
            StickerFragment.tick++;

            entity.uid = owner.bean.getUniqid();
            StickerFragment.tick++;

            entity.icon = owner.bean.getStickerIcon();
            StickerFragment.tick++;

            entity.path = owner.owner.getStickerFile(865.0f, 882, owner.bean);
            StickerFragment.tick++;

            entity.name = owner.bean.getName();
            StickerFragment.tick++;

            MaterialDatabaseHolder.getInstance(owner.context)
                    .database.stickerDao().delete(entity);
            StickerFragment.tick++;

            StickerFragment.applyName(owner.owner, entity.path);
            StickerFragment.tick++;

            // Posted from the executor thread. EventBus chooses each subscriber's thread from its
            // own thread mode.
            EventBus.getDefault().post(new ValueHolder(17));
            StickerFragment.tick++;

            EventBus.getDefault().post(new PositionItem(entity.path, 18));
            StickerFragment.tick++;

        } catch (Exception ex) {
            ex.printStackTrace();
            ++StickerFragment.tick;
        }
    }
}
