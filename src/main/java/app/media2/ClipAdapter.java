/*
 * Backs a RecyclerView of picked clips with a list of MediaInfo guarded by one lock object, and
 * every method here touches that list only while holding the lock. Whole-list notifications are
 * sent after the lock is released. ClipViewHolder fills each row with a Glide thumbnail, a
 * duration label and a delete button, and wires the thumbnail and the delete button to
 * ClipPlayListener and ClipDeleteListener. enlargeHolder scales a row to 1.2, swapItems exchanges
 * two rows and then puts the first holder back to 1.0, and resetScale restores 1.0 directly.
 */
package app.media2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;

import app.sticker.MediaInfo;
import app.util.GlStringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Adapter for the picked clips: keeps a synchronized list of MediaInfo items, and each row shows
// a thumbnail, a duration label and a delete button.
public class ClipAdapter extends RecyclerView.Adapter
{
    // listener handed to the thumbnail and delete click handlers
    public ClipListener listener;
    public Context context; // context used for loading thumbnails
    public Object lock;
    public List<MediaInfo> items;

    public ClipAdapter(final Context context) {
        this.items = new ArrayList<>();
        this.lock = new Object();
        this.context = context;
    }

    /**
     * Appends the clip at the end, duplicates included, then redraws the whole list; the first two
     * parameters are not read.
     */
    public void addItem(double shouldExtractFrame, char s, final MediaInfo mediaInfo) {
        synchronized (this.lock) {
            this.items.add(mediaInfo);
        }
        this.notifyDataSetChanged();
    }

