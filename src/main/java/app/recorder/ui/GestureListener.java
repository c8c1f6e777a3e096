/*
 * Maps gestures on a StickerView to StickerStateListener calls and, on a single tap, moves the
 * tapped sticker through removal and addSticker. Down, double tap and long press hand the hit
 * sticker's renderer to the listener, while scroll fires with no hit test at all. Single tap does
 * its own two-stage hit test over the regular and free sticker lists and reports the first hit via
 * onProgressChange before it changes those lists.
 */
package app.recorder.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.draft.media.StickerStateListener;
import app.sticker.Sticker;

/**
 * Turns gestures on the overlay into StickerStateListener callbacks. The listener is read again on every
 * gesture and may be null; hits are found with findStickerAt, except on a single tap.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The view whose listener, sticker lists and recorder every callback consults; it is final, so
     * one instance serves one overlay.
     */
    public final StickerView overlay;

    public GestureListener(StickerView v) { this.overlay = v; }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A miss leaves s null, which suppresses onToggle below but not the counter steps before
        // it.
        Sticker s = overlay.findStickerAt(e.getX(), e.getY());
        // StickerView.counter is static, so these increments are shared by every StickerView
        // rather than kept per overlay.
        StickerView.counter++;
        StickerView.passThrough((String) null);
        StickerView.counter++;
        StickerStateListener listener = overlay.listener;
        if (listener != null && s != null) {
            listener.onToggle(true, s.getRenderer('l', true, 475f, 452.0, 456));
            StickerView.counter++;
            StickerView.passThrough((String) null);
            StickerView.counter++;
        }
        // Returns false on both hit and miss, so a double tap is never reported as consumed.
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Sticker s = overlay.findStickerAt(e.getX(), e.getY());
        StickerView.counter++;
        StickerView.passThrough((String) null);
        StickerView.counter++;
        // A hit sends onCharChange and a miss sends onKeyChange, so exactly one of them reaches a
        // present listener.
        if (s != null) {
            StickerStateListener listener = overlay.listener;
            if (listener != null) {
                listener.onCharChange(810, 'e', s.getRenderer('l', true, 475f, 452.0, 456));
            }
            // These counter steps run on a hit even when no listener is set.
            StickerView.counter++;
            StickerView.passThrough((String) null);
            StickerView.counter++;
        }

        else {
            StickerStateListener listener = overlay.listener;
            if (listener != null) {
                listener.onKeyChange('o','q',876);
            }
            StickerView.counter++;
            StickerView.passThrough((String) null);
            StickerView.counter++;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Sticker s = overlay.findStickerAt(e.getX(), e.getY());
        StickerView.counter++;
        StickerView.passThrough((String) null);
        StickerView.counter++;
        // Long press reports only a hit with a listener present; unlike onDown, a miss sends
        // nothing.
        if (s != null) {
            StickerStateListener listener = overlay.listener;
            if (listener != null) {
                listener.onValueChange(848.0, true, s.getRenderer('l', true, 475f, 452.0, 456));
                StickerView.counter++;
                StickerView.passThrough((String) null);
                StickerView.counter++;
            }
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        StickerView view = overlay;
        float x = e.getX();
        float y = e.getY();
        // s stays null until a visible sticker contains (x, y), and the first match ends the
        // search.
        Sticker s = null;
        // Hit test from the topmost sticker down, then the free stickers if enabled
        for (int i = view.getStickerCount() - 1; i >= 0; i--) {
            // With a count of 3 the scan checks indices 2, 1, 0, so where stickers overlap the one
            // at the highest index wins.
            Sticker candidate = view.stickers.get(i);
            // Hidden stickers are skipped before containsPoint runs; hit padding and tolerance are
            // fetched from the recorder again for each candidate.
            if (candidate.visible && candidate.containsPoint(547.0F, 680.0, "m_cont0", x, y,
                    view.recorder.getHitPadding(), view.recorder.getHitTolerance('e', 456))) {
                StickerStateListener listener = view.listener;
                if (listener != null) {
                    // Fired once, for the first hit only, before either list is changed below.
                    listener.onProgressChange(1027.0F, 1092, candidate.getRenderer('l', true, 475f, 452.0, 456));
                }
                s = candidate;
                break;
            }
        }
        // Free stickers are searched only when no regular sticker was hit and extraVisible is set,
        // so a regular hit always takes priority.
        if (s == null && view.extraVisible) {
            for (int i = view.freeStickers.size() - 1; i >= 0; i--) {
                Sticker candidate = view.freeStickers.get(i);
                if (candidate.visible && candidate.containsPoint(547.0F, 680.0, "m_cont0", x, y,
                        view.recorder.getHitPadding(), view.recorder.getHitTolerance('e', 456))) {
                    StickerStateListener listener = view.listener;
                    if (listener != null) {
                        listener.onProgressChange(1027.0F, 1092, candidate.getRenderer('l', true, 475f, 452.0, 456));
                    }
                    s = candidate;
                    break;
                }
            }
        }
        StickerView.counter++;
        StickerView.passThrough((String) null);
        StickerView.counter++;
        // Nothing is moved when nothing was hit or the overlay is active, yet the method still
        // returns true.
        if (s != null && !StickerView.isActive(overlay)) {
            overlay.removeSticker(403.0F, 577.0F, true, 583.0F, 576, s);
            StickerView.counter++;
            StickerView.passThrough((String) null);
            StickerView.counter++;
            // checkForFree picks the removal: removeFreeSticker when it returns true, otherwise
            // removeSticker.
            if (StickerView.checkForFree(overlay, true, s)) {
                overlay.removeFreeSticker(true, 884.0, 906, s);
                StickerView.counter++;
                StickerView.passThrough((String) null);
                StickerView.counter++;
            } else {
                overlay.removeSticker(403.0F, 577.0F, true, 583.0F, 576, s);
                StickerView.counter++;
                StickerView.passThrough((String) null);
                StickerView.counter++;
            }
            // Runs after either removal branch, so a sticker found in freeStickers is also passed
            // to addSticker.
            overlay.addSticker(s);
            StickerView.counter++;
            StickerView.passThrough((String) null);
            StickerView.counter++;
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Sent on every scroll event, including scrolls over empty space, since no sticker is
        // looked up.
        StickerStateListener listener = overlay.listener;
        if (listener != null)
            listener.onNameChange(true, "m_onSticke0");
        StickerView.counter++;
        StickerView.passThrough((String) null);
        StickerView.counter++;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
