/*
 * Reports a touch on the currently selected row to the ItemListener as a drag start, without
 * consuming the event.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;

public class ItemTouchListener implements View.OnTouchListener {

    public final ItemAdapter.ItemViewHolder holder;

    public ItemTouchListener(ItemAdapter.ItemViewHolder holder, ItemAdapter adapter){
        this.holder = holder;

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int position = holder.getAdapterPosition();
        // Fires for every touch event, not only the first down, so one gesture can call
        // onStartDrag several times.
        if (position == holder.outer.selectedPosition) {
            if (holder.outer.listener != null) {
                holder.outer.listener.onStartDrag(holder);
            }
        }

        // Returning false leaves the event to the view, so ItemClickListener2 still receives the
        // click.
        return false;
    }
}
