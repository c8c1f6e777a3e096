/*
 * Connects download progress for one row to its ItemHolder. prepare and release rebind that row
 * through the owner adapter. setRange and stop make the status view visible, and setRange also
 * fills the progress bar.
 */
package app.media2;

import android.view.View;

import app.recorder.ui.AbstractEditor;

public class ProgressCallback extends AbstractEditor {

    public final MediaListAdapter.ItemHolder holder;

    public ProgressCallback(MediaListAdapter.ItemHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void prepare() {
        holder.owner.notifyItemChanged(holder.getAdapterPosition());
    }

    @Override
    public void setRange(int finished, int total) {
        if (holder.statusView.getVisibility() == View.GONE) {
            holder.statusView.setVisibility(View.VISIBLE);
        }
        // The division is done in float, so 30 of 120 shows 0.25, and a total of 0 gives Infinity
        // or NaN instead of throwing.
        holder.progressView.setProgress((float) finished / total);
    }

    @Override
    public void stop() {
        if (holder.statusView.getVisibility() == View.GONE) {
            holder.statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void release() {
        holder.owner.notifyItemChanged(holder.getAdapterPosition());
    }

}
