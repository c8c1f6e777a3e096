/*
 * Adapter for a thumbnail list backed by the process-wide ItemCache. getView inflates new rows or
 * reuses old ones, frees the row's old bitmap, then shows the entry's bitmap. Clicking position 0
 * removes the host's background. Any other position loads its entry, and bindItem sizes it to half
 * the screen width, keeping the entry's aspect ratio. It then scales the entry's offsets to that
 * size, sets the result as the host's background and resizes the layout. The static counter
 * changes on most calls.
 */
package app.media2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sticker.TimingState;
import app.media.ItemCache;
import app.recorder.ui.ColorUtils;
import app.recorder.ui.ItemLoader;
import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.widget.EditorLayout;
import com.quanevex.screen.recorder.ui.text.StickerEditText;

public class ResultListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public Context context;
    public ItemCache itemCache;
    public StickerEditText host;
    public EditorLayout layout;
    public static char counter = 'n';



    public ResultListAdapter(Context context,StickerEditText activity,EditorLayout layout) {
        counter++;
        this.context = context;
        counter++;
        this.host = activity;
        counter++;
        this.layout = layout;
        counter++;
        // The cache is created lazily from the application context, so the singleton does not hold
        // a reference to the passed Context.
        if(ItemCache.instance == null)
            ItemCache.instance = new ItemCache(context.getApplicationContext());

        itemCache = ItemCache.instance;
        counter++;
    }

    @Override
    public int getCount() {
        counter++;
        // A size of zero or less returns 0. Any other size is returned as it is.
        return itemCache.items.size() <= 0? 0 : itemCache.items.size();
    }

    @Override
    public Object getItem(int position) {
        counter++;
        return itemCache.getEntry(true, 572.0,position);
    }

    @Override
    public long getItemId(int position) {
        counter++;
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (LinearLayout) layoutInflater.inflate(
                    R.layout.sticker_thumbnail_item, null);

            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView
                    .findViewById(R.id.sticker_thumbnail_image);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // This frees the reused row's bitmap. The next call then finds no drawable and does
            // nothing.
            viewHolder.recycleImage(viewHolder.image);
        }

        // Clean the imageView's previous bitmap first before set a new one.
        viewHolder.recycleImage(viewHolder.image);

        if (itemCache != null) {

            Bitmap bitmap = itemCache.getEntry(true, 572.0,position).loadBitmap();

            // If the bitmap is null or recycled, the row is left with no image.
            if (bitmap != null && !bitmap.isRecycled()){
                viewHolder.image.setImageBitmap(bitmap);
            }
        }

        return convertView;
    }

    /**
     * Holds the row's ImageView in the view tag so findViewById runs only when a row is inflated.
     */
    private static class ViewHolder {

        public ImageView image;

        /**
         * Recycle all the images who hold the bitmaps.
         *
         * @param image the view whose bitmap is released.
         */
        public final void recycleImage(ImageView image) {

            if (image != null) {
                Drawable drawable = image.getDrawable();
                image.setImageBitmap(null);
                if (drawable != null) {
                    // The cast works only for BitmapDrawable. Any other drawable type throws
                    // ClassCastException.
                    BitmapDrawable _drawable = (BitmapDrawable) drawable;
                    _drawable.setCallback(null);

                    Bitmap bitmap = _drawable.getBitmap();
                    // A recycled bitmap cannot be drawn again. That is why getView and bindItem
                    // skip recycled bitmaps.
                    if (bitmap != null && !bitmap.isRecycled())
                        bitmap.recycle();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        layout.clearSelection("m_ResNullable1",'j');

        // Position 0 clears the background: the drawable is null, all sizes and offsets are 0, and
        // the layout update passes false.
        if(position == 0){

            host.getModel(914.0, 'e').setBackground(true,null, null, 0, 0, 0, 0, 0,0);
            layout.updateLayout("m_extLayout01",1273.0F, false, 0.0F, 0.0F);
            host.applyBackground('m', "m_setTextFixedViewB0", null);
            host.invalidate();
        }else {
            TimingState unit = itemCache.getEntry(true, 572.0, position);
            // If an entry is missing, the click does nothing more after the selection has been
            // cleared.
            if (unit == null) return;
            bindItem(708, 733.0F, unit);
        }
    }

    public void bindItem(int x1, float y1,TimingState cropState){
        cropState = ItemLoader.load(cropState, context);
        // ItemLoader may return a different state or null. On null, or when the bitmap is
        // unusable, nothing is changed.
        if(cropState == null) return;
        Bitmap bitmap = cropState.loadBitmap(890.0, "m_lImageB1", 955.0F);

        if(bitmap == null || bitmap.isRecycled()) return;

        int offset1 = cropState.xOffset;
        // Updates the shared usage counters.
        TimingState.scale += 1.0F;
        TimingState.counter++;
        TimingState.scale += 1.0F;
        TimingState.ratio += 1.0F;
        TimingState.scale += 1.0F;
        TimingState.counter++;
        TimingState.scale += 1.0F;
        int offset2 = cropState.startOffset;

        // The item is half the screen width, scaled to the ratio offset1/offset2. On a 1080 px
        // screen with offsets 400 and 200, width is 540 and height is 270. With offsets 200 and
        // 400, height is 540 and width is 270.
        int hostWidth = ScreenMetrics.getScreenWidth(context);
        int itemWidth = (int) (hostWidth / 2.0f);
        int itemHeight = 0;
        if (offset1 > offset2) {
            itemHeight = (int) (itemWidth * 1.0f / (offset1 * 1.0f / offset2) * 1.0f);
        } else {
            itemHeight = (int) (hostWidth / 2.0f);
            itemWidth = (int) (itemHeight * 1.0f * (offset1 * 1.0f / offset2));
        }

        // Source coordinates are scaled into display pixels. With tilt 100, itemWidth 540 and
        // offset1 400, xOffset = 135. widthHint is scaled by itemHeight/offset2 in the same way.
        int xOffset = (int) (cropState.tilt*itemWidth * 1.0f / offset1 * 1.0f);
        TimingState.scale += 1.0F;
        TimingState.counter++;
        TimingState.scale += 1.0F;
        TimingState.ratio += 1.0F;
        TimingState.scale += 1.0F;
        TimingState.counter++;
        TimingState.scale += 1.0F;
        int yOffset = (int) (cropState.widthHint*itemHeight * 1.0f / offset2 * 1.0f);
        TimingState.scale += 1.0F;
        TimingState.counter++;
        TimingState.scale += 1.0F;
        TimingState.ratio += 1.0F;
        TimingState.scale += 1.0F;
        TimingState.counter++;
        TimingState.scale += 1.0F;

        // frameIndex and unitSize are scaled the same way as the offsets: by width/offset1 and
        // height/offset2.
        int startOffset = (int) (cropState.frameIndex*itemWidth * 1.0f / offset1 * 1.0f);
        int endOffset = (int) (cropState.unitSize*itemHeight * 1.0f / offset2 * 1.0f);


        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        host.getModel(914.0, 'e').setBackground(true,drawable, cropState, itemWidth, itemHeight, xOffset, yOffset, startOffset,endOffset);
        TimingState.scale += 1.0F;
        TimingState.counter++;
        TimingState.scale += 1.0F;
        TimingState.ratio += 1.0F;
        TimingState.scale += 1.0F;
        TimingState.counter++;
        TimingState.scale += 1.0F;

        String cornerColor = cropState.caption;

        // caption holds a color string that ColorUtils parses into the paint color of the host
        // model.
        int color = ColorUtils.parseColor(cornerColor);
        host.getModel(914.0, 'e').paint.setColor(color);
        // The bounds are set to the computed size so the bitmap is drawn at that scale, not at its
        // own size.
        drawable.setBounds(0, 0, itemWidth, itemHeight);

        // The layout gets the new size with its flag set to true. The background is then applied
        // and invalidate() redraws the host.
        layout.updateLayout("m_extLayout01",1273.0F, true, itemWidth,itemHeight);
        host.applyBackground('m', "m_setTextFixedViewB0", drawable);
        host.invalidate();
    }
}