    public void enlargeHolder(final RecyclerView.ViewHolder x) {
        x.itemView.setScaleX(1.2f);
        x.itemView.setScaleY(1.2f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final View inflate = GlStringUtil.inflate(viewGroup, R.layout.record_em_qd_rjinf_unhpjw_xjqjhy_nyjr, viewGroup, false);
        return new ClipViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder x, final int index) {
        synchronized (this.lock) {
            MediaInfo item = null;
            // A position outside the list binds null, which blanks the row instead of throwing.
            if (index >= 0 && index < this.items.size()) {
                item = this.items.get(index);
            }
            ((ClipViewHolder)x).bind(item);
        }
    }

    /**
     * Each clip is unmarked before the list is emptied, so the MediaInfo objects leave the list
     * with selected set to false.
     */
    public void clearItems(final String s, final char c) {
        synchronized (this.lock) {
            for (int i = 0; i < this.items.size(); i++) {
                this.items.get(i).selected = false;
            }
            this.items.clear();
        }
        this.notifyDataSetChanged();
    }

    public void removeHolder(final double n, final char c, final float n2, final RecyclerView.ViewHolder x) {
        synchronized (this.lock) {
            // Uses the holder's current adapter position; NO_POSITION (-1) or an index past the
            // end fails the bounds check and nothing is removed or notified.
            final int c2 = x.getAdapterPosition();
            if (c2 >= 0 && c2 < this.items.size()) {
                this.items.remove(c2);
                // This single-row notification is sent while the lock is still held, unlike the
                // whole-list notifications elsewhere in the class.
                notifyItemRemoved(c2);
            }
        }
    }

    public void removeItem(final float n, final MediaInfo mediaInfo) {
        synchronized (this.lock) {
            // Removes the first element equal to mediaInfo; a clip that is not in the list leaves
            // it unchanged, but the list is still redrawn.
            this.items.remove(mediaInfo);
        }
        this.notifyDataSetChanged();
    }

    public void resetScale(final double n, final double n2, final double n3, final RecyclerView.ViewHolder x) {
        x.itemView.setScaleX(1.0f);
        x.itemView.setScaleY(1.0f);
    }

    @Override
    public int getItemCount() {
        synchronized (this.lock) {
            if (this.items != null) {
                return this.items.size();
            }
            return 0;
        }
    }

    public void swapItems(final float n, final RecyclerView.ViewHolder x, final RecyclerView.ViewHolder x2) {
        synchronized (this.lock) {
            // Only the entries at these two positions trade places, so for positions 1 and 3 the
            // entry at 2 stays where it is.
            final int c = x.getAdapterPosition();
            final int c2 = x2.getAdapterPosition();
            if (c >= 0 && c2 >= 0 && c < this.items.size() && c2 < this.items.size()) {
                Collections.swap(this.items, c, c2);
                this.notifyItemMoved(c, c2);
            }
            // The first holder's scale is reset even when the bounds check skips the swap;
            // resetScale ignores the three numbers.
            resetScale(614.0, 638.0, 662.0, x);
        }
    }

    // type of the listener set on the adapter
    public interface ClipListener
    {
    }

    class ClipViewHolder extends RecyclerView.ViewHolder
    {
        public TextView durationText; // "mm:ss" length label, shown only for items with a duration
        public ImageView thumbnail;   // thumbnail of the clip
        public ImageView deleteButton; // removes the clip from the list
        public MediaInfo item; // the bound clip; null when no clip is bound

        public ClipViewHolder(final View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.record_em_nrlAnjb);
            this.durationText = (TextView) view.findViewById(R.id.record_em_izwfyntsYcyAnjb);
            this.deleteButton = (ImageView) view.findViewById(R.id.record_em_hqtxjNrlAnjb);
            final ImageView imageView = (ImageView) view.findViewById(R.id.record_em_hwtuNrlAnjb);
            // Both listeners keep this holder and read its item when clicked, so they act on
            // whichever clip is bound at that moment.
            this.thumbnail.setOnClickListener(new ClipPlayListener(this, ClipAdapter.this));
            this.deleteButton.setOnClickListener(new ClipDeleteListener(this, ClipAdapter.this));
            this.item = null;
        }

        // Populate this row from a MediaInfo (null clears the row).
        public void bind(final MediaInfo item) {
            this.item = item;
            if (item != null) {
                // The thumbnail is loaded from whatever getTitle returns.
                Glide.with(ClipAdapter.this.context).load(item.getTitle()).into(this.thumbnail);
                this.deleteButton.setVisibility(View.VISIBLE);
                // Only clips with enabled set get a duration label; for the others the label is
                // INVISIBLE, so it still takes its space in the layout.
                if (item.enabled) {
                    this.durationText.setVisibility(View.VISIBLE);
                    // startTime is the base length; when visible is set it is trimmed. An endTime
                    // of -1 subtracts only lastUpdate, so 90000 minus 10000 gives 80000, while an
                    // endTime of 50000 gives 50000 - 10000 = 40000.
                    long trackLength = item.startTime;
                    //get edited length
                    if (item.visible) {
                        if (item.endTime == -1) {
                            trackLength -= item.lastUpdate;
                        }
                        else {
                            trackLength = item.endTime - item.lastUpdate;
                        }
                    }
                    // format the length in seconds as an mm:ss label ("00:01" for a sub-second clip)
                    final float n = trackLength / 1000.0f;
                    // For 80000 ms, n is 80.0, the seconds n2 are 20 and the minutes n3 are 1,
                    // which yields "01:20".
                    final int n2 = (int)n % 60;
                    final int n3 = (int)(n / 60.0f);
                    String s = null;
                    // A length under one second rounds down to 0 minutes and 0 seconds, so it is
                    // shown as 00:01 rather than 00:00.
                    if (n3 == 0 && n2 == 0) {
                        s = "00:01";
                    }
                    else if (n3 < 10) {
                        // Minutes 0 to 9 get a leading zero; from 10 up they are printed as they
                        // are, so 125 minutes shows as "125:00".
                        s = String.format("0%d:%02d", n3, n2);
                    }
                    else {
                        s = String.format("%d:%02d", n3, n2);
                    }
                    this.durationText.setText(s);
                }
                else {
                    this.durationText.setVisibility(View.INVISIBLE);
                }
            }
            else {
                // no clip bound: clear the thumbnail and hide the label and delete button
                this.thumbnail.setImageBitmap(null);
                this.durationText.setVisibility(View.INVISIBLE);
                this.deleteButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
