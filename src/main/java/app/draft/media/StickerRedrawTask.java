/*
 * Reattaches the editor's controller to the target overlay's recorder, refreshes the sticker view
 * and then updates the controller. It adds one to the shared static StickerEditor.stepCounter
 * after each of those three steps.
 */
package app.draft.media;

import app.sticker.RecorderOverlay;
import com.quanevex.screen.recorder.ui.editor.sticker.StickerEditor;

public class StickerRedrawTask implements Runnable {
    public final RecorderOverlay target;
    public final StickerEditor renderer;

    public StickerRedrawTask(StickerEditor renderer, RecorderOverlay target) {
        this.renderer = renderer;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        StickerEditor.getController(this.renderer).attach("m_xt02", 554.0d, 558, this.target.recorder);
        StickerEditor.stepCounter += 1.0f;
        this.renderer.stickerView.refreshStickers();
        float f = 0.0f + 1753.0f;
        StickerEditor.stepCounter += 1.0f;
        StickerEditor.getController(this.renderer).update(f);
        StickerEditor.stepCounter += 1.0f;
    }
}
