/*
 * Adapts AbstractEditor callbacks to one GifListAdapter row. Progress becomes a percentage on the
 * row's ProgressBar, stop swaps the overlay for the progress bar, and release or prepare ask the
 * adapter to rebind the row.
 */
package app.sticker;

import android.view.View;

import app.recorder.ui.AbstractEditor;

public class DownloadCallback extends AbstractEditor {

    public final GifListAdapter.GifViewHolder holder;

    public DownloadCallback(GifListAdapter.GifViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void setRange(int index,int total) {
        // Gives the percent of index over total. For example, index 3 of 12 gives 0.25, so 25. A
        // total of 0 with index 0 gives NaN, which casts to 0.
        GifListAdapter.GifViewHolder.getProgress(holder).setProgress((int) (100 * (index / (float) total)));
    }

    @Override
    public void release() {
        holder.outer.notifyItemChanged(holder.getAdapterPosition());
    }

    @Override
    public void stop() {
        if (GifListAdapter.GifViewHolder.getProgress(holder).getVisibility() == View.GONE) {
            GifListAdapter.GifViewHolder.getProgress(holder).setVisibility(View.VISIBLE);
            GifListAdapter.GifViewHolder.getOverlay(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public void prepare() {
        // startSave queues the database save and returns the position it read, so the same row is
        // rebound.
        holder.outer.notifyItemChanged(GifListAdapter.GifViewHolder.startSave(holder));
    }
}
