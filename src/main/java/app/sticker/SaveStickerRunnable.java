/*
 * Saves the activity's current sticker as a StickerEntity in the material database, then posts a
 * PositionItem with its local path and code 19 on the EventBus. When there is no sticker it does
 * nothing. Any exception from building, inserting or posting is printed and swallowed, so a failed
 * insert posts no event.
 */
package app.sticker;

import app.recorder.ui.PositionItem;

import com.prirara.newvideo.creator.material.bean.sticker.StickerEntity;
import com.quanevex.screen.recorder.StickerDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class SaveStickerRunnable implements Runnable {
   public final StickerDetailActivity recorder;

   public void run() {
      if(StickerDetailActivity.getSticker(this.recorder) != null) {
         try {
            StickerEntity entity = new StickerEntity();
            entity.uid = StickerDetailActivity.getSticker(this.recorder).getUniqid();
            entity.icon = StickerDetailActivity.getSticker(this.recorder).getStickerIcon();
            // formatLabel gives the same path that is posted in the event below, so the stored row
            // and the event point to the same place.
            entity.path = this.recorder.formatLabel(865.0F, 882, StickerDetailActivity.getSticker(this.recorder));
            entity.name = StickerDetailActivity.getSticker(this.recorder).getName();
            MaterialDatabaseHolder.getInstance(this.recorder.getApplicationContext()).database.stickerDao().insertAll(new StickerEntity[]{entity});
            EventBus.getDefault().post(new PositionItem(this.recorder.formatLabel(865.0F, 882, StickerDetailActivity.getSticker(this.recorder)), 19));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public SaveStickerRunnable(StickerDetailActivity recorder) {
      this.recorder = recorder;
   }
}
