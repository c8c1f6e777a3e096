/*
 * Connects a StickerView with GIF stickers. It creates GifSticker objects from assets or files,
 * places them with matrices, and tracks the selected sticker and its index, taken from the
 * sticker's flags. As the view's sticker callback, it updates that selection on view events. It
 * then forwards each event to registered listeners with constant arguments, passing the sticker
 * along where there is one. Bitmaps registered through addBitmap are recycled when the selected
 * sticker showing one of them is removed.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import app.draft.media.StickerStateListener;
import app.draft.media.StickerRenderer;
import app.sticker.RecorderOverlay;

import com.quanevex.screen.recorder.view.sticker.StickerView;
import com.quanevex.screen.recorder.widget.text.TextController;

import pl.droidsonroids.gif.InputSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerManager extends BaseStickerManager implements StickerStateListener {

    public static float UC = 619;
    public StickerView recorder;
    public List<Bitmap> bitmaps = new ArrayList<>();
    public StickerRenderer selectedSticker;
    public ItemList callback;
    public List<StickerStateListener> listeners;
    /**
     * -1 means no selection; otherwise the field holds the selected sticker's flags.
     */
    public int selectedIndex = -1;

    public int lastIndex;
    public TextController textController;
    static {
        Log.d("UnusedCode","m_Hqfxx_execon_mvkcc_WfCdsmuobMyxdbyv60="+true);
        Log.d("UnusedCode","m_Hqfxx_execon_mvkcc0="+2143F);
        Log.d("UnusedCode","m__WfCdsmuobMyxdbyv71="+2064);
    }
    public StickerManager(StickerView recorder) {
        UC++;
        this.recorder = recorder;
        UC++;
        // A null view leaves listeners null, so addListener drops every listener and no event is
        // forwarded.
        if (this.recorder != null) {
            recorder.setStickerEnabled(true,"m_startR0");
            UC++;
            this.recorder.initStickers();
            UC++;
            this.recorder.setStickerCallBack(this);
            UC++;
            listeners = new ArrayList<>();
            UC++;
        }
    }

    /**
     * Loads from assets when sourceType is 0 and from the file path otherwise. On IOException
     * nothing is added to the view and the unadded sticker (id 0) is returned.
     */
    public StickerRenderer createScaledSticker(float ratio, String text, Context context, int sourceType, String path, int width, int height) {
        UC++;
        // A fifth of the view size, used only to offset the starting position.
        float scale = width / 5f;
        UC++;
        float midHeight = height / 5f;
        UC++;
        GifSticker sticker = new GifSticker(width);
        UC++;
        try {
            if (sourceType == 0) {
                AssetManager assets = context.getAssets();
                sticker.sourceType = 0;
                sticker.path = path;
                sticker.decode('w', 870, new InputSource.AssetSource(assets, path));
            } else {
                sticker.loadFromPath("m_es04", 542.0, 'e', 558, 584.0, path);
            }
            UC++;
        }catch (IOException e) {
            e.printStackTrace();
            UC++;
            return sticker;
        }
        float s;
        float scaleScale ;
        // The source width comes from the decoder when there is one, else from the current frame
        // bitmap. A fixed width overrides the frame width, and with neither the width is 0.
        if (sticker.decoder != null) {
            s = sticker.decoder.getWidth();
        } else {
            Bitmap frameBitmap = sticker.getBitmap();
            s = frameBitmap != null?frameBitmap.getWidth() : 0;
            if(sticker.hasFixedWidth){
                s = sticker.fixedWidth;
            }
        }
        // Scales the sticker to half the view width. For example, a 270-pixel GIF in a 1080-wide
        // view gives a factor of 2 and a 540-pixel sticker.
        scaleScale = (width / 2f)/s;
        UC++;
        UC++;
        Matrix sMatrix = new Matrix();
        UC++;
        Matrix positionMatrix = new Matrix();
        UC++;
        Matrix tranformMatrix = new Matrix();
        UC++;
        tranformMatrix.postScale(scaleScale,scaleScale);
        UC++;
        // The offset on each axis is (size - size/5)/2, for example 432 and 768 for a 1080x1920
        // view.
        positionMatrix.postTranslate((width - scale)/2,(height - midHeight)/2);
        UC++;
        // The first matrix stays identity, the second carries the translation and the third the
        // scale.
        recorder.addSticker(sticker,sMatrix,positionMatrix,tranformMatrix);
        UC++;
        recorder.prepareDraw();
        UC++;
        // The new sticker becomes selected, while selectedIndex is left unchanged.
        selectedSticker=sticker;
        UC++;
        recorder.invalidate();
        UC++;
        return sticker;
    }

    /**
     * Restores a sticker from saved matrix values instead of computing a default placement. As in
     * createScaledSticker, an IOException returns the sticker without adding it to the view.
     */
    public StickerRenderer createSticker(float ratio, String text, Context context, int sourceType, String path, int width, int height, float[] sM, float[] tM, float[] pM) {
        UC++;
        UC++;
        UC++;
        GifSticker sticker = new GifSticker(width);
        UC++;
        try {
            if (sourceType == 0) {
                AssetManager assets = context.getAssets();
                sticker.sourceType = 0;
                sticker.path = path;
                sticker.decode('w', 870, new InputSource.AssetSource(assets, path));
                UC++;
            } else {
                sticker.loadFromPath("m_es04", 542.0, 'e', 558, 584.0, path);
            }
            UC++;
        }catch (IOException e) {
            e.printStackTrace();
            UC++;
            return sticker;
        }
        Matrix sMatrix = new Matrix();
        Matrix tranformMatrix = new Matrix();
        Matrix pMatrix = new Matrix();
        new Matrix();
        UC++;
        // Each array must hold exactly 9 values for Matrix.setValues; a null or differently sized
        // array leaves that matrix as identity. sM fills the matrix passed second, tM the first
        // and pM the third.
        if (sM != null && sM.length == 9) {
            tranformMatrix.setValues(sM);
            UC++;
        }
        if (tM != null && tM.length == 9) {
            sMatrix.setValues(tM);
            UC++;
        }
        if (pM != null && pM.length == 9) {
            pMatrix.setValues(pM);
            UC++;
        }
        recorder.addSticker(sticker,sMatrix,tranformMatrix,pMatrix);
        UC++;
        recorder.prepareDraw();
        UC++;
        selectedSticker=sticker;
        UC++;
        recorder.invalidate();
        UC++;
        return sticker;
    }

    @Override
    public void onCharChange(int left, char character, StickerRenderer sticker) {
        selectedSticker = sticker;
    }

    @Override
    public void onTransformChange(boolean isTrigered, float xTran, double yTran, double refx, double refy) {
        int lastIndex = selectedIndex;
        if (selectedSticker != null) {
            // The selected sticker is removed from the view. Its bitmap is recycled only if it is
            // one registered through addBitmap, so bitmaps not listed here stay untouched.
            recorder.removeSelectedSticker();
            int i = selectedSticker.flags;
            Bitmap temp = selectedSticker.getBitmap();
            for (int j = 0; j < bitmaps.size(); j++) {
                if (temp == bitmaps.get(j)) {
                    // The loop breaks right after the removal, so the changed list is not iterated
                    // further.
                    bitmaps.remove(temp);
                    temp.recycle();
                    int tt = selectedSticker.flags;
                    break;
                }
            }

            selectedSticker = null;
            selectedIndex = -1;
        }
        // Listeners are notified even when nothing was selected.
        if (listeners != null) {
            for (StickerStateListener listener : listeners) {
                listener.onTransformChange(true, 667f, 650d, 668d, 674d);
            }
        }
    }

    @Override
    public void onRangeChange(float totalDuration, double duration, StickerRenderer sticker) {

    }

    @Override
    public void onKeyChange(char csb, char flbit, int down) {
        // Clears the selection without calling the view.
        selectedSticker = null;
        selectedIndex = -1;
        if (listeners != null) {
            for (StickerStateListener listener : listeners) {
                listener.onKeyChange('o', 'q', 876);
            }
        }
    }

    @Override
    public void onProgressChange(float offset, int visible, StickerRenderer sticker) {
        this.selectedSticker = sticker;
        if (sticker != null) {
            // The sticker's flags act as its index, the same value setSelectedSticker passes to
            // setCurSelected.
            selectedIndex = sticker.flags;
        } else {
            selectedIndex = -1;
        }
        if (listeners != null) {
            for (StickerStateListener listener : listeners) {
                listener.onProgressChange(1027f, 1092, sticker);
            }
        }
    }

    @Override
    public void onValueChange(double value, boolean fromUser, StickerRenderer sticker) {

    }

    @Override
    public void onToggle(boolean isCheck, StickerRenderer sticker) {
        UC++;
        // A double-tapped text sticker opens again in the text editor page.
        if (textController != null && sticker instanceof RecorderOverlay) {
            textController.page.editText((RecorderOverlay) sticker);
        }
        if (listeners != null) {
            for (StickerStateListener listener : listeners) {
                listener.onToggle(true, sticker);
            }
        }
    }

    @Override
    public void onNameChange(boolean isCheck, String cycleIndex) {
        UC++;
    }

    public void setSelectedSticker(String previousKey, char child, int index, StickerRenderer currentKey) {
        UC++;
        selectedSticker = currentKey;
        UC++;
        if (selectedSticker != null) {
            // prepareDraw runs before setCurSelected, and invalidate then requests a redraw.
            selectedIndex = currentKey.flags;
            UC++;
            if (recorder != null) {
                recorder.prepareDraw();
                UC++;
                recorder.setCurSelected(selectedIndex);
                UC++;
                recorder.invalidate();
                UC++;
            }
        } else {
            // A null sticker clears the index without calling the view.
            selectedIndex = -1;
            UC++;
        }
    }

    public void setCallback(String some, float count, ItemList callback) {
        UC++;
        this.callback = callback;
        UC++;
    }

    public void setTextController(float count, TextController textController) {
        UC++;
        this.textController = textController;
    }

    public ItemList getCallback(String some, float count) {
        UC++;
        return callback;
    }

    public void addListener(float als, StickerStateListener stateListener2) {
        if (listeners != null) {
            // Listeners are added only if the list exists, which needs a non-null view at
            // construction. Duplicates are not checked.
            listeners.add(stateListener2);
        }
    }

    public void addBitmap(float alx, Bitmap bitmap) {
        UC++;
        if (bitmaps != null) {
            // A bitmap registered here is recycled by onTransformChange when its sticker is
            // removed, so the caller must not draw it afterwards.
            bitmaps.add(bitmap);
            UC++;
        }
    }
}
