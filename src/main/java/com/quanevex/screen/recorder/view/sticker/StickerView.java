package com.quanevex.screen.recorder.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.draft.media.StickerStateListener;
import app.draft.media.StickerRenderer;
import app.draft.media.StickerState;
import app.media.UriCallback;
import app.sticker.Sticker;

import com.quanevex.screen.recorder.ui.editor.sticker.widget.StickerController;

import java.util.List;

/**
 * The view the stickers are shown on, laid over the video preview. listener holds the sticker
 * list and does the hit tests and the drawing; controller edits the selected sticker by touch.
 * Both are made by initStickers, and until then nothing is drawn and addSticker returns -1.
 */
public class StickerView extends View {
    /**
     * The id the next added sticker gets; ids start at 1 and are shared by every sticker view.
     */
    public static int stickerId = 1;
    public static boolean stateFlag = true;

    public app.recorder.ui.StickerView listener;
    public StickerController controller;
    /**
     * Touches reach the stickers only while this is set.
     */
    public boolean stickerEnabled;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initStickers() {
        this.listener = new app.recorder.ui.StickerView();
        this.controller = new StickerController(getContext(), this);
        this.listener.attachRecorder(912, true, this.controller);
    }

    public void setStickerCallBack(StickerStateListener callback) {
        this.listener.setListener(callback);
    }

    /**
     * The tag is ignored.
     */
    public void setStickerEnabled(boolean enabled, String tag) {
        this.stickerEnabled = enabled;
    }

    /**
     * Adds the sticker placed by the three matrices (see Sticker) and returns the id it gets, which
     * is also stored in the renderer's flags. Returns -1 before initStickers.
     */
    public int addSticker(StickerRenderer sticker, Matrix up, Matrix down, Matrix left) {
        stateFlag = !stateFlag;
        if (listener == null) {
            return -1;
        }
        sticker.flags = stickerId;
        Log.i("InstaSticker", "Add BMSticker Id : " + stickerId);
        stickerId++;
        // The counter wraps to 1 on reaching Integer.MAX_VALUE, so that value is never handed out.
        if (stickerId == Integer.MAX_VALUE) {
            stickerId = 1;
        }
        listener.addSticker(sticker, up, down, left);
        return sticker.flags;
    }

    /**
     * Lets drawing start; until then the sticker list draws nothing.
     */
    public void prepareDraw() {
        this.listener.enableDrawing();
    }

    /**
     * Selects the sticker with this id and shows its frame.
     */
    public void setCurSelected(int id) {
        this.listener.selectSticker(id);
    }

    public void removeSelectedSticker() {
        this.listener.removeSelected();
        invalidate();
    }

    public void clearSelection() {
        if (this.controller != null) {
            this.controller.setCurrentSticker(null);
        }
        if (this.listener != null) {
            this.listener.selected = null;
        }
    }

    public void refreshStickers() {
        invalidate();
    }

    /**
     * The live list of stickers.
     */
    public List<Sticker> getStickers() {
        return this.listener.getStickers(0.0, false);
    }

    public int getStickersCount() {
        return this.listener != null ? this.listener.getStickerCount() : 0;
    }

    public void showSticker(int id) {
        this.listener.setStickerEnabled(id);
    }

    public void hideSticker(int id) {
        this.listener.clearSticker(id);
    }

    /**
     * Writes each sticker as a PNG into dirPath and returns their states (see
     * app.recorder.ui.StickerView.saveStickers); outputWidth is the width of the video the
     * stickers go on.
     */
    public List<StickerState> exportStickers(Context context, String dirPath, String name, int viewWidth, int viewHeight, int outputWidth, UriCallback callback) {
        return this.listener.saveStickers(context, dirPath, name, viewWidth, viewHeight, outputWidth, callback);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.listener != null) {
            this.listener.drawAll('j', "m_wFr1", true, canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.listener == null || !this.stickerEnabled) {
            return super.onTouchEvent(event);
        }
        boolean handled = this.listener.handleTouch(event);
        invalidate();
        return handled;
    }
}
