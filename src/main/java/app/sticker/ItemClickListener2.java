/*
 * Moves the adapter's selection to the tapped row, rebinds the old and new rows, and tells the
 * ItemListener. Tapping the already selected row, or a row without a position, does nothing.
 */
package app.sticker;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener {
    public final ItemAdapter.ItemViewHolder holder;

    public ItemClickListener2(ItemAdapter.ItemViewHolder holder, ItemAdapter adapter){
        this.holder = holder;

    }
    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < holder.outer.items.size() && position != holder.outer.selectedPosition) {
            int previous = holder.outer.selectedPosition;
            holder.outer.selectedPosition = position;
            // Both rows are notified so the old one drops its selected state and the new one gains
            // it. For example, moving from 2 to 5 rebinds rows 2 and 5.
            holder.outer.notifyItemChanged(previous);
            holder.outer.notifyItemChanged(holder.outer.selectedPosition);

            // 触发选择回调
            if (holder.outer.listener != null) {
                holder.outer.listener.onItemClick(position);
            }
        }
    }
}
