/*
 * Saves one GIF list entry as a GIFEntity through the database DAO. startSave runs it on
 * TaskExecutor's executor with the position captured when the save began.
 */
package app.sticker;

import com.prirara.newvideo.creator.material.bean.gif.GIFBean;
import com.prirara.newvideo.creator.material.bean.gif.GIFEntity;

public class SaveGifRunnable implements Runnable {

    public final GifListAdapter.GifViewHolder holder;
    public final int position;

    public SaveGifRunnable(GifListAdapter.GifViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        // Rechecks the position against the list as it is now, since the list may have changed
        // after startSave.
        if (holder.outer.gifList != null && position >= 0 && position < holder.outer.gifList.size()) {
            GIFBean model = holder.outer.gifList.get(position);
            if(model != null) {
                try {
                    GIFEntity entity = new GIFEntity();
                    entity.uid = model.getUniqid();
                    entity.icon = model.getIconFileName();
                    // A null gifFilter throws here. That exception, like any database error, is
                    // only printed, so nothing is saved and the caller is not told.
                    entity.path = holder.outer.gifFilter.formatLabel(1f, 1, model);
                    entity.name = model.getName();
                    MaterialDatabaseHolder.getInstance(holder.itemView.getContext().getApplicationContext()).database.gifDao().insertAll(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
