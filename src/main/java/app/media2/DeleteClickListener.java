/*
 * Forwards a click on a row's delete button to the adapter's item listener, passing whatever item
 * the row is bound to at that moment, which may be null.
 */
package app.media2;

import android.view.View;

/**
 * item内删除按钮点击事件
 */
public class DeleteClickListener implements View.OnClickListener {

    public final EffectListAdapter.EffectViewHolder holder;
    public final  EffectListAdapter adapter;
    public DeleteClickListener(EffectListAdapter.EffectViewHolder holder,EffectListAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        EffectListAdapter.EffectViewHolder vh = holder;
        // The listener is read at click time, so one set after the row was built still applies.
        EffectListAdapter.OnItemActionListener l = adapter.listener;
        if(l!=null){
            l.onItemClick(vh.item);
        }
    }

}
