package app.recorder.ui;

import com.prirara.newvideo.creator.material.bean.sticker.StickerEntity;

import app.sticker.MaterialDatabaseHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs on TaskExecutor. Deletes the sticker row rebuilt from the bean, then posts events 17 and
 * 18.
 */
public class StickerDeleteTask implements Runnable {

    public final StickerClickListener owner;

    public StickerDeleteTask(StickerClickListener outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        // Any exception is printed and swallowed. The steps after it do not run, so if the delete
        // throws, no events are posted.
        try {
            StickerEntity entity = new StickerEntity();
            StickerFragment.opCount++;

            entity.uid = owner.bean.getUniqid();
            StickerFragment.opCount++;

            entity.icon = owner.bean.getStickerIcon();
            StickerFragment.opCount++;

            entity.path = owner.owner.getStickerFile(865.0f, 882, owner.bean);
            StickerFragment.opCount++;

            entity.name = owner.bean.getName();
            StickerFragment.opCount++;

            MaterialDatabaseHolder.getInstance(owner.context)
                    .database.stickerDao().delete(entity);
            StickerFragment.opCount++;

            StickerFragment.applyName(owner.owner, entity.path);
            StickerFragment.opCount++;

            EventBus.getDefault().post(new ValueHolder(17));
            StickerFragment.opCount++;

            EventBus.getDefault().post(new PositionItem(entity.path, 18));
            StickerFragment.opCount++;

        } catch (Exception ex) {
            ex.printStackTrace();
            ++StickerFragment.opCount;
        }
    }
}
