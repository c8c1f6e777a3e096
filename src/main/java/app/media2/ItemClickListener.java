/*
 * Handles taps on a MediaListAdapter row thumbnail and drives the single selection through the
 * holder's owner adapter. Row 0 clears the selection. Other rows are ignored while canPlay is
 * true, start a download when the clip is not cached, and otherwise become the highlighted
 * selection reported to the listener.
 */
package app.media2;

import android.view.View;

import app.recorder.ui.AudioClip;

public class ItemClickListener implements View.OnClickListener {

    public final MediaListAdapter.ItemHolder holder;

    public ItemClickListener(MediaListAdapter.ItemHolder holder, MediaListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int itemPosition = holder.getAdapterPosition();
        // getAdapterPosition returns -1 (NO_POSITION) when the holder has no current position;
        // such taps are dropped.
        if (itemPosition < 0)
            return;
        AudioClip vo = holder.owner.items.get(itemPosition);
        if (vo == null)
            return;

        // 第一项无音乐
        if (itemPosition == 0) {
            holder.owner.resetSelection(1082.0, 'b');

            // 清除选择
            if (holder.owner.listener != null) {
                holder.owner.listener.onClearSelection();
            }
            return;
        }
        if (holder.owner.itemCache.canPlay("m_oading2", "m_cDownl1", "m_isMusi0", vo)) {
            return;
        }

        if (!holder.owner.itemCache.isMusicCached(877.0F,
                "m_isMusi0", vo)) {
            holder.owner.itemCache.downloadMusic(vo, holder.progressListener, holder.owner.context);
            return;
        }

        // Tapping the row that is already selected does nothing, so the listener is not told
        // twice.
        if (holder.owner.selectedIndex == itemPosition) {
            return;
        }

        // Recolour the previous holder before swapping, so only one title stays highlighted.
        if (holder.owner.selectedHolder != null) {
            holder.owner.selectedHolder.titleView.setTextColor(-1);
        }

        holder.owner.selectedIndex = itemPosition;
        holder.owner.selectedHolder = holder;
        holder.titleView.setTextColor(-13463297);

        if (holder.owner.listener != null) {
            holder.owner.listener.onItemSelected(itemPosition, holder.owner.items.get(itemPosition));
        }

    }

}
