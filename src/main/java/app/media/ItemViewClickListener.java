package app.media;

import android.view.View;

/**
 * Tap on a folder row: hands the folder bound to the row to the adapter's listener. With no
 * listener set, the tap does nothing.
 */
public class ItemViewClickListener implements View.OnClickListener {
    public final MaterialListAdapter.ItemViewHolder holder;
    public final MaterialListAdapter adapter;

    public ItemViewClickListener(MaterialListAdapter.ItemViewHolder holder, MaterialListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(holder.item);
        }
    }
}
