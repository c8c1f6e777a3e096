/*
 * RecyclerView adapter that shows each StickerBean's name and an icon, which Glide loads from
 * getIconFileName. Every view holder installs a StickerItemClickListener that passes the tapped
 * bean to the public listener field. Both the list and the listener are public fields set from
 * outside. A null list shows zero items.
 */
package app.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GlStringUtil;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter {

    /**
     * May be null. Changes made to it after binding only appear on screen once the adapter is
     * notified.
     */
    public List<StickerBean> stickers;
    /**
     * When null, taps are ignored by StickerItemClickListener.
     */
    public StickerClickListener listener;

    public StickerAdapter(List<StickerBean> stickers) {
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        return ((stickers != null) ? stickers.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast relies on every holder having been created by onCreateViewHolder.
        StickerViewHolder stickerViewHolder = ((StickerViewHolder) holder);
        // On a null list or a null item, the holder keeps the text and image it showed before.
        if ((stickers == null)) {
            return;
        }
        StickerBean sticker = stickers.get(position);
        if ((sticker == null)) {
            return;
        }
        StickerViewHolder.getTitleView(stickerViewHolder).setText(sticker.getName());
        Glide
                .with(stickerViewHolder.itemView.getContext())
                .load(sticker.getIconFileName())
                .into(StickerViewHolder.getIconView(stickerViewHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(GlStringUtil.a(parent, R.layout.record_em_rfyjwnfq_xynhpjw_nyjr, parent, false));
    }

    /**
     * Receives the tapped sticker. The click handler casts it to StickerFragment.
     */
    public interface StickerClickListener {
        void openRecorder(StickerBean sticker);
    }

    /**
     * Declared as an inner class so the constructor can pass StickerAdapter.this to the click
     * listener.
     */
    class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            iconView = ((ImageView) itemView.findViewById(R.id.record_em_xynhpjw_cl_nhts));
            titleView = ((TextView) itemView.findViewById(R.id.record_em_xynhpjw_l_sfrj));
            // One listener is created per holder. Because the position is resolved at click time,
            // a recycled holder reports the item currently bound to it.
            itemView.setOnClickListener(new StickerItemClickListener(this, StickerAdapter.this));
        }

        /**
         * Static accessors that return the views cached in the constructor.
         */
        public static TextView getTitleView(StickerAdapter.StickerViewHolder stickerViewHolder) {
            return stickerViewHolder.titleView;
        }

        public static ImageView getIconView(StickerAdapter.StickerViewHolder stickerViewHolder) {
            return stickerViewHolder.iconView;
        }
    }
}
