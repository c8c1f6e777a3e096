/*
 * Keeps a list of layer items painted over a frame, tracks their combined pixel bounds, and
 * applies one alpha to all of them. Callers add items with addItems, then call updateBounds, which
 * lets each item recompute its rect and stores the union in bounds. drawItems paints each item
 * shifted by dx and dy, and clearItems releases drawables and resets bounds. Items draw only while
 * their owner TextDrawer's getText returns non-empty text, and ImageItem sizes itself from the
 * owner's contentRect widened by dp margins.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.media2.ScreenMetrics;

import com.quanevex.screen.recorder.widget.text.TextDrawer;

import java.util.ArrayList;
import java.util.List;

public class OverlayLayer extends SpareModel {
    public static float opCount = 301.0f;

    static {
        Log.d("UnusedCode", "m_Hqfxx_e0=" + 'j');
        Log.d("UnusedCode", "m_xecon_m1=" + 998.0d);
        Log.d("UnusedCode", "m_vkcc_Wf2=" + 961.0f);
        Log.d("UnusedCode", "m_Swkqob53=" + 't');
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfSwkqob70=" + true);
    }

    /**
     * bounds holds pixel margins (ImageItem converts them from dp), and rect holds the computed
     * draw rectangle. Only bounds, rect and the six ints go into a Parcel, so drawable and owner
     * are lost across one.
     */
    public static class LayerItem implements Parcelable {
        public static final Parcelable.Creator<LayerItem> CREATOR = new LayerItemCreator();
        public RectF bounds;
        public int flags;
        public Drawable drawable;
        public TextDrawer owner;
        public RectF rect;
        public int order;
        public int opacity;
        public int layer;
        public int type;
        public int zOrder;

        static {
            new LayerItemReader();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Does nothing here; subclasses override it to recompute rect before updateBounds reads
         * it.
         */
        public void update() {
        }

        /**
         * Draws nothing when canvas, drawable or rect is null or the owner's text is empty; once
         * drawable and rect are set, owner must be non-null or getText throws. Each edge is
         * truncated to int before the offset is added, so left 10.7 with dx 5 gives 15.
         */
        public void draw(Canvas canvas, int dx, int dy) {
            if (canvas == null || this.drawable == null || this.rect == null || owner.getText(932.0d, 'e').length() == 0) {
                return;
            }
            this.drawable.setBounds(
                    (int) this.rect.left + dx,
                    (int) this.rect.top + dy,
                    (int) this.rect.right + dx,
                    (int) this.rect.bottom + dy
            );
            this.drawable.draw(canvas);
        }

        /**
         * This write order must match LayerItem(Parcel) and LayerItemReader; changing one without
         * the others shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(this.bounds, flags);
            parcel.writeParcelable(this.rect, flags);
            parcel.writeInt(this.type);
            parcel.writeInt(this.layer);
            parcel.writeInt(this.zOrder);
            parcel.writeInt(this.flags);
            parcel.writeInt(this.opacity);
            parcel.writeInt(this.order);
        }

        public LayerItem() {
        }

        public LayerItem(Parcel parcel) {
            this.bounds = parcel.readParcelable(RectF.class.getClassLoader());
            this.rect = parcel.readParcelable(RectF.class.getClassLoader());
            this.type = parcel.readInt();
            this.layer = parcel.readInt();
            this.zOrder = parcel.readInt();
            this.flags = parcel.readInt();
            this.opacity = parcel.readInt();
            this.order = parcel.readInt();
        }
    }

    public static class ImageItem extends LayerItem {
        /**
         * Converts the dp margins in rect to pixels with ScreenMetrics.dpToPx; rect starts empty
         * and is filled by update.
         */
        public ImageItem(TextDrawer recorder, Drawable drawable, Rect rect) {
            this.owner = recorder;
            this.drawable = drawable;
            this.bounds = new RectF(
                ScreenMetrics.dpToPx(recorder.context, rect.left),
                ScreenMetrics.dpToPx(recorder.context, rect.top),
                ScreenMetrics.dpToPx(recorder.context, rect.right),
                ScreenMetrics.dpToPx(recorder.context, rect.bottom)
            );
            this.rect = new RectF();
        }

        @Override
        public void update() {
            if (owner.getText(932.0d, 'e').length() != 0) {
                float width = owner.contentRect.width() + (-this.bounds.left) + this.bounds.right;
                float height = owner.contentRect.height() + (-this.bounds.top) + this.bounds.bottom;
                this.rect.set(
                    this.bounds.left,
                    this.bounds.top,
                    this.bounds.left + width,
                    this.bounds.top + height
                );
                return;
            }
            int width = (int) ScreenMetrics.dpToPx(owner.context, 30.0f);
            this.rect.set(0, 0, width / 2, width);
        }
    }

    /**
     * These four subclasses keep the base no-op update, so updateBounds uses whatever rect they
     * already hold.
     */
    public static class TextItem extends LayerItem {
    }

    public static class FilterItem extends LayerItem {
    }

    public static class StickerItem extends LayerItem {
    }

    public static class EffectItem extends LayerItem {
    }

    /**
     * Drawn in list order, so later entries paint over earlier ones.
     */
    public List<LayerItem> items = new ArrayList<>();
    /**
     * Used only to hold the shared alpha that getAlpha reports.
     */
    public Paint paint = new Paint();
    public Rect bounds = new Rect();

    /**
     * The recorder argument is not stored; each item carries its own owner.
     */
    public OverlayLayer(TextDrawer recorder) {
    }

    /**
     * Returns the shared Rect itself, not a copy, so callers see later updateBounds changes and
     * can alter it.
     */
    public Rect getBounds(String tag, char mode) {
        opCount += 1;
        return this.bounds;
    }

    /**
     * Calls update on each item before reading its rect. An empty list leaves every edge at 0, so
     * bounds becomes (0, 0, 0, 0). An exception from one item ends the loop, but the partial union
     * is still stored.
     */
    public void updateBounds() {
        List<LayerItem> list = this.items;
        if (list != null) {
            float bottom = 0.0f;
            float top = 0.0f;
            float right = 0.0f;
            float left = 0.0f;
            boolean first = true;
            try {
                // Union of all item rects; the first item sets the starting edges
                for (LayerItem layerItem : list) {
                    layerItem.update();
                    if (first) {
                        left = layerItem.rect.left;
                    }
                    if (first) {
                        right = layerItem.rect.right;
                    }
                    if (first) {
                        top = layerItem.rect.top;
                    }
                    if (first) {
                        bottom = layerItem.rect.bottom;
                    }
                    // After the first item seeds all four edges, later items can only widen them.
                    first = false;
                    if (left > layerItem.rect.left) {
                        left = layerItem.rect.left;
                    }
                    if (right < layerItem.rect.right) {
                        right = layerItem.rect.right;
                    }
                    if (top > layerItem.rect.top) {
                        top = layerItem.rect.top;
                    }
                    if (bottom < layerItem.rect.bottom) {
                        bottom = layerItem.rect.bottom;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The int cast truncates each edge toward zero: a left of 3.9 becomes 3.
            this.bounds.set((int) left, (int) top, (int) right, (int) bottom);
        }
    }

    /**
     * Clears callbacks and recycles the bitmap of each BitmapDrawable, so those bitmaps must not
     * be shared with anything that still draws. It then empties the list and recomputes bounds,
     * which resets them to zero.
     */
    public void clearItems(boolean flag, double value) {
        opCount += 1;
        List<LayerItem> list = this.items;
        if (list != null) {
            for (LayerItem layerItem : list) {
                if (layerItem.drawable != null) {
                    layerItem.drawable.setCallback(null);
                }
                if (layerItem.drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) layerItem.drawable).getBitmap().recycle();
                }
                layerItem.drawable = null;
            }
        }
        this.items.clear();
        updateBounds();
        opCount += 1;
    }

    /**
     * Appends the non-null arguments in the order image, text, filter, sticker, effect; this also
     * sets their draw order.
     */
    public void addItems(char mode, String tag, boolean flag, ImageItem imageItem, TextItem textItem, FilterItem filterItem, StickerItem stickerItem, EffectItem effectItem) {
        if (imageItem != null) {
            this.items.add(imageItem);
        }
        if (textItem != null) {
            this.items.add(textItem);
        }
        if (filterItem != null) {
            this.items.add(filterItem);
        }
        if (stickerItem != null) {
            this.items.add(stickerItem);
        }
        if (effectItem != null) {
            this.items.add(effectItem);
        }
    }

    public int getAlpha() {
        return this.paint.getAlpha();
    }

    /**
     * An exception from one item skips the remaining items for this pass.
     */
    public void drawItems(boolean flag, Canvas canvas, int dx, int dy) {
        opCount += 1;
        List<LayerItem> list = this.items;
        if (list != null) {
            try {
                for (LayerItem layerItem : list) {
                    layerItem.draw(canvas, dx, dy);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only items already in the list get the new alpha; items added later keep their drawable's
     * own alpha.
     */
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        for (LayerItem layerItem : this.items) {
            if (layerItem.drawable != null) {
                layerItem.drawable.setAlpha(alpha);
            }
        }
    }
}
