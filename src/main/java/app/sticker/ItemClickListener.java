/*
 * Passes a click on a material row to the adapter's listener, together with the bean at the
 * holder's position as read at click time.
 */
package app.sticker;

import android.view.View;

import com.prirara.newvideo.creator.material.bean.BaseBean;

import java.util.List;

public class ItemClickListener implements View.OnClickListener {

    public final MaterialAdapter.MaterialViewHolder holder;

    private final MaterialAdapter outer;

    public ItemClickListener(MaterialAdapter.MaterialViewHolder holder, MaterialAdapter outer) {

        this.holder = holder;
        this.outer = outer;

    }

    @Override
    public void onClick(View view) {

        // A holder no longer bound gives a negative position, which the bounds check below turns
        // into a no-op.
        int position = holder.getAdapterPosition();

        if (outer.listener != null) {

            List items = outer.items;
            if (items != null && position >= 0 && position < items.size())
                outer.listener.onBeanClick((BaseBean) outer.items.get(position));

        }

    }

}
