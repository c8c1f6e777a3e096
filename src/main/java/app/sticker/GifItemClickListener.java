/*
 * Forwards a tap on a GIF row to the adapter's OnGifSelectedListener, passing the row's GIFBean
 * and its DownloadCallback. It first checks the listener, the list and the position.
 */
package app.sticker;

import android.view.View;

public class GifItemClickListener implements View.OnClickListener {
    public final GifListAdapter.GifViewHolder holder;

    public GifItemClickListener(GifListAdapter.GifViewHolder holder, GifListAdapter adapter){
        this.holder = holder;

    }
    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition is -1 while the row has no position. The bounds test also rejects
        // positions past the end of a list that has shrunk.
        if (holder.outer.clickListener != null && holder.outer.gifList != null && position >= 0 && position < holder.outer.gifList.size()) {
            holder.outer.clickListener.onGifClick(holder.outer.gifList.get(position), GifListAdapter.GifViewHolder.getCallback(holder));
        }
    }
}
