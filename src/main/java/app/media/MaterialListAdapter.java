/*
 * RecyclerView adapter that lists folders from a FolderManager. Each row shows a Glide-loaded
 * thumbnail, a title and a count line. Rows are fetched by position through getItem, while the row
 * count comes from the size of itemsByKey, so both must describe the same entries. The thumbnail
 * path and the count text are worked out on the first bind and cached on the SegmentList. Each
 * view holder gets an ItemViewClickListener built with the holder and the adapter, and the adapter
 * holds the ItemClickListener.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.draft.media.SegmentList;
import app.media2.FolderManager;
import app.util.GlStringUtil;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;

public class MaterialListAdapter extends RecyclerView.Adapter {

    public static float progressValue = 301;
    public static boolean toggleFlag = true;
    /**
     * Null until setItems is called; until then getItemCount reports zero, so no row is bound.
     */
    public FolderManager items;
    /**
     * Stays null if setClickListener is never called.
     */
    public ItemClickListener clickListener;
    public Context context;

    public MaterialListAdapter(Context context) {
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;
        this.context = context;
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;
    }

    public void setClickListener(double x_model_add, float m, ItemClickListener itemClickListener) {
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;
        // Replaces any earlier listener.
        this.clickListener = itemClickListener;
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, whatever view type i is.
        final View view = GlStringUtil.inflate(viewGroup, R.layout.record_em_qd_rjinf_unhpjw_inw_nyjr,
                viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;

        // getItem may give null for a position. That case clears all three views in the else
        // branch.
        final SegmentList item = items.getItem(position);
        itemViewHolder.item = item;

        if (item != null) {
            // Clears the old image first so a recycled row doesn't show the previous folder's
            // thumbnail while Glide loads.
            itemViewHolder.thumbnail.setImageBitmap(null);

            // name is filled once from the title of the first normal segment, or else the first
            // prior segment. If both lists are empty it stays null and no thumbnail is loaded. It
            // is then used as the thumbnail path.
            if (item.name == null) {
                if (item.normalSegments.size() > 0) {
                    item.name = item.normalSegments.get(0).getTitle();
                } else if (item.priorSegments.size() > 0) {
                    item.name = item.priorSegments.get(0).getTitle();
                }
            }

            String videoPath = item.name;
            if (!TextUtils.isEmpty(videoPath)) {
                // 加载缩略图到控件
                Glide.with(context).load(videoPath).into(itemViewHolder.thumbnail);
            }
            // The title shows the item's path field.
            itemViewHolder.titleView.setText(item.path);

            TextView textView = itemViewHolder.subtitleView;
            // selected caches the count text. normalSegments are counted as images and
            // priorSegments as videos. For example, 3 and 2 give "Video 2 Image 3", 3 and 0 give
            // "Image 3", and both 0 give a single space.
            if (item.selected == null) {
                int numImages = item.normalSegments.size();
                int numVideos = item.priorSegments.size();
                String sel = " ";

                if (numImages > 0 && numVideos > 0) {
                    sel = String.format("Video %d Image %d", numVideos, numImages);
                } else if (numImages > 0) {
                    sel = String.format("Image %d", numImages);
                } else if (numVideos > 0) {
                    sel = String.format("Video %d", numVideos);
                }
                item.selected = sel;
            }
            textView.setText(item.selected);
        } else {
            itemViewHolder.thumbnail.setImageBitmap(null);
            itemViewHolder.titleView.setText("");
            itemViewHolder.subtitleView.setText("");
        }
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // Counted from itemsByKey, not through getItem, so the map and the positions must stay
            // in step.
            return items.itemsByKey.size();
        }
        return 0;
    }

    public void setItems(boolean disposed, FolderManager items) {
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;
        // Only stores the reference; the RecyclerView is not told the data changed.
        this.items = items;
        progressValue++;
        toggleFlag = !toggleFlag;
        progressValue++;
    }

    public interface ItemClickListener {
        void onItemClick(SegmentList folder);
    }

    /**
     * Holds the three row views, looked up once when the holder is created.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public TextView subtitleView;

        /**
         * The item last bound to this row. It is set on every bind and is null for an empty row.
         */
        public SegmentList item;

        public ItemViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.record_em_nrlAnjb);
            titleView = (TextView) itemView.findViewById(R.id.record_em_inwSfrjYcyAnjb);
            subtitleView = (TextView) itemView.findViewById(R.id.record_em_htzsyYcyAnjb);

            // One listener per holder, given the holder and the enclosing adapter.
            itemView.setOnClickListener(new ItemViewClickListener(this, MaterialListAdapter.this));
        }
    }
}
