/*
 * Relays download callbacks for one music row into that row's views. Progress goes to the playing
 * indicator, and stop() swaps the download button and selected marker for that indicator.
 * prepare() and release() pass a position to the row's adapter through select(). Each view is
 * null-checked before use.
 */
package app.draft.media;

import android.view.View;

import app.recorder.ui.AbstractEditor;

public class DownloadProgressListener extends AbstractEditor {
    public final MusicPickerFragment.MusicListAdapter.MusicViewHolder holder;

    public DownloadProgressListener(MusicPickerFragment.MusicListAdapter.MusicViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Shows the download progress on the holder's indicator.
     *
     * @param progress    downloaded amount
     * @param total       total amount
     */
    @Override
    public void setRange(int progress, int total) {
        if (holder.playingIndicator != null) {
            // The float cast keeps the fraction from truncating: 30 of 120 gives 0.25 rather than
            // 0, and a total of 0 gives Infinity or NaN instead of throwing.
            holder.playingIndicator.setProgress(progress / ((float) total));
        }
    }

    @Override
    public void stop() {
        if (holder.playingIndicator != null) {
            holder.playingIndicator.setVisibility(View.VISIBLE);
        }
        if (holder.downloadButton != null) {
            holder.downloadButton.setVisibility(View.GONE);
        }
        if (holder.selectedIndicator != null) {
            holder.selectedIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void prepare() {
        int pos = MusicPickerFragment.MusicListAdapter.MusicViewHolder.submitPositionTask(holder);
        holder.adapter.select(pos);
    }

    @Override
    public void release() {
        MusicPickerFragment.MusicListAdapter.MusicViewHolder hold = holder;
        hold.adapter.select(hold.getPosition());
    }
}
