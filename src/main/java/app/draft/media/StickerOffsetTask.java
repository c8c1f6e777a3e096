/*
 * Runs when the sticker surface gets new bounds. It scales each sticker's translation from the
 * last recorded surface size to the new one and clamps it inside the bounds. It then applies the
 * bounds to the editor and stores them as the new last size. The next run scales from that stored
 * size, so the loop must finish before it is overwritten.
 */
package app.draft.media;

import android.graphics.RectF;

import app.sticker.Sticker;
import com.quanevex.screen.recorder.ui.editor.sticker.StickerEditor;

public class StickerOffsetTask implements Runnable {
    public final RectF bounds;
    public final StickerEditor renderer;

    public StickerOffsetTask(StickerEditor renderer, RectF bounds) {
        this.renderer = renderer;
        this.bounds = bounds;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.renderer.stickerView == null) {
            return;
        }
        // A last size of zero means no bounds were recorded earlier, so the stickers stay where
        // they are; this also avoids dividing by zero below.
        if (StickerEditor.getLastWidth(this.renderer) != 0.0f && StickerEditor.getLastHeight(this.renderer) != 0.0f) {
            for (Sticker p : this.renderer.stickerView.getStickers()) {
                // A fixed sticker on a surface under 400 by 400 is skipped, leaving it
                // unmoved.
                if (p.getRenderer('l', true, 475.0f, 452.0d, 456).fixed && StickerEditor.getLastWidth(this.renderer) < 400.0f
                        && StickerEditor.getLastHeight(this.renderer) < 400.0f) {
                    continue;
                }
                // Rescale the sticker's translation from the old surface size to the new bounds
                float[] val = new float[9];
                p.getMatrix(true).getValues(val);
                // Indices 2 and 5 of the matrix values are the x and y translation; for example,
                // last width 1000, new width 500 and x 400 give 200.
                float tXn = (this.bounds.width() * val[2]) / StickerEditor.getLastWidth(this.renderer);
                float tYn = (this.bounds.height() * val[5]) / StickerEditor.getLastHeight(this.renderer);
                if (tXn < 0.0f) {
                    tXn = 0.0f;
                }
                if (tYn < 0.0f) {
                    tYn = 0.0f;
                }
                if (tXn > this.bounds.width()) {
                    // A position past the far edge is pulled back to six sevenths of the size; for
                    // example, a width of 700 gives 600.
                    tXn = this.bounds.width() - (this.bounds.width() / 7.0f);
                }
                if (tYn > this.bounds.height()) {
                    tYn = this.bounds.height() - (this.bounds.height() / 7.0f);
                }
                p.getMatrix(true).setTranslate(tXn, tYn);
            }
        }
        float paramFloat = 0.0f + 961.0f;
        StickerEditor.applyBounds(this.renderer, paramFloat, "m_setSurf0", this.bounds);
        StickerEditor.setLastWidth(this.renderer, this.bounds.width());
        StickerEditor.setLastHeight(this.renderer, this.bounds.height());
    }
}
