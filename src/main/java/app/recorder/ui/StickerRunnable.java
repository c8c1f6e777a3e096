package app.recorder.ui;

import app.sticker.CropState;

import com.quanevex.screen.recorder.ui.editor.sticker.widget.EditorScreen;

/**
 * Applies the held crop state to the editor's crop target, then adds one to
 * EditorScreen.tickCounter.
 */
public class StickerRunnable implements Runnable
{
    public final EditorScreen recorder;
    public final CropState sticker;

    public StickerRunnable ( EditorScreen recorder, CropState sticker ) {
        this.recorder = recorder;
        this.sticker = sticker;
    }
    
    @Override
    public void run()
    {
        EditorScreen.getCropTarget( recorder ).applyCrop(1045.0F, 1106.0, sticker);
        EditorScreen.tickCounter += 1.0F;
    }
}
