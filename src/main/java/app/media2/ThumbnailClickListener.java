/*
 * Toggles selection for a row when its thumbnail is tapped. The adapter's listener decides through
 * onItemCheck with the row's bound item, and its answer sets the overlay at once without a rebind.
 */
package app.media2;

import android.view.View;

/**
 * 点击素材item 选中以及取消选中
 */
public class ThumbnailClickListener implements View.OnClickListener {
    public final EffectListAdapter.EffectViewHolder holder;
    public final EffectListAdapter adapter;
    public ThumbnailClickListener(EffectListAdapter.EffectViewHolder holder, EffectListAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        EffectListAdapter.EffectViewHolder vh = holder;
        EffectListAdapter.OnItemActionListener l = adapter.listener;
        // With no listener set, the tap is ignored and the overlay is left as it was.
        if(l!=null){
            if (l.onItemCheck(vh.item)) {
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                holder.selectedView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
