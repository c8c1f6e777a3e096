/*
 * Adapts the items of a FaceImageLoader to an AdapterView as thumbnail rows and handles clicks on
 * them. getView inflates a row, or reuses one through its tagged ItemHolder, and frees the bitmap
 * the row showed before. It then lets the item load into the thumbnail. A click appends a fixed
 * character to the editor's text and records the clicked position with the text length in
 * ConfigStore.
 */
package app.sticker;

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

import app.media.ConfigStore;
import app.media2.FaceImageLoader;
import com.beauty.magic.videoeditor.bestvideo.R;

import com.quanevex.screen.recorder.ui.text.StickerEditText;

import java.util.ArrayList;
import java.util.List;

public class MaterialListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public Context context;
    /**
     * Every holder created by getView is added, and none is removed here.
     */
    public List<ItemHolder> holders;

    public FaceImageLoader dataSource = null;

    private static class ItemHolder {

        public ImageView thumbnail;

        // Clears the view and recycles the bitmap it was showing
        public final void recycleImage(ImageView imageView) {

            if (imageView != null) {

                Drawable drawable = imageView.getDrawable();

                imageView.setImageBitmap(null);

                if (drawable != null && drawable instanceof BitmapDrawable) {

                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.setCallback(null);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                }

            }

        }

    }

    public void setEditor(StickerEditText editor) {
        this.editor = editor;
    }

    public StickerEditText editor;


    public MaterialListAdapter(Context context, FaceImageLoader dataSource) {

        this.context = context;

        this.dataSource = dataSource;

        this.holders = new ArrayList<ItemHolder>();

    }

    @Override
    public int getCount() {
        // dataSource.items must be non-null whenever a source is set.
        return (dataSource != null && dataSource.items.size() > 0) ? dataSource.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataSource != null ? dataSource.getItem(true, 572.0, position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder;

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout parameters on the layout's root are not
            // applied.
            convertView = (LinearLayout) inflater.inflate(R.layout.record_em_ra_yc_yjcy_jrton_nyjr, null);

            holder = new ItemHolder();

            holder.thumbnail = (ImageView) convertView.findViewById(R.id.record_em_yjcy_jrton_nfrlj);

            convertView.setTag(holder);

            holders.add(holder);

        } else {

            holder = (ItemHolder) convertView.getTag();

            holder.recycleImage(holder.thumbnail);

        }

        // On a reused row the call above has already emptied the view, so this one finds no
        // drawable and does nothing.
        holder.recycleImage(holder.thumbnail);

        if (dataSource == null)
            return convertView;

        Bitmap bitmap = dataSource.getItem(true, 572.0, position).loadIntoView(holder.thumbnail);
        if (bitmap != null && !bitmap.isRecycled())
            holder.thumbnail.setImageBitmap(bitmap);

        return convertView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // setEditor must run before the first click, since editor is used unchecked.
        String text = editor.getDisplayText(true, "m_getCont0");
        String textNoEnters = text.replaceAll("\n", "");
        // The length ignores line breaks, so "ab\nc" stores 3.
        ConfigStore.getInstance().putValue(true, textNoEnters.length(), position);
        // The same text plus the character goes to both setContentText and setText before the
        // redraw.
        editor.setContentText(text + "人");
        editor.setText(text + "人");
        editor.invalidate();
    }
}
