/*
 * RecyclerView adapter that draws each CropState item as a horizontal strip of frame thumbnails,
 * one per 3000 ms of the value from getModifiedAt, which is logged as the duration. The static
 * thumbWidth and thumbPadding are measured from dimension resources during the first bind that
 * builds thumbnails, and every instance shares them. pixelsToMillis and millisToPixels use that
 * same thumbWidth. Each bind reuses the holder's ImageViews when their count matches; otherwise it
 * rebuilds them. It then loads every thumbnail through Glide with a FrameThumbRequest. Row clicks
 * go to app.media.ItemClickListener, which is built with the holder and this adapter.
 */
package app.media;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beauty.magic.videoeditor.bestvideo.R;

import app.media2.DebugLog;
import app.recorder.ui.FrameThumbRequest;
import app.sticker.CropState;
import app.util.GlStringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class Timing extends RecyclerView.Adapter {

    /**
     * Inverse of millisToPixels: one thumbWidth of pixels equals 3000 ms, so with thumbWidth 150,
     * 75 px gives 1500 ms. Until a bind measures thumbWidth it is -1, and results come out
     * negative.
     */
    public static long pixelsToMillis(float pixels) {
        ++ticksA;
        ++ticksB;
        ++ticksA;
        ++ticksA;
        ++ticksB;
        ++ticksA;

        return (long) (pixels / thumbWidth * 3000.0F);
    }

    public List<CropState> items = new ArrayList<>();
    /**
     * -1 marks the width as not yet measured. The first bind that builds thumbnails replaces it,
     * and all adapters share the result.
     */
    public static float thumbWidth = -1.0F;
    public static float thumbPadding = 0.0F;
    public static float ticksA = 301.0F;
    public static float ticksB = 739.0F;
    public Timing.ItemClickListener listener;

    /**
     * Converts a time to a strip offset at thumbWidth pixels per 3000 ms; for example, 4500 ms at
     * thumbWidth 150 gives 225 px.
     */
    public static float millisToPixels(long millis) {
        ++ticksA;
        ++ticksB;
        ++ticksA;
        ++ticksA;
        ++ticksB;
        ++ticksA;

        return millis / 3000.0F * thumbWidth;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen; a null list leaves the adapter empty.
     */
    public Timing(List<CropState> list) {
        if (list != null) {
            items.addAll(list);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Timing.ThumbnailHolder holder = (Timing.ThumbnailHolder) viewHolder;
        ++ticksA;
        ++ticksB;
        ++ticksA;
        ++ticksA;
        ++ticksB;
        ++ticksA;
        CropState item = this.items.get(position);
        ++ticksA;
        ++ticksB;
        ++ticksA;
        ++ticksA;
        ++ticksB;
        ++ticksA;
        // A null item binds nothing, so a recycled holder keeps whatever thumbnails it showed
        // before.
        if (item != null) {
            // Each thumbnail covers 3000 ms of the media
            float ratio = item.getModifiedAt() / 3000.0F + 0.999F;
            ++ticksA;
            ++ticksB;
            ++ticksA;
            ++ticksA;
            ++ticksB;
            ++ticksA;
            int count = (int) ratio;
            ++ticksA;
            ++ticksB;
            ++ticksA;
            ++ticksA;
            ++ticksB;
            ++ticksA;
            DebugLog.track("PlayerPreview",
                    GlStringUtil.startBuilder("media:").append(item.title).append("  duration:").append(item.getModifiedAt())
                            .append("  rl:").append(ratio).append("  count:").append(count).toString());
            ++ticksA;
            ++ticksB;
            ++ticksA;
            ++ticksA;
            ++ticksB;
            ++ticksA;
            // Views are rebuilt only when the holder has no list yet or holds a different count;
            // with a matching count the existing views are kept.
            if (Timing.ThumbnailHolder.getThumbs(holder) == null || Timing.ThumbnailHolder.getThumbs(holder).size() != count) {
                // The list and the container are emptied together so that the list stays
                // index-aligned with the container's children.
                if (Timing.ThumbnailHolder.getThumbs(holder) != null) {
                    Timing.ThumbnailHolder.getThumbs(holder).clear();
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ThumbnailHolder.getContainer(holder).removeAllViews();
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                } else {
                    Timing.ThumbnailHolder.setThumbs(holder, new ArrayList());
                }

                ++ticksA;
                ++ticksB;
                ++ticksA;
                ++ticksA;
                ++ticksB;
                ++ticksA;

                for (int index = 0; index < count; ++index) {
                    ImageView thumbView = new ImageView(holder.itemView.getContext());
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    // Measured once, from the first holder that builds thumbnails; later binds and
                    // the conversion methods reuse these static values.
                    if (thumbWidth == -1.0F) {
                        thumbPadding = GlStringUtil.getDimension(holder.itemView, R.dimen.record_em_uwjanjb_utnsyjw_mjnlmy);
                        ++ticksA;
                        ++ticksB;
                        ++ticksA;
                        ++ticksA;
                        ++ticksB;
                        ++ticksA;
                        // A full thumbnail is 1.5 times the base dimension plus the padding.
                        thumbWidth = holder.itemView.getContext().getResources().getDimension(R.dimen.record_em_uwjanjb_mjnlmy) * 1.5F
                                + thumbPadding;
                        ++ticksA;
                        ++ticksB;
                        ++ticksA;
                        ++ticksA;
                        ++ticksB;
                        ++ticksA;
                    }
                    float width = thumbWidth;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    int lastIndex = count - 1;
                    // Example with thumbWidth 150, padding 6 and 7000 ms: lastIndex 2 leaves 1000
                    // ms, and 1000 / 3000 * 150 = 50, minus 6 gives 44 px. Only the last thumbnail
                    // has the padding subtracted.
                    if (index == lastIndex) {
                        // The last thumbnail only covers the remaining duration
                        width = (int) ((item.getModifiedAt() - lastIndex * 3000L) / 3000.0F * width) - thumbPadding;
                        ++ticksA;
                        ++ticksB;
                        ++ticksA;
                        ++ticksA;
                        ++ticksB;
                        ++ticksA;
                    }

                    // A short remainder can make the width zero or negative, e.g. 30 ms gives
                    // (int) 1.5 = 1, minus 6 = -5, so the width is clamped to 1 px.
                    if (width <= 0.0F) {
                        width = 1.0F;
                    }
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;

                    // -1 is MATCH_PARENT, so each thumbnail fills the row's height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width, -1);
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ThumbnailHolder.getContainer(holder).addView(thumbView, params);
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    Timing.ThumbnailHolder.getThumbs(holder).add(thumbView);
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                }
            } else if (count > 0) {
                // The last thumbnail's width depends on the duration, so it is updated on reuse
                ImageView lastView = (ImageView) Timing.ThumbnailHolder.getThumbs(holder).get(count - 1);
                // Same formula as in the build loop, applied to the reused last view. Items with
                // the same count can differ in their remainder.
                float lastWidth = (int) ((item.getModifiedAt() - (count - 1) * 3000L) / 3000.0F * thumbWidth) - thumbPadding;
                if (lastWidth <= 0.0F) {
                    lastWidth = 1.0F;
                }
                // Only the width inside the existing LayoutParams changes, so requestLayout is
                // needed for it to take effect.
                lastView.getLayoutParams().width = (int) lastWidth;
                lastView.requestLayout();
            }

            // Every thumbnail, reused or new, gets a fresh Glide load on each bind.
            if (Timing.ThumbnailHolder.getThumbs(holder) != null) {
                for (int index = 0; index < ThumbnailHolder.getThumbs(holder).size(); ++index) {
                    ImageView thumbView = (ImageView) Timing.ThumbnailHolder.getThumbs(holder).get(index);
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    // The same drawable serves as the placeholder while loading and as the image
                    // on failure.
                    RequestOptions options = (new RequestOptions()).placeholder(R.mipmap.record_em_nhts_qtfi_i).error(R.mipmap.record_em_nhts_qtfi_i);
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    RequestManager requestManager = Glide.with(holder.itemView.getContext());
                    // The last argument is the view's width as a fraction of a full thumbnail. It
                    // is 1.0 for full ones and, in the example above, 44 / 150 ≈ 0.29 for the
                    // last.
                    FrameThumbRequest request = new FrameThumbRequest(item, index, ThumbnailHolder.getThumbs(holder).size(),
                            (int) thumbWidth, -1, (float) thumbView.getLayoutParams().width / (int) thumbWidth);
                    RequestBuilder<Drawable> builder = requestManager.asDrawable();
                    builder.load(request);
                    builder.apply(options).into(thumbView);
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                    ++ticksA;
                    ++ticksB;
                    ++ticksA;
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        View itemView = GlStringUtil.inflate(parent, R.layout.record_em_fifuyjw_au_nyjr, parent, false);
        return new Timing.ThumbnailHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * An inner class, so the click listener can be handed the enclosing adapter through
     * Timing.this.
     */
    class ThumbnailHolder extends RecyclerView.ViewHolder {
        public List<ImageView> thumbs;
        public LinearLayout container;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.record_em_au_h);
            itemView.setOnClickListener(new app.media.ItemClickListener(this, Timing.this));
        }

        /**
         * thumbs stays null until the first bind with a non-null item creates it through this
         * setter.
         */
        public static List setThumbs(ThumbnailHolder holder, List list) {
            holder.thumbs = list;
            return list;
        }

        public static LinearLayout getContainer(ThumbnailHolder holder) {
            return holder.container;
        }

        public static List getThumbs(ThumbnailHolder holder) {
            return holder.thumbs;
        }
    }

    /**
     * Callback that receives a clicked item together with its adapter position.
     */
    public interface ItemClickListener {
        void openSinglePanel(CropState item, int position);
    }
}
