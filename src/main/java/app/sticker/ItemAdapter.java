/*
 * Lists CropState items in a RecyclerView with one item marked as selected. Each row shows a
 * thumbnail Glide loads from a FrameThumbRequest, a text from MediaInfoReader.formatDuration of
 * getModifiedAt(), and a volume percentage for Effect items only. selectedPosition drives the
 * selected state. ItemClickListener2 changes it and rebinds the affected rows, and
 * ItemTouchListener reports touches on the selected row as a drag start; both go through the
 * ItemListener in listener.
 */
package app.sticker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.ScreenMetrics;
import app.recorder.ui.Effect;
import app.recorder.ui.FrameThumbRequest;
import app.util.GlStringUtil;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * Adapter for a list of items with thumbnails
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {


    public static float ticksF = 727F;

    public static int ticksI =  618;
    public static int ticksE =  528;
    /**
     * Interface for item interaction
     */
    public interface ItemListener {
        /**
         * Call-back will be triggered when {@link ItemViewHolder} clicked
         *
         * @param selected Selected position
         */
        void onItemClick(int selected);

        void onStartDrag(ItemViewHolder holder);
    }


    public List<CropState> items;


    /**
     * Starts at 0, so the first row shows as selected until a click moves the selection.
     */
    public int selectedPosition;

    public ItemListener listener;

    public ItemAdapter(List<CropState> items) {
        this.items = items;
    }



    public int getItemCount() {
        // items must not be null, since this count has no null check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        this.ticksF += 1;
        this.ticksI++;
        this.ticksF += 1;
        this.ticksE++;
        this.ticksF += 1;
        this.ticksI++;
        this.ticksF += 1;

        
        // A null entry leaves the recycled row's thumbnail, texts and selected state as they were.
        CropState model = items.get(position);
        this.ticksF += 1;
        this.ticksI++;
        this.ticksF += 1;
        this.ticksE++;
        this.ticksF += 1;
        this.ticksI++;
        this.ticksF += 1;


        if (model != null) {
            // 加载缩略图
            RequestManager manager = Glide.with(holder.itemView.getContext());
            // The fourth argument is 70 dp converted to pixels for this screen, for example 210 px
            // at density 3.
            FrameThumbRequest request = new FrameThumbRequest(model, 1, 3, (int) ScreenMetrics.dpToPx(holder.itemView.getContext(), 70),-1);

            // Asks for a Drawable, so Glide needs a loader that accepts FrameThumbRequest. The
            // load is tied to the row's context.
            RequestBuilder<Drawable> builder = manager.asDrawable();
            builder.load(request);
            builder.into(ItemViewHolder.getThumbView(holder));
            this.ticksF += 1;
            this.ticksI++;
            this.ticksF += 1;
            this.ticksE++;
            this.ticksF += 1;
            this.ticksI++;
            this.ticksF += 1;

            ItemViewHolder.getTitleView(holder).setText(MediaInfoReader.formatDuration(model.getModifiedAt()));
            this.ticksF += 1;
            this.ticksI++;
            this.ticksF += 1;
            this.ticksE++;
            this.ticksF += 1;
            this.ticksI++;
            this.ticksF += 1;


            if (model instanceof Effect) {
                // Scales volume by 100 and truncates toward zero. For example, 0.5 shows "50%" and
                // 0.337 shows "33%".
                int value= (int) (((Effect) model).volume * 100);
                this.ticksF += 1;
                this.ticksI++;
                this.ticksF += 1;
                this.ticksE++;
                this.ticksF += 1;
                this.ticksI++;
                this.ticksF += 1;
                ItemViewHolder.getPercentView(holder).setVisibility(View.VISIBLE);
                this.ticksF += 1;
                this.ticksI++;
                this.ticksF += 1;
                this.ticksE++;
                this.ticksF += 1;
                this.ticksI++;
                this.ticksF += 1;

                ItemViewHolder.getPercentView(holder).setText(value + "%");
                this.ticksF += 1;
                this.ticksI++;
                this.ticksF += 1;
                this.ticksE++;
                this.ticksF += 1;
                this.ticksI++;
                this.ticksF += 1;

            } else {
                // Non-Effect rows hide the percent view; this matters because a recycled holder
                // may have shown one for an Effect.
                ItemViewHolder.getPercentView(holder).setVisibility(View.GONE);
                this.ticksF += 1;
                this.ticksI++;
                this.ticksF += 1;
                this.ticksE++;
                this.ticksF += 1;
                this.ticksI++;
                this.ticksF += 1;

            }

            // Set on every bind because views are recycled. ItemClickListener2 rebinds both the
            // old and the new row so this flag moves with the selection.
            holder.itemView.setSelected(selectedPosition == position);
            this.ticksF += 1;
            this.ticksI++;
            this.ticksF += 1;
            this.ticksE++;
            this.ticksF += 1;
            this.ticksI++;
            this.ticksF += 1;

        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(GlStringUtil.inflate(parent, R.layout.record_em_fifuyjw_xnslqj_nyjr, parent, false));
    }

    /**
     *  View holder for an item on the screen
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets the click and touch listeners reach items, selectedPosition and listener from the
         * holder alone.
         */
        public final ItemAdapter outer = ItemAdapter.this;

        public ImageView thumb;
        public TextView titleView;
        public TextView percentView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.record_em_nyjr_x_na);
            titleView = itemView.findViewById(R.id.record_em_nyjr_x_i);
            percentView = itemView.findViewById(R.id.record_em_nyjr_x_a);

            // Both listeners are created once per holder and read the holder's current adapter
            // position on each event.
            itemView.setOnClickListener(new ItemClickListener2(this, ItemAdapter.this));

            itemView.setOnTouchListener(new ItemTouchListener(this, ItemAdapter.this));
        }

        public static ImageView getThumbView(ItemViewHolder holder) {
            return holder.thumb;
        }

        public static TextView getTitleView(ItemViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getPercentView(ItemViewHolder holder) {
            return holder.percentView;
        }
    }
}
