/*
 * Click handler for one thumbnail row that passes the row's current item and position to the
 * owning Timing's listener through openSinglePanel.
 */
package app.media;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final Timing.ThumbnailHolder holder;
    public final Timing owner;

    public ItemClickListener(Timing.ThumbnailHolder holder,
                          Timing timing) {
        this.holder = holder;
        this.owner = timing;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, and out-of-range values are ignored.
        int pos = holder.getPosition();
        if (owner.listener != null && pos >= 0 && pos < owner.items.size()) {
            owner.listener.openSinglePanel(owner.items.get(pos), pos);
        }
    }
}
