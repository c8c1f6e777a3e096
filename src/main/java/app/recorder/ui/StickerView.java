/*
 * Keeps two sticker lists, ordinary stickers and stickers whose renderer style is "forFree", and
 * paints them over an optional background, turns touches into selection changes and listener
 * callbacks, and exports stickers as PNG files. addSticker sorts each sticker into one list by its
 * style name. drawContent paints the background, then the free stickers, then the ordinary
 * stickers, then the controller's controls, so later layers cover earlier ones. findStickerAt
 * searches in the reverse of that order, so the topmost drawn sticker wins a touch. attachRecorder
 * must run before handleTouch, removeSelected, moveSelected or getSelectedSettings, since those
 * read the controller without a null check.
 */
package app.recorder.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.draft.media.NamedStateListener;
import app.draft.media.StickerStateListener;
import app.draft.media.StickerCallback;
import app.draft.media.StickerRenderer;
import app.draft.media.StickerState;
import app.media.StickerBitmap;
import app.media.UriCallback;
import app.media2.Listener;
import app.sticker.ProgressListener2;
import app.sticker.Sticker;

import com.quanevex.screen.recorder.ui.editor.sticker.widget.StickerController;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class StickerView extends BaseView implements Listener {
    /**
     * Optional backdrop. drawContent skips it when null, but renderBitmap reads its sizes
     * unconditionally, so it must be set before an export.
     */
    public StickerBitmap background;
    /**
     * Gate for drawContent; while false nothing is painted, and enableDrawing and disableDrawing
     * write it under the instance lock.
     */
    public boolean drawingEnabled;
    /**
     * Read only through the static isActive accessor.
     */
    public boolean active;
    /**
     * Controller that holds the current sticker, hit padding and tolerance, the name, transform
     * and action buttons, and draws the controls; set by attachRecorder.
     */
    public StickerController recorder;
    /**
     * Sticker last picked by selectSticker or a touch, kept apart from the controller's current
     * sticker so handleTouch can tell a new pick from a repeated one.
     */
    public Sticker selected;
    /**
     * Optional; every callback is guarded by a null check or an instanceof test, so a missing
     * listener only suppresses notifications.
     */
    public StickerStateListener listener;

    /**
     * Static char shared by every instance and bumped in many methods; char arithmetic wraps from
     * 65535 back to 0, and no branch in this class depends on its value.
     */
    public static char counter = 'j';
    /**
     * Ordinary stickers in paint order, with the last one topmost; the list also serves as the
     * lock object for adds, removals and scans.
     */
    public LinkedList<Sticker> stickers = new LinkedList<>();
    /**
     * Stickers with the "forFree" style, painted beneath the ordinary ones and only while
     * extraVisible is true.
     */
    public LinkedList<Sticker> freeStickers = new LinkedList<>();
    /**
     * Turns painting and hit testing of freeStickers on or off; addSticker sets it when a free
     * sticker arrives.
     */
    public boolean extraVisible = false;
    /**
     * Built once in attachRecorder and fed each touch event that reaches the end of handleTouch.
     */
    public GestureDetector gestureDetector;

    /**
     * Runs once when the class loads and only writes constant values to the debug log; no field is
     * touched.
     */
    static
    {
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_W1=" + true);
        Log.d("UnusedCode", "m_fCdsmuobcB2=" + 1238.0);
        Log.d("UnusedCode", "m_oxnobob5013=" + 1164);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfCdsmuobcBoxnobob70=" + 4123.0F);
    }

    public static boolean isActive(StickerView stickerView){
        return stickerView.active;
    }

    /**
     * Counts ordinary stickers only, never free ones; findStickerAt uses it to start its reverse
     * scan at the last index.
     */
    public int getStickerCount(){
        counter++;
        counter++;
        return stickers.size();
    }

    /**
     * Counts ordinary stickers whose renderer has useRawBitmap false. For renderers with true,
     * false, false the result is 2; an empty or null list gives 0.
     */
    public int countInactiveStickers() {
        int count = 0;

        if (stickers != null && stickers.size() > 0) {
            for (int i = 0; i < stickers.size(); i++) {
                if (!stickers.get(i).getRenderer('l', true, 475.0F, 452.0, 456).useRawBitmap) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * After this, drawContent still sets the draw filter but paints nothing until enableDrawing
     * runs.
     */
    public void disableDrawing() {
        synchronized (this) {
            drawingEnabled = false;

        }
    }

    public void enableDrawing() {
        counter++;
        counter++;
        synchronized (this) {
            drawingEnabled = true;
            counter++;
            counter++;
        }
    }

    /**
     * Removes the controller's current sticker from the list its style puts it in, then clears the
     * controller's selection; the selected field keeps its old value, and neither list is locked
     * here.
     */
    public void removeSelected() {
        counter++;
        counter++;
        Sticker s = recorder.currentSticker;
        counter++;
        counter++;
        if (s != null) {
            // Same style test addSticker used to choose the list, so the sticker is looked for in
            // the list it was added to as long as its style is unchanged.
            if(isForFree(true,s)){

                freeStickers.remove(s);
                counter++;
                counter++;
            }
            else{

                stickers.remove(s);
                counter++;
                counter++;
            }
            recorder.setCurrentSticker(null);
            counter++;
            counter++;
        }
    }

    public static boolean checkForFree(StickerView stickerView, boolean flag, Sticker sticker) {
        return stickerView.isForFree(flag, sticker);
    }

    /**
     * True when the renderer's styleName equals "forFree"; styleName must be non-null, because
     * equals is called on it.
     */
    public final boolean isForFree(boolean flag, Sticker sticker){
        counter++;
        counter++;
        return sticker.getRenderer('l', true, 475.0F, 452.0, 456).styleName.equals("forFree");
    }

    /**
     * Only the third argument is used; the first two do not affect the result.
     */
    public void setExtraVisible(boolean flag, int code, boolean visible){
        counter++;
        counter++;
        extraVisible = visible;
        counter++;
        counter++;
    }

    /**
     * Linear search of ordinary stickers for the first renderer whose flags equal the argument.
     * Each non-matching pass resets sticker to null, so after the loop it is non-null only on a
     * match: flags 7 against stickers with flags 3, 7, 7 picks index 1. Free stickers are never
     * searched.
     */
    public void selectSticker(int flags){
        counter++;
        counter++;
        if (stickers != null) {
            synchronized (stickers) {
                Sticker sticker = null;
                counter++;
                counter++;
                if (stickers.size() > 0) {
                    for (int i = 0; i < stickers.size(); i++) {
                        sticker = stickers.get(i);
                        counter++;
                        counter++;
                        if (sticker != null) {
                            if (sticker.getRenderer('l', true, 475.0F, 452.0, 456).flags == flags) {
                                break;
                            }
                        }
                        sticker = null;
                    }
                }
                if (sticker != null) {
                    // Without a controller the method returns early, so selected is not updated
                    // either.
                    if(recorder == null){
                        return;
                    }
                    recorder.setCurrentSticker(sticker);
                    counter++;
                    counter++;
                    recorder.visible = true;
                    counter++;
                    counter++;
                    selected = sticker;
                    counter++;
                    counter++;

                }
            }
        }
    }

    /**
     * Same first-match search as selectSticker; only that one sticker is marked visible, and later
     * stickers with equal flags are untouched.
     */
    public void setStickerEnabled(int flags) {
        if (stickers != null) {
            synchronized (stickers) {
                Sticker sticker = null;
                if (stickers.size() > 0) {
                    for (int i = 0; i < stickers.size(); i++) {
                        sticker = stickers.get(i);
                        if (sticker != null) {
                            if (sticker.getRenderer('l', true, 475.0F, 452.0, 456).flags == flags) {
                                break;
                            }
                        }
                        sticker = null;
                    }
                }
                if (sticker != null) {
                    sticker.visible = true;
                }
            }
        }
    }

    /**
     * Only the last argument matters; the removal does not clear the controller's current sticker,
     * even if it was that sticker.
     */
    public void removeSticker(float x, float y, boolean flag, float scale, int code, Sticker sticker){
        counter++;
        counter++;
        synchronized (stickers) {
            stickers.remove(sticker);
            counter++;
            counter++;
        }
    }

    /**
     * For each ordinary sticker whose renderer uses the raw bitmap, passes b to setUseCache; other
     * stickers keep their cache setting. Entries are assumed non-null here.
     */
    public void setFlipped(boolean b) {
        if (stickers != null) {
            synchronized (stickers) {
                if (stickers.size() > 0) {

                    for (int k = 0; k < stickers.size(); k++) {
                        Sticker sticker = stickers.get(k);
                        if (sticker.getRenderer('l', true, 475.0F, 452.0, 456).useRawBitmap) {
                            sticker.getRenderer('l', true, 475.0F, 452.0, 456).setUseCache(b);
                        }
                    }
                }
            }
        }
    }

    public void setListener(StickerStateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the current sticker's renderer, or null when the controller has no current sticker.
     */
    public StickerRenderer getSelectedSettings() {
        Sticker s = recorder.currentSticker;
        if (s != null) {
            return s.getRenderer('l', true, 475.0F, 452.0, 456);
        } else {
            return null;
        }
    }

    /**
     * Only the controller argument is used. The detector is built from the first controller's
     * context and kept when a later call swaps the controller.
     */
    public void attachRecorder(int code, boolean flag, StickerController recorder) {
        counter++;
        counter++;
        this.recorder = recorder;
        counter++;
        counter++;
        if (this.gestureDetector == null) {
            this.gestureDetector = new GestureDetector(this.recorder.context, new GestureListener(this));
            counter++;
            counter++;
        }
    }

    /**
     * Ignores its other arguments and delegates to attachRecorder.
     */
    public void attachRecorderWithFlag(int code, boolean flag, StickerController recorder, boolean extraFlag) {
        counter++;
        counter++;
        attachRecorder(912, true,recorder);
        counter++;
        counter++;
    }

    /**
     * Mirror of setStickerEnabled: hides the first ordinary sticker with matching flags, which
     * findStickerAt then skips.
     */
    public void clearSticker(int flags){
        counter++;
        counter++;
        if (this.stickers != null) {
            synchronized (this.stickers) {
                Sticker sticker = null;
                counter++;
                counter++;
                if (this.stickers.size() > 0) {
                    for (int i = 0; i < this.stickers.size(); i++) {
                        sticker = this.stickers.get(i);
                        counter++;
                        counter++;
                        if (sticker != null) {
                            if (sticker.getRenderer('l', true, 475.0F, 452.0, 456).flags == flags) {
                                break;
                            }
                        }
                        sticker = null;
                    }
                }
                if (sticker != null) {
                    sticker.visible = false;
                    counter++;
                    counter++;
                }
            }
        }
    }

    /**
     * The first three parameters are not used. With scale true, every sticker goes through
     * drawScaled with the four floats; otherwise, while the controller is editing, only its
     * current sticker is painted from the ordinary list.
     */
    public void drawContent(char mode, String tag, boolean flag, Canvas canvas, boolean scale, float var1, float var2, float var3, float var4) {
        Iterator i;
        counter++;
        counter++;

        // The filter is applied before the drawingEnabled check, so it stays on the canvas even
        // when nothing is painted.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        counter++;
        counter++;
        if (this.drawingEnabled) {
            counter++;
            counter++;
            counter++;
            counter++;
            if (this.background != null) {
                // keep the output height in the aspect ratio of the current size
                if (background.currentWidth > 0 && background.currentHeight > 0) { // avoids a division by zero
                    // Recomputes maxHeight on every draw so exports keep the on-screen aspect
                    // ratio: currentWidth 1080, currentHeight 1920 and maxWidth 720 give 1920 /
                    // 1080 × 720 = 1280.
                    background.maxHeight = (int) (((float) background.currentHeight / (float) background.currentWidth) * background.maxWidth);

                    // With no bitmap, the background's alpha value is passed to drawColor as the
                    // color that fills the whole canvas.
                    if (background.bitmap == null) {
                        Rect dst = new Rect(0, 0, background.currentWidth, background.currentHeight);
                        canvas.drawColor(this.background.alpha);

                    } else {
                        // A mirrored background is tiled in both directions across the current
                        // size instead of drawn once.
                        if (background.mirrored) {

                            BitmapDrawable bmd = new BitmapDrawable(background.bitmap);
                            bmd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            bmd.setDither(true);

                            bmd.setBounds(new Rect(0, 0, background.currentWidth, background.currentHeight));
                            bmd.draw(canvas);
                        } else {

                            // The top-left currentWidth by currentHeight region of the bitmap is
                            // copied one to one; a recycled bitmap is skipped, since Canvas
                            // refuses to draw one.
                            Rect src = new Rect(0, 0, background.currentWidth, background.currentHeight);
                            Rect dst = new Rect(0, 0, background.currentWidth, background.currentHeight);

                            if (background.bitmap != null && !background.bitmap.isRecycled()) {
                                canvas.drawBitmap(background.bitmap, src, dst, background.paint);
                            }

                        }
                    }
                }
                counter++;
                counter++;
            }
            // Free stickers are painted before ordinary ones, so ordinary stickers cover them
            // where they overlap.
            if(freeStickers != null && extraVisible) {
                counter++;
                counter++;
                for (i = freeStickers.iterator(); i.hasNext();) {
                    counter++;
                    counter++;
                    Sticker s = (Sticker)i.next();
                    if ( scale ) {
                        s.drawScaled(canvas,var1,var2,var3,var4);
                        counter++;
                        counter++;
                    } else {
                        s.draw(canvas);
                        counter++;
                        counter++;
                    }
                }
            }
            if ( stickers!= null) {
                counter++;
                counter++;
                for (i = stickers.iterator(); i.hasNext(); ) {
                    counter++;
                    counter++;

                    Sticker s = (Sticker)i.next();

                    if ( scale ) {
                        s.drawScaled(canvas,var1,var2,var3,var4);
                        counter++;
                        counter++;
                    } else {
                        // While the controller is editing, only its current sticker is drawn from
                        // this list; free stickers above are still all drawn.
                        if (recorder == null || !recorder.isEditing(751.0F, 758.0)) {
                            s.draw(canvas);
                            counter++;
                            counter++;
                        }
                        else if (s == this.recorder.currentSticker) {
                            s.draw(canvas);
                            counter++;
                            counter++;

                        }
                    }
                }
            }
            // Controls are painted last, so they sit above every sticker.
            if ( this.recorder != null ) {
                this.recorder.drawControls(canvas);
                counter++;
                counter++;
            }

        }
    }

    /**
     * Full unscaled paint, with the same layering as drawContent.
     */
    public void drawAll(char mode, String tag, boolean flag, Canvas canvas) {
        counter++;
        counter++;
        drawContent('j', "m_wFr1", true, canvas,false, 0,0,0,0);
        counter++;
        counter++;
    }

    /**
     * Produces an image of maxWidth by maxHeight pixels and scales the canvas so the on-screen
     * layout fills it. maxHeight comes from the last drawContent call: with current 1080 by 1920
     * and maxWidth 720, both ratios are 720 / 1080, about 0.667. A zero size makes createBitmap
     * throw.
     */
    public Bitmap renderBitmap(int code, char mode)
    {
        if(this.recorder != null) {
            // Clears the controller's visible flag before drawing, and this method does not
            // restore it.
            if (recorder.visible) {
                recorder.visible = false;
            }
        }
        int bitWidth = background.getMaxWidth("m_alWidth1",'d');
        int bitHeight = background.maxHeight;

        float ratio_w = (float)bitWidth / (float)(background.getCurrentWidth());
        float ratio_h = (float)bitHeight/ (float)(background.currentHeight);
        Bitmap b = Bitmap.createBitmap(bitWidth, bitHeight,  Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        c.scale(ratio_w,ratio_h);

        drawAll('j',"m_wFr1",true,c);

        return b;
    }

    /**
     * Only width and height are used; the next drawContent derives a new maxHeight from them.
     * Nothing happens when there is no background.
     */
    public void updateBackground(int code, float scale, boolean flag, int width, int height)
    {
        counter++;
        counter++;
        if (background != null) {
            background.setCurrentWidth(width);
            counter++;
            counter++;
            background.setCurrentHeight(height);
            counter++;
            counter++;
        }
    }

    /**
     * Sets the offset absolutely rather than adding to it, and leaves a sticker whose renderer is
     * rotated where it is.
     */
    public void moveSelected(int x, int y){
        counter++;
        counter++;
        Sticker s = recorder.currentSticker;
        counter++;
        counter++;
        if ( s != null && !s.getRenderer('l', true, 475.0F, 452.0, 456).rotated ) {
            s.offsetX = x;
            counter++;
            counter++;
            s.offsetY = y;
            counter++;
            counter++;
        }
    }

    /**
     * Returns the selected field, which can differ from the controller's current sticker, for
     * example after removeSelected.
     */
    public Sticker getCurrentSticker(double value, char mode){
        counter++;
        counter++;
        return selected;
    }

    /**
     * Scans in reverse paint order, so the topmost match wins: if ordinary stickers at indices 0
     * and 1 both contain the point, index 1 is returned. Ordinary stickers are tried before free
     * ones because they paint on top. Hidden stickers are skipped, and null means nothing was hit.
     */
    public Sticker findStickerAt ( float x, float y ) {
        Sticker retVal = null;
        counter++;
        counter++;
        counter++;
        counter++;
        counter++;
        counter++;
        for (int i = getStickerCount()-1; i >= 0 ; i--) {
            Sticker sticker = stickers.get(i);
            counter++;
            counter++;
            // Thanks to short-circuit evaluation, the controller's padding and tolerance are read
            // only once a visible sticker is reached.
            if ( sticker.visible && sticker.containsPoint(547.0F, 680.0, "m_cont0", x, y, recorder.getHitPadding(), recorder.getHitTolerance('e', 456))) {
                return sticker;

            }

        }

        // Free stickers can be hit only while they are drawn.
        if(extraVisible) {
            for (int i = this.freeStickers.size() - 1; i >= 0; i--) {
                Sticker sticker = this.freeStickers.get(i);
                counter++;
                counter++;
                if (sticker.visible && sticker.containsPoint(547.0F, 680.0, "m_cont0", x, y, recorder.getHitPadding(), recorder.getHitTolerance('e', 456))) {
                    return sticker;

                }

            }
        }

        return retVal;
    }

    /**
     * Only the last argument is used; extraVisible stays true even when the list becomes empty,
     * and no lock is taken.
     */
    public void removeFreeSticker(boolean flag, double value, int code, Sticker s)
    {
        counter++;
        counter++;
        freeStickers.remove(s);
        counter++;
        counter++;
    }

    /**
     * Returns the live list itself, so callers that change or iterate it should lock on it as the
     * other methods do.
     */
    public List<Sticker> getStickers(double value, boolean flag) {
        return this.stickers;
    }

    /**
     * On a press, the name button and then the transform button take priority; each notifies the
     * listener and returns the controller's result at once, bypassing the gesture detector. A
     * press on the shown action icon is consumed outright. Any other press updates the selection,
     * and the event then falls through to the detector and the controller.
     */
    public boolean handleTouch ( MotionEvent event ) {
        counter++;
        counter++;
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {

            if ( recorder.isOnNameButton(1051.0F, 'j', 1094.0, (int)event.getX(), (int)event.getY()) ) {
                if ( listener != null ) {
                    listener.onNameChange(true, "m_onSticke0");
                    counter++;
                    counter++;
                }
                return recorder.onTouch(event);

            } else {
                if (recorder.isOnTransformButton(2185.0F, (int)event.getX(), (int)event.getY())) {
                    if(listener != null)
                    {
                        listener.onTransformChange(true, 667.0F, 650.0, 668.0, 674.0);
                        counter++;
                        counter++;
                    }
                    return recorder.onTouch(event);
                }

                // The hit test runs before the action icon check so the range callback can receive
                // the sticker under the icon.
                Sticker sticker = findStickerAt(event.getX(), event.getY());
                counter++;
                counter++;
                // touch on the controller's action icon, if it is shown
                if ( recorder.actionIconShown ? recorder.actionIcon.getBounds().contains((int)event.getX()
                        , (int)event.getY()) : false) {
                    if(listener != null)
                    {
                        // The range callback gets a renderer only for a free sticker under the
                        // icon; in every other case it gets null.
                        if(sticker != null && isForFree(true,sticker)) {
                            listener.onRangeChange(841.0F, 866.0, sticker.getRenderer('l', true, 475.0F, 452.0, 456));
                            counter++;
                            counter++;
                        }
                        else{
                            listener.onRangeChange(841.0F, 866.0, null);
                            counter++;
                            counter++;
                        }
                    }
                    return true;
                } else if( sticker != null ) {

                    recorder.visible = true;
                    counter++;
                    counter++;
                    // onProgressChange fires only when the selection changes, so tapping the
                    // already selected sticker again does not repeat it.
                    if(selected != sticker) {
                        selected = sticker;
                        counter++;
                        counter++;
                        if(listener != null)
                        {
                            listener.onProgressChange(1027.0F, 1092, sticker.getRenderer('l', true, 475.0F, 452.0, 456));
                            counter++;
                            counter++;
                        }
                    }
                    recorder.setCurrentSticker(sticker);
                    counter++;
                    counter++;
                    if (listener instanceof ProgressListener2) {
                        ((ProgressListener2) listener).onProgressChanged(1.0F, 1.0F, false);
                        counter++;
                        counter++;
                    }
                } else {
                    // A press on empty space clears both the controller's current sticker and
                    // selected.
                    recorder.setCurrentSticker(null);
                    counter++;
                    counter++;
                    this.selected = null;
                    counter++;
                    counter++;
                    if(listener != null)
                    {
                        listener.onKeyChange('o','q',876);
                        counter++;
                        counter++;
                    }
                }

            }


        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null ) {
            // On release, the sticker under the finger is reported to a NamedStateListener, and a
            // StickerCallback gets its state flag reset even when no sticker was hit.
            Sticker sticker = findStickerAt(event.getX(), event.getY());
            counter++;
            counter++;
            if ( sticker != null && listener instanceof NamedStateListener) {
                ((NamedStateListener) listener).onNamedToggle(false,"s",sticker.getRenderer('l', true, 475.0F, 452.0, 456));
                counter++;
                counter++;

            }
            if ( listener instanceof StickerCallback) {
                ((StickerCallback) listener).setStateFlag(1,false);
                counter++;
                counter++;
            }
        }

        // Every event not consumed above reaches the detector first; the method's result is always
        // the controller's.
        if ( this.gestureDetector != null ) {
            gestureDetector.onTouchEvent(event);
            counter++;
            counter++;
        }

        return recorder.onTouch(event)
                ;
    }

    /**
     * The whole routing runs under the stickers lock, so here freeStickers is guarded by that same
     * lock. A free sticker is added only if absent and turns extraVisible on, while an ordinary
     * sticker can be added twice.
     */
    public void addSticker ( Sticker sticker )
    {
        Log.i("InstaSticker","hhelo");
        // Make sticker modifications to the list thread safe
        synchronized (this.stickers) {
            if(isForFree(true,sticker)){
                Log.i("InstaSticker","ya");
                this.extraVisible = true;
                if(!freeStickers.contains(sticker)){
                    this.freeStickers.addLast(sticker);
                }
            }
            else {
                Log.i("InstaSticker","no");
                this.stickers.addLast(sticker);
            }

        }
    }

    /**
     * Wraps the renderer in a Sticker placed by the three matrices (see Sticker) and adds it.
     */
    public void addSticker(StickerRenderer renderer, Matrix gesture, Matrix position, Matrix fit) {
        addSticker(new Sticker(renderer, gesture, position, fit));
    }


    /**
     * Returns its argument unchanged.
     */
    public static String passThrough(String arg) {
        return arg;
    }

    /**
     * Writes each ordinary sticker's thumbnail as a PNG named from uri and its index under
     * dirPath; uri clip at index 2 gives clip_2.png. Each state records the file path in tag and
     * its renderer's flags in sampleCount. Free stickers are not exported.
     */
    public List<StickerState> saveStickers(Context ctx, String dirPath, String uri, int maxWidth, int maxHeight, int capturedFrameRate, UriCallback callback) {

        // Hides the controller before export, as renderBitmap does, and does not restore it.
        if(this.recorder != null) {
            if (recorder.visible) {
                recorder.visible = false;
            }
        }
        // A non-positive target size reports dirPath through the callback and returns null without
        // writing any file.
        if( maxWidth <=0 || maxHeight <= 0 ){
            if(callback != null) {
                callback.onUriSelected(744,'m',dirPath,null);
            }
            return null;
        }

        // A null list returns null without calling the callback, unlike the invalid-size path.
        if (stickers != null) {
            int count ;
            Sticker sticker;
            StickerState bmtSticker;
            String stickerPath;
            FileOutputStream fos = null;
            Bitmap bmp = null;

            List<StickerState> activeStickers = new ArrayList<StickerState>();
            // Make sticker modifications to the list thread safe

            synchronized (stickers) {
                if(stickers.size() > 0) {
                    for (count = 0; count < stickers.size(); count++) {

                        sticker = stickers.get(count);

                        if (sticker != null) {
                            // Builds the state at the target size and frame rate; a null state
                            // skips this sticker but keeps its index in later file names.
                            bmtSticker = sticker.createState(1094.0,'o', maxWidth, maxHeight, capturedFrameRate);

                            if (bmtSticker != null) {
                                bmp = bmtSticker.thumbnail;
                                // Stickers whose thumbnail is missing or recycled are left out of
                                // the result.
                                if (bmp != null && !bmp.isRecycled()) {
                                    stickerPath = dirPath + "/" + String.format("%s_%d.png", uri, count);
                                    Log.i("InstaSticker", "Save BMSticker : " + stickerPath);

                                    bmtSticker.tag = stickerPath;

                                    bmtSticker.sampleCount = sticker.getRenderer('l', true, 475.0F, 452.0, 456).flags;
                                    // The state is added before the file is written, so it stays
                                    // in the result even if writing fails.
                                    activeStickers.add(bmtSticker);
                                    fos = null;
                                    try {
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        // The whole PNG is encoded into memory first, then written
                                        // in one call; for PNG the quality value has no effect.
                                        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                        byte[] data = baos.toByteArray();
                                        int rdByte = data.length;
                                        fos = new FileOutputStream(stickerPath);
                                        fos.write(data, 0, rdByte);


                                        fos.close();
                                        baos.close();

                                    } catch (Exception e) {
                                        // Any failure is only printed, and the loop moves on to
                                        // the next sticker.
                                        e.printStackTrace();
                                    } finally {
                                        // Closes the file again if an exception left it open
                                        // before the close in the try block.
                                        if (fos != null) {
                                            try {
                                                fos.close();

                                            } catch (IOException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                        // Whether or not the write succeeded, the thumbnail is
                                        // dropped and recycled, so callers must load the image
                                        // from tag.
                                        bmtSticker.thumbnail = null;
                                        if (!bmp.isRecycled()) {
                                            bmp.recycle();
                                        }
                                    }
                                }
                                else {
                                    Log.i("InstaSticker", "Bitmap is null : " + count);
                                }
                            }
                            else {
                                Log.i("InstaSticker", "BMSingleStickerRes is null : " + count);
                            }
                        }
                    }
                }
                // Reports dirPath after all ordinary stickers are processed, even when some of
                // them failed.
                if(callback != null) {
                    callback.onUriSelected(744,'m',dirPath,null);
                }
            }

            return activeStickers;
        }
        return null;
    }

}
