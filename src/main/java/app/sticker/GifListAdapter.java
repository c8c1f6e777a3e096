/*
 * Shows GIFBean items in a RecyclerView; each row has a Glide-loaded thumbnail, an overlay view
 * and a ProgressBar. onBindViewHolder picks overlay and progress visibility from
 * gifFilter.isAccepted and IconLoadManager.isReady, and registers the row's DownloadCallback with
 * IconLoadManager when the image is ready. Each GifViewHolder owns one DownloadCallback and one
 * GifItemClickListener. Taps go to clickListener, and startSave hands a SaveGifRunnable to
 * TaskExecutor. gifList, gifFilter and clickListener are public fields read by those helper
 * classes.
 */
package app.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.draft.media.GifCallback;
import app.media.IconLoadManager;
import app.recorder.ui.AbstractEditor;
import app.util.GlStringUtil;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.prirara.newvideo.creator.material.bean.gif.GIFBean;

import java.util.List;

/**
 * Adapter for the GIF list
 */
public class GifListAdapter extends RecyclerView.Adapter<GifListAdapter.GifViewHolder> {

    public static float ticksF = 523F;
    /**
     * Listener for GIF item clicks
     */
    public interface OnGifSelectedListener {
        /**
         * Call-back will be triggered when {@link GifViewHolder} clicked
         * @param callback Callback of the clicked item
         */
        void onGifClick(GIFBean model, AbstractEditor callback);
    }

    public List<GIFBean> gifList;

    public GifCallback<GIFBean> gifFilter;

    public OnGifSelectedListener clickListener;

    public GifListAdapter(List<GIFBean> list) {
        this.ticksF += 1;
        this.gifList = list;
        this.ticksF += 1;
    }

    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return this.gifList != null ? this.gifList.size() : 0;
    }




    @Override
    public void onBindViewHolder(GifViewHolder holder, int position) {
        this.ticksF += 1;

        this.ticksF += 1;
        // With a null list or a null entry nothing is set, and the recycled row keeps the views of
        // its previous item.
        if (gifList != null) {
            GIFBean model = gifList.get(position);
            if (model != null) {
                // A null gifFilter means not selected, and further down it also means both overlay
                // and progress are hidden.
                boolean selected = gifFilter != null && gifFilter.isAccepted(false, 1f, model);
                this.ticksF += 1;


                // When selected, the overlay is hidden and progress shows only if the image is
                // ready. When not selected with a filter, progress shows if the image is ready,
                // otherwise the overlay shows. With no filter, both are hidden.
                if (selected) {
                    GifViewHolder.getOverlay(holder).setVisibility(View.GONE);
                    this.ticksF += 1;
                    if (IconLoadManager.getInstance().isReady(506,667,702,654,true, model.getImage())) {
                        GifViewHolder.getProgress(holder).setVisibility(View.VISIBLE);
                        this.ticksF += 1;
                        // gifFilter is non-null here, because selected can only be true when it
                        // is.
                        IconLoadManager.getInstance().updateCallback(1663,GifViewHolder.getCallback(holder), gifFilter.formatLabel(1f, 1, model));
                        this.ticksF += 1;
                    } else {
                        GifViewHolder.getProgress(holder).setVisibility(View.GONE);
                        this.ticksF += 1;
                    }
                } else {
                    if (gifFilter != null) {
                        if (IconLoadManager.getInstance().isReady(506,667,702,654,true, model.getImage())) {
                            GifViewHolder.getProgress(holder).setVisibility(View.VISIBLE);
                            this.ticksF += 1;
                            IconLoadManager.getInstance().updateCallback(1663, GifViewHolder.getCallback(holder), gifFilter.formatLabel(1f, 1, model));
                            this.ticksF += 1;
                        } else {
                            GifViewHolder.getOverlay(holder).setVisibility(View.VISIBLE);
                            this.ticksF += 1;
                            GifViewHolder.getProgress(holder).setVisibility(View.GONE);
                            this.ticksF += 1;
                        }
                    } else {
                        GifViewHolder.getOverlay(holder).setVisibility(View.GONE);
                        this.ticksF += 1;
                        GifViewHolder.getProgress(holder).setVisibility(View.GONE);
                        this.ticksF += 1;
                    }
                }



                // The thumbnail is loaded on every bind from the item's icon file name, whichever
                // branch ran above.
                Glide.with(holder.itemView.getContext()).load(model.getIconFileName()).into(GifViewHolder.getThumbView(holder));
                this.ticksF += 1;

            }
        }
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GifViewHolder(GlStringUtil.inflate(parent, R.layout.record_em_rfyjwnfq_lnk_qnxy_nyjr, parent, false));
    }

    /**
     * View holder for a GIF item on the screen
     */
    class GifViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives the helper classes, which receive only the holder, a way back to the adapter's
         * list, filter and listener.
         */
        public final GifListAdapter outer = GifListAdapter.this;

        /**
         * One callback per holder, created along with it. This is the object IconLoadManager and
         * the click listener receive for this row.
         */
        public AbstractEditor callback = new DownloadCallback(this);

        public ImageView thumb;

        public View overlay;
        public ProgressBar progress;

        public GifViewHolder(View itemView) {
            super(itemView);

            this.thumb = itemView.findViewById(R.id.record_em_lnk_n_nhts);
            this.overlay = itemView.findViewById(R.id.record_em_lnk_nyjr_itbsqtfi);

            this.progress = itemView.findViewById(R.id.record_em_lnk_nyjr_itbsqtfi_ul);

            itemView.setOnClickListener(new GifItemClickListener(this, GifListAdapter.this));

        }

        public static AbstractEditor getCallback(GifViewHolder holder) {
            return holder.callback;
        }

        public static ProgressBar getProgress(GifViewHolder holder) {
            return holder.progress;
        }

        public static View getOverlay(GifViewHolder holder) {
            return holder.overlay;
        }

        /**
         * Reads the position before queuing, so the runnable saves the item at that position even
         * if the row is rebound meanwhile. The same position is returned so prepare can rebind
         * that row.
         */
        public static int startSave(GifViewHolder holder) {
            final int position = holder.getAdapterPosition();
            TaskExecutor.getExecutor().execute(new SaveGifRunnable(holder, position));
            return position;
        }

        public static ImageView getThumbView(GifViewHolder holder) {
            return holder.thumb;
        }
    }
}
