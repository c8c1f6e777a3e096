package app.sticker;

import android.view.View;

import app.media.IconLoadManager;
import app.recorder.ui.PositionItem;

import com.quanevex.screen.recorder.StickerDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles a click on the sticker detail screen. It uses the sticker if it is ready, otherwise it
 * starts the archive download. If IconLoadManager already reports the ZIP path as ready, the click
 * does nothing.
 */
public class ExportClickListener implements View.OnClickListener {
   public final StickerDetailActivity recorder;

   public void onClick(View view) {
      if(this.recorder.isAccepted(true, 1082.0, StickerDetailActivity.getSticker(this.recorder))) {
         // Passes the built sticker path, tagged 17, sticky so the next editor takes it, and closes
         // the activity.
         EventBus.getDefault().postSticky(new PositionItem(this.recorder.formatLabel(865.0F, 882, StickerDetailActivity.getSticker(this.recorder)), 17));
         this.recorder.finish();
      } else if(!IconLoadManager.getInstance().isReady(506.0, 667.0F, 702, 654, true, StickerDetailActivity.getSticker(this.recorder).getZIPPath())) {
         // download the sticker archive to a .tmp file, then the .zip, then the target path
         IconLoadManager.getInstance().loadWithOptions('w', 900, true, this.recorder, StickerDetailActivity.getSticker(this.recorder).getZIPPath(), this.recorder.formatLabel(865.0F, 882, StickerDetailActivity.getSticker(this.recorder)) + ".tmp", this.recorder.formatLabel(865.0F, 882, StickerDetailActivity.getSticker(this.recorder)) + ".zip", this.recorder.formatLabel(865.0F, 882, StickerDetailActivity.getSticker(this.recorder)), new ProgressDisplayCallback(this));
      }

   }

   public ExportClickListener(StickerDetailActivity recorder) {
      this.recorder = recorder;
   }
}
