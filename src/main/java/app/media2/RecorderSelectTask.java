package app.media2;

import app.sticker.CropState;
import com.quanevex.screen.recorder.ui.panel.ItemReorderPanel;

public class RecorderSelectTask implements Runnable {
    public final ItemReorderPanel recorder;

    public RecorderSelectTask(ItemReorderPanel recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Fires only with a listener set and a selected index inside the item list. The listener
        // receives the item and a copy of it.
        if (ItemReorderPanel.getListener(recorder) != null && ItemReorderPanel.getSelectedIndex(recorder) >= 0 && ItemReorderPanel.getSelectedIndex(recorder) < ItemReorderPanel.getItems(recorder).size()) {
            ItemReorderPanel.getListener(recorder).onItemSelected((CropState) ItemReorderPanel.getItems(recorder).get(ItemReorderPanel.getSelectedIndex(recorder)), ((CropState) ItemReorderPanel.getItems(recorder).get(ItemReorderPanel.getSelectedIndex(recorder))).copy());
        }
    }
}
