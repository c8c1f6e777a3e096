/*
 * Runs after a press on a thumbnail. It marks the PreviewTask ready and then, unless the task was
 * cancelled, passes the catalog's FilterParams for the holder's current position to the adapter's
 * listener. It stops early when the listener or the catalog is null.
 */
package app.sticker;

import app.media.FilterParams;

public class DelayedNotifyRunnable implements Runnable {
    public final PreviewTask target;

    public DelayedNotifyRunnable(PreviewTask target) {
        this.target = target;
    }

    @Override
    public void run() {
        PreviewTask task = this.target;
        // ready is set before the cancel check, so a later PreviewTask.cancel sees it and sends
        // onDismiss.
        task.ready = true;
        if (task.cancelled) {
            return;
        }
        ThumbnailAdapter.ThumbnailHolder holder = task.holder;
        ThumbnailAdapter adapter = holder.adapter;
        if (adapter.listener == null || adapter.itemList == null) {
            return;
        }
        int pos = holder.getAdapterPosition();
        // Negative positions and positions at or past the catalog count are dropped before getEffect is asked for them.
        if (pos < 0 || pos >= this.target.holder.adapter.itemList.getCount()) {
            return;
        }
        ThumbnailAdapter adapter2 = this.target.holder.adapter;
        ThumbnailAdapter.ItemListener listener = adapter2.listener;
        FilterParams params = adapter2.itemList.getEffect(true, 572.0, pos);
        listener.onItemSelected(params, pos);
    }
}
