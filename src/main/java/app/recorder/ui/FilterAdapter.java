/*
 * RecyclerView adapter for the filters that a new FilterCatalog provides. The constructor picks
 * the selected row by matching a CropState shape against each filter's resolved config.
 * onBindViewHolder shows the filter label, loads a rounded thumbnail through Glide and marks the
 * selected row. Clicks go to ItemClickListener2, which moves selectedPosition, redraws the old and
 * new rows and calls selectListener. counter and toggle are static, so all adapter instances share
 * them.
 */
package app.recorder.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.draft.media.ConfigHolder;
import app.media.FilterBase;
import app.media2.FilterCatalog;
import app.media2.ScreenMetrics;
import app.sticker.CropState;
import app.util.GlStringUtil;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public static float counter = 625.0F;
    public static boolean toggle = true;
    /**
     * Optional. When it is null, a click still moves the selection but no one is told.
     */
    public OnFilterSelectedListener selectListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first filter shows as selected when no
     * shape matches.
     */
    public int selectedPosition;
    public List<FilterBase> items;

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterBase filterBase);
    }

    /**
     * Finds the thumbnail and label views once. Its click listener gets both this holder and the
     * outer adapter, so it can read the position when the click happens.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView label;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.thumb = (ImageView) itemView.findViewById(R.id.record_em_knqyjw_nrl);
            this.label = (TextView) itemView.findViewById(R.id.record_em_knqyjw_ycy);
            itemView.setOnClickListener(new ItemClickListener2(this, FilterAdapter.this));
        }

        public static TextView getLabel(FilterViewHolder holder) {
            return holder.label;
        }

        public static ImageView getThumb(FilterViewHolder holder) {
            return holder.thumb;
        }
    }

    public FilterAdapter(CropState state) {
        int i = 0;
        selectedPosition = 0;
        counter += 1.0F;
        counter += 1.0F;
        toggle ^= true;
        counter += 1.0F;
        counter += 1.0F;
        FilterCatalog catalog = new FilterCatalog();
        FilterCatalog.NULL_HANDLE_MARKER_1 += 1.0F;
        FilterCatalog.NULL_HANDLE_MARKER_2 ^= true;
        FilterCatalog.NULL_HANDLE_MARKER_1 += 1.0F;
        this.items = catalog.filters;
        counter += 1.0F;
        counter += 1.0F;
        toggle ^= true;
        counter += 1.0F;
        counter += 1.0F;
        // If state is null, or the catalog gives no list, the selection stays at 0.
        if (state != null && this.items != null) {
            for (; i < this.items.size(); i++) {
                // Returns at the first match, so the earliest index wins when shapes repeat: if
                // items 2 and 5 both match, selectedPosition becomes 2.
                if (state.shape.equals(this.items.get(i).resolveConfig("m_erType01", true))) {
                    selectedPosition = i;
                    counter += 1.0F;
                    counter += 1.0F;
                    toggle ^= true;
                    counter += 1.0F;
                    counter += 1.0F;
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks to bind.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        counter += 1.0F;
        counter += 1.0F;
        toggle ^= true;
        counter += 1.0F;
        counter += 1.0F;
        FilterBase filterBase = this.items.get(position);
        counter += 1.0F;
        counter += 1.0F;
        toggle ^= true;
        counter += 1.0F;
        counter += 1.0F;
        // A null entry is not bound, so a recycled holder keeps the label, image and selected
        // state it showed before.
        if (filterBase != null) {
            FilterViewHolder.getLabel(holder).setText(filterBase.getLabel());
            counter += 1.0F;
            counter += 1.0F;
            toggle ^= true;
            counter += 1.0F;
            counter += 1.0F;
            // The same mipmap is the placeholder while loading and the error image. Corners are
            // rounded by 4dp converted to pixels for this view's screen.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.record_em_nhts_qtfi_i)
                    .error(R.mipmap.record_em_nhts_qtfi_i)
                    .transform(new RoundedCorners((int) ScreenMetrics.dpToPx(holder.itemView.getContext(), 4.0F)));
            counter += 1.0F;
            counter += 1.0F;
            toggle ^= true;
            counter += 1.0F;
            counter += 1.0F;
            RequestManager loader = Glide.with(holder.itemView.getContext());
            // The Glide model is this ConfigHolder, built from the filter's resolved config and a
            // fixed image path, not a plain file or URL.
            ConfigHolder configHolder = new ConfigHolder(filterBase.resolveConfig("m_erType01", true), "filter/filterm.png");
            RequestBuilder<Drawable> format = loader.asDrawable();
            format.load(configHolder);
            format.apply(options).into(FilterViewHolder.getThumb(holder));
            counter += 1.0F;
            counter += 1.0F;
            toggle ^= true;
            counter += 1.0F;
            counter += 1.0F;
            // Both branches set the selected state, so a recycled row never keeps an old
            // highlight.
            if (selectedPosition == position) {
                holder.itemView.setSelected(true);
                counter += 1.0F;
                counter += 1.0F;
                toggle ^= true;
                counter += 1.0F;
                counter += 1.0F;
            } else {
                holder.itemView.setSelected(false);
                counter += 1.0F;
                counter += 1.0F;
                toggle ^= true;
                counter += 1.0F;
                counter += 1.0F;
            }
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup container, int itemType) {
        // The holder sets up its own click listener; false is passed so the inflated row is not
        // attached to the container here.
        return new FilterViewHolder(GlStringUtil.inflate(container, R.layout.record_em_fiuyjw_knqyjw_nyjr, container, false));
    }
}
