package com.quanevex.screen.recorder.widget.text;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.sticker.RecorderOverlay;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;

/**
 * The visible part of the text editor page: it puts a text model into the page's edit view,
 * keeps the text sticker being edited, and redraws that sticker and the sticker view after an
 * edit. Hidden until the page shows it.
 */
public class TextController extends FrameLayout {
    public final Recorder_em_RaNsxyfYjcyAnjb8 page;
    /**
     * The view the text stickers are drawn in; null until attached.
     */
    public View stickerView;
    public TextDrawer model;
    /**
     * The sticker whose text is being edited, or null while a new text is written.
     */
    public RecorderOverlay overlay;

    public TextController(Context context, Recorder_em_RaNsxyfYjcyAnjb8 page) {
        super(context);
        this.page = page;
        setVisibility(View.GONE);
    }

    public void attach(double x, float y, View stickerView) {
        this.stickerView = stickerView;
    }

    /**
     * Edits this model from now on: the page's edit view shows it.
     */
    public void attach(String tag, double x, int y, TextDrawer model) {
        this.model = model;
        Recorder_em_RaNsxyfYjcyAnjb8.getTextOverlay(page).setModel(x, 'm', model);
    }

    public void applyOverlay(float scale, RecorderOverlay overlay) {
        this.overlay = overlay;
    }

    /**
     * Draws the edited sticker's bitmap again from its model, then the sticker view.
     */
    public void update(float scale) {
        if (overlay != null) {
            overlay.rebuildBitmap(0, scale);
        }
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    /**
     * Lays the model out again, fits it to the edit view and shows its style on the page.
     */
    public void refresh(float width, float height, String tag, int mode) {
        if (model != null) {
            model.layoutText();
            Recorder_em_RaNsxyfYjcyAnjb8.getTextOverlay(page).fitText("m_1234", 504, 564, 540, 589f);
            page.refreshStyle();
        }
        invalidate();
    }
}
