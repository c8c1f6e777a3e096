package app.media2;

import app.sticker.CropState;
import com.quanevex.screen.recorder.widget.sticker.StickerPickerView;

public class ItemSelectTask implements Runnable {
    public final StickerPickerView owner;

    public ItemSelectTask(StickerPickerView host) {
        this.owner = host;
    }

    @Override
    public void run() {
        // The listener is notified only when it is set and the selected index lies within the
        // items list. Otherwise nothing happens.
        if (StickerPickerView.getListener(owner) != null && StickerPickerView.getSelectedIndex(owner) >= 0
                && StickerPickerView.getSelectedIndex(owner) < StickerPickerView.getItems(owner).size()) {
            StickerPickerView.getListener(owner).onItemSelected((CropState) StickerPickerView.getItems(owner).get(StickerPickerView.getSelectedIndex(owner)));
        }
    }
}
