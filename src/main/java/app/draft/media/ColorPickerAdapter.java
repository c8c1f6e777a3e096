/*
 * Feeds a fixed list of swatches to an adapter view and applies the picked one to a
 * StickerEditText. getView shows each entry's resource in an ImageView and reuses rows through a
 * small view holder. On a click, entry 0 only calls setBlinkEnabled and redraws. Any other entry
 * is painted into a solid bitmap, wrapped in an OverlayLayer.ImageItem built from the text view's
 * model, and passed to setLayerStyles before the view redraws.
 */
package app.draft.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sticker.OverlayLayer;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.text.StickerEditText;

public class ColorPickerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Entry 0 is a drawable and the rest are color resources. onItemClick relies on this order,
     * since only entries after 0 are passed to getColor.
     */
    public int[] colors = {R.drawable.record_em_ra_yc_stsj, R.color.record_em_yjcy_gl_htqtw_61, R.color.record_em_yjcy_gl_htqtw_60, R.color.record_em_yjcy_gl_htqtw_69, R.color.record_em_yjcy_gl_htqtw_68, R.color.record_em_yjcy_gl_htqtw_67,
            R.color.record_em_yjcy_gl_htqtw_66, R.color.record_em_yjcy_gl_htqtw_65, R.color.record_em_yjcy_gl_htqtw_4, R.color.record_em_yjcy_gl_htqtw_3, R.color.record_em_yjcy_gl_htqtw_2, R.color.record_em_yjcy_gl_htqtw_1, R.color.record_em_yjcy_gl_htqtw_0,
            R.color.record_em_yjcy_gl_htqtw_9, R.color.record_em_yjcy_gl_htqtw_8, R.color.record_em_yjcy_gl_htqtw_7, R.color.record_em_yjcy_gl_htqtw_6};
    public Context context;
    public StickerEditText listener;

    public ColorPickerAdapter(Context context, StickerEditText listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return colors.length;
    }


    @Override
    public Object getItem(int position) {
        // Both the item and its id are just the position, so callers look colors up in the colors
        // array themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        // A row is inflated only when no recycled view is offered. A recycled row already carries
        // a ColorViewHolder tag, so its ImageView lookup is skipped.
        if (convertView == null) {
            convertView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.record_em_ra_yc_gfhplwtzsi_nyjr, null);
            imageView = (ImageView) convertView.findViewById(R.id.record_em_yjcy_gl_nfrlj);
            ColorViewHolder holder = new ColorViewHolder();
            holder.icon = imageView;
            convertView.setTag(holder);
        } else {
            imageView = ((ColorViewHolder) convertView.getTag()).icon;
        }

        imageView.setImageResource(colors[position]);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 adds no color layer; it only calls setBlinkEnabled and redraws.
        if (position == 0) {
            listener.setBlinkEnabled("m_mage2", true, 'n');
            listener.invalidate();
        } else {
            listener.setBlinkEnabled("m_mage2", true, 'n');
            int size = (int) context.getResources().getDimension(R.dimen.record_em_yjcy_gl_nrflj_b);
            int height = (int) context.getResources().getDimension(R.dimen.record_em_yjcy_gl_nrflj_m);
            // The bitmap size comes from two dimension resources, truncated to whole pixels.
            // RGB_565 has no alpha channel, so the fill is always opaque.
            Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(context.getResources().getColor(colors[position])); // set color when index != 0
            // The Rect from (-15,-10) to (15,10) is 30 wide and 20 high and is centred on the
            // origin.
            OverlayLayer.ImageItem temp = new OverlayLayer.ImageItem(listener.getModel(914, 'e'), new BitmapDrawable(context.getResources(), bitmap), new Rect(-15, -10, 15, 10));
            listener.setLayerStyles("m_Image1", 'r', temp, null, null, null, null);
            listener.invalidate();
        }
    }

    private static class ColorViewHolder{
        public ImageView icon;
    }
}
