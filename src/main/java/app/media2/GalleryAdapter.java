/*
 * Backs an Android Gallery with one solid-colour tile per entry of TraceTable. The count comes
 * from TraceTable.count and each tile's background from TraceTable.valueAt(position). New tiles
 * are sized from itemWidth and itemHeight; recycled ones are reused with their old size.
 */
package app.media2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import app.media.TraceTable;

import com.quanevex.screen.recorder.pkg0.Recorder_em_RaGtwijwNrfljAnjb;

// 画廊适配
public class GalleryAdapter extends BaseAdapter {

    public Context context;

    /**
     * Read only when a new tile is created. Set both before the Gallery first asks for views: 0
     * gives zero-size tiles, and later changes never reach recycled tiles.
     */
    public int itemWidth = 0;

    public int itemHeight = 0;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TraceTable.count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView view;
        if (convertView == null) {
            view = new Recorder_em_RaGtwijwNrfljAnjb(context);
            Gallery.LayoutParams param = new Gallery.LayoutParams(itemWidth, itemHeight);
            view.setLayoutParams(param);
        } else {
            // Recycled views are cast back, so convertView must be a tile this adapter made.
            view = (Recorder_em_RaGtwijwNrfljAnjb) convertView;
        }

        view.setBackgroundColor(TraceTable.valueAt(position));
        return view;
    }
}
