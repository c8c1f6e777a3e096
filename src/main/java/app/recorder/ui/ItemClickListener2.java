/*
 * Click handler for one filter row: it moves the adapter's selection to the clicked row and
 * reports the chosen filter.
 */
package app.recorder.ui;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener {
    private final FilterAdapter adapter;
    public final FilterAdapter.FilterViewHolder holder;

    public ItemClickListener2(FilterAdapter.FilterViewHolder holder, FilterAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // Skips clicks on the row already selected and on positions outside the list, including
        // NO_POSITION (-1), which getAdapterPosition returns while the holder is unbound or
        // waiting for layout.
        if (position != this.adapter.selectedPosition && position >= 0 && position < this.adapter.items.size()) {
            FilterAdapter filterAdapter = this.adapter;
            int oldPosition = filterAdapter.selectedPosition;
            // selectedPosition changes before notifyItemChanged is called with the old index and
            // then the new one. The listener fires after both calls.
            filterAdapter.selectedPosition = position;
            filterAdapter.notifyItemChanged(oldPosition);
            filterAdapter = this.adapter;
            filterAdapter.notifyItemChanged(filterAdapter.selectedPosition);
            if (this.adapter.selectListener != null) {
                // For example, with row 2 selected, a click on row 5 redraws rows 2 and 5 and
                // reports filter 5.
                this.adapter.selectListener.onFilterSelected(this.adapter.items.get(position));
            }
        }
    }
}
