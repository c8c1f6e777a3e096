/*
 * Handles a tap on a crop-ratio row. It reports a ratio to the listener held by the holder's outer
 * adapter. It then moves that adapter's selectedIndex to the tapped position and refreshes the old
 * and new rows, so both redraw their selection state.
 */
package app.draft.media;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_HwtuFifuyjw;

public class CropItemClickListener implements View.OnClickListener {
    public final Recorder_em_HwtuFifuyjw.CropViewHolder holder;

    /**
     * The adapter argument is not kept; every adapter field is reached through holder.outer
     * instead.
     */
    public CropItemClickListener(Recorder_em_HwtuFifuyjw.CropViewHolder holder, Recorder_em_HwtuFifuyjw adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // If the position is negative, is one past the ratios array, or the listener is null, the
        // tap does nothing at all, and the selection does not change either.
        if (position >= 0 && position < holder.outer.ratios.length && holder.outer.listener != null) {
            // Position 0 reports -1.0f without reading its ratios entry.
            if (position == 0) {
                holder.outer.listener.onRatioChanged(-1.0f);
            } else {
                Recorder_em_HwtuFifuyjw.CROP crop = holder.outer.ratios[position];
                // Any other position reports width ratio divided by height ratio, e.g. 4 and 3
                // report 1.333.
                holder.outer.listener.onRatioChanged(Recorder_em_HwtuFifuyjw.CROP.getWidthRatio(crop) / Recorder_em_HwtuFifuyjw.CROP.getHeightRatio(holder.outer.ratios[position]));
            }
            // The old index is read before being overwritten so notifyItemChanged runs for both the
            // old and the new position.
            int previous = holder.outer.selectedIndex;
            holder.outer.selectedIndex = position;
            holder.outer.notifyItemChanged(previous);
            holder.outer.notifyItemChanged(position);
        }
    }
}
